/*
 * Checks that StubProvider and DaysmanClientChannelProvider each keep one gRPC channel across
 * repeated requests and drop it on shutdownChannel. The next request must then build a new, live
 * channel. Nothing needs to listen on localhost:6565, since only channels and stubs are built and
 * no call is made.
 */
package io.calteza.daysman.daysboy.mode.remote.grpc;

import io.calteza.daysman.daysboy.mode.remote.grpc.channel.DaysmanClientChannelProvider;
import io.grpc.Channel;
import io.grpc.ManagedChannel;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ChannelTest {

    @Test
    void stubProviderKeepsItsChannelUntilItIsShutDown() {
        StubProvider stubProvider = new StubProvider("localhost", 6565);
        Channel first = stubProvider.getEventStreamStub().getChannel();
        assertThat(stubProvider.getEventSubscriptionStub().getChannel()).isSameAs(first);

        stubProvider.shutdownChannel();

        Channel second = stubProvider.getEventSentStub().getChannel();
        assertThat(second).isNotSameAs(first);
        // The cast assumes the stub carries the ManagedChannel itself; a wrapped channel would
        // make it fail.
        assertThat(((ManagedChannel) second).isShutdown()).isFalse();
        stubProvider.shutdownChannel();
    }

    @Test
    void channelProviderKeepsItsChannelUntilItIsShutDown() {
        DaysmanClientChannelProvider provider = new DaysmanClientChannelProvider();
        ManagedChannel first = provider.createOrGetChannel("localhost", 6565);
        assertThat(provider.createOrGetChannel("localhost", 6565)).isSameAs(first);

        provider.shutdownChannel();

        ManagedChannel second = provider.createOrGetChannel("localhost", 6565);
        assertThat(second).isNotSameAs(first);
        assertThat(second.isShutdown()).isFalse();
        provider.shutdownChannel();
    }
}
