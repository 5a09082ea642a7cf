/*
 * Spring component that keeps one plaintext gRPC channel. The channel is built on the first
 * request and rebuilt once it is shut down or terminated, and the container's destroy phase closes
 * it.
 */
package io.calteza.daysman.daysboy.mode.remote.grpc.channel;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Component;

@Component
public class DaysmanClientChannelProvider {

    private ManagedChannel managedChannel;

    /**
     * The host and port are used only when a channel is built. A later call with a different
     * address still returns the existing live channel to the first address.
     */
    public ManagedChannel createOrGetChannel(String host, int port) {
        if (this.managedChannel == null) {
            this.managedChannel = createChannel(host, port);
        } else if (this.managedChannel.isTerminated()) {
            this.managedChannel = createChannel(host, port);
        } else if (this.managedChannel.isShutdown()) {
            this.managedChannel = createChannel(host, port);
        }
        return this.managedChannel;
    }

    private ManagedChannel createChannel(String host, int port) {
        return ManagedChannelBuilder
                .forAddress(host, port)
                .usePlaintext()
                .build();
    }

    @PreDestroy
    public void shutdownChannel() {
        // Shutdown channel
        if (this.managedChannel != null && !this.managedChannel.isShutdown()) {
            try {
                // Cancels in-flight calls, then waits at most five seconds for termination.
                this.managedChannel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // If interrupted during the wait, the trace is printed and shutdown is requested
                // again without waiting.
                e.printStackTrace();
                this.managedChannel.shutdownNow();
            }
        }
    }
}
