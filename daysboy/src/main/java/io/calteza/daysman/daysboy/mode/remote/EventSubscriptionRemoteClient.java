/*
 * Client side of the subscription service, where each call is forwarded over gRPC. GrpcMessage
 * turns the arguments into request messages, and a blocking stub sends them. The stub comes from a
 * StubProvider bound to the given host and port. Replies from the find methods are converted back
 * into Subscription lists. The provider opens its channel only when the first stub is requested,
 * so construction does no network work.
 */
package io.calteza.daysman.daysboy.mode.remote;

import io.calteza.daysman.daysboy.mode.remote.grpc.StubProvider;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.calteza.daysman.mediator.spec.util.GrpcMessage;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventSubscriptionRemoteClient implements EventSubscriptionService {
    private static final Logger log = LoggerFactory.getLogger(EventSubscriptionRemoteClient.class);

    private StubProvider stubProvider;

    public EventSubscriptionRemoteClient(final String host, final int port) {
        // A null host is rejected here, while the port is passed on without any check.
        if (host == null)
            throw new IllegalArgumentException("Please enter the host address.");
        this.stubProvider = new StubProvider(host, port);
    }

    @Override
    public void subscribe(final String consumerId, final String consumerHost,
                          final int consumerPort, final String serviceId) {
        // This is a blocking call, and its reply is not read, so only a thrown gRPC error shows
        // that the call failed.
        this.stubProvider.getEventSubscriptionStub().subscribe(
                GrpcMessage.toSubscriptionRequest(consumerId, consumerHost, consumerPort, serviceId));
    }

    public void unsubscribe(final String consumerId, final String consumerHost,
            final int consumerPort, final String serviceId) {
        this.stubProvider.getEventSubscriptionStub().unsubscribe(
                GrpcMessage.toSubscriptionRequest(consumerId, consumerHost, consumerPort, serviceId));
    }

    public List<Subscription> findSubscribers(final String serviceId) {
        // Each call asks for a fresh stub, and the provider rebuilds the channel first if it finds
        // it shut down.
        return GrpcMessage.toSubscriptions(
                this.stubProvider.getEventSubscriptionStub().findSubscribers(GrpcMessage.toSubscriberReadRequest(serviceId)));
    }

    public List<Subscription> findSubscriptions(final String consumerId) {
        return GrpcMessage.toSubscriptions(
                this.stubProvider.getEventSubscriptionStub().findSubscriptions(GrpcMessage.toSubscriptionReadRequest(consumerId)));
    }

}
