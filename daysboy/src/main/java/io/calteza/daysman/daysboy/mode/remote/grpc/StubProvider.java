/*
 * Hands out gRPC stubs for the event stream, subscription and sent services. All of them share one
 * plaintext channel to a fixed host and port. Each getter gets the channel from checkConnection,
 * which builds it on first use and rebuilds it once it is shut down or terminated. shutdownChannel
 * closes the channel, waiting up to five seconds.
 */
package io.calteza.daysman.daysboy.mode.remote.grpc;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.calteza.daysman.mediator.spec.proto.EventSentProtoGrpc;
import io.calteza.daysman.mediator.spec.proto.EventStreamProtoGrpc;
import io.calteza.daysman.mediator.spec.proto.EventSubscriptionProtoGrpc;

import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StubProvider {
    private static final Logger log = LoggerFactory.getLogger(StubProvider.class);

    private final String host;
    private final int port;
    /**
     * Stays null until the first stub is requested, and is replaced whenever checkConnection finds
     * it shut down or terminated.
     */
    private ManagedChannel managedChannel;

    public StubProvider(final String host, final int port) {
        this.host = host;
        this.port = port;
    }

    public EventStreamProtoGrpc.EventStreamProtoBlockingStub getEventStreamStub() {
        return EventStreamProtoGrpc.newBlockingStub(checkConnection());
    }

    public EventSubscriptionProtoGrpc.EventSubscriptionProtoBlockingStub getEventSubscriptionStub() {
        return EventSubscriptionProtoGrpc.newBlockingStub(checkConnection());
    }

    public EventSentProtoGrpc.EventSentProtoBlockingStub getEventSentStub() {
        return EventSentProtoGrpc.newBlockingStub(checkConnection());
    }

    public EventSentProtoGrpc.EventSentProtoFutureStub getEventSentFutureStub() {
        return EventSentProtoGrpc.newFutureStub(checkConnection());
    }

    /**
     * usePlaintext means this channel carries calls without TLS.
     */
    private void createChannel() {
        this.managedChannel = ManagedChannelBuilder
                .forAddress(this.host, this.port)
                .usePlaintext()
                .build();
    }

    /**
     * Synchronized, so concurrent first calls build only one channel instead of each replacing the
     * other's. A channel that has started shutting down but has not terminated is also replaced.
     */
    private synchronized ManagedChannel checkConnection() {
        if (this.managedChannel == null)
            createChannel();
        else if (this.managedChannel.isTerminated())
            createChannel();
        else if (this.managedChannel.isShutdown())
            createChannel();
        return this.managedChannel;
    }

    @PreDestroy
    public void shutdownChannel() {
        // Shutdown channel
        if (this.managedChannel != null && !this.managedChannel.isShutdown()) {
            try {
                log.debug("before query channel shutdown");
                // shutdownNow cancels in-flight calls, and the wait for termination is capped at
                // five seconds. Whether termination finished is not checked.
                this.managedChannel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
                log.debug("after query channel shutdown");

            } catch (InterruptedException e) {
                log.error("exception during query channel shutdown ", e);
                // On interrupt, shutdownNow is called again without waiting.
                this.managedChannel.shutdownNow();
            }
        }
    }
}
