/*
 * Manages event subscriptions on a remote service over gRPC. Each method turns its arguments into
 * a request with GrpcMessage and calls the stub from a StubProvider bound to the constructor's
 * host and port. For the two lookups, it converts the reply back into Subscription objects.
 */
package io.calteza.daysman.daysboy.mode.kafka;

import io.calteza.daysman.daysboy.mode.remote.grpc.StubProvider;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.calteza.daysman.mediator.spec.util.GrpcMessage;

import java.util.List;

public class EventSubscriptionKafkaClient implements EventSubscriptionService {
    private StubProvider stubProvider;

    public EventSubscriptionKafkaClient(String host, int port) {
        // A null host is rejected before any StubProvider is built.
        if (host == null) {
            throw new IllegalArgumentException("Please enter the host address.");
        }
        stubProvider = new StubProvider(host, port);
    }

    @Override
    public void subscribe(String consumerId, String consumerHost, int consumerPort, String serviceId) {
        stubProvider.getEventSubscriptionStub()
                .subscribe(GrpcMessage.toSubscriptionRequest(consumerId, consumerHost, consumerPort, serviceId));
    }

    /**
     * Builds the same request shape as subscribe, so both calls identify a consumer by id, host,
     * port and service id.
     */
    public void unsubscribe(String consumerId, String consumerHost, int consumerPort, String serviceId) {
        stubProvider.getEventSubscriptionStub()
                .unsubscribe(GrpcMessage.toSubscriptionRequest(consumerId, consumerHost, consumerPort, serviceId));
    }

    public List<Subscription> findSubscribers(String serviceId) {
        // Looks up by the service being consumed, while findSubscriptions looks up by consumer id.
        return GrpcMessage.toSubscriptions(stubProvider.getEventSubscriptionStub()
                .findSubscribers(GrpcMessage.toSubscriberReadRequest(serviceId)));
    }

    public List<Subscription> findSubscriptions(String consumerId) {
        return GrpcMessage.toSubscriptions(stubProvider.getEventSubscriptionStub()
                .findSubscriptions(GrpcMessage.toSubscriptionReadRequest(consumerId)));
    }
}
