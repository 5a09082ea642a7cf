/*
 * Reports event delivery to a remote service over gRPC. notifySent records that a service sent an
 * event, and notifyReceived records that a sent event arrived. Both build a request and pass it to
 * a stub from a StubProvider bound to the given host and port, discarding whatever the stub call
 * returns.
 */
package io.calteza.daysman.daysboy.mode.kafka;

import io.calteza.daysman.daysboy.mode.remote.grpc.StubProvider;
import io.calteza.daysman.mediator.spec.EventSentService;
import io.calteza.daysman.mediator.spec.proto.NotifyReceivedRequest;
import io.calteza.daysman.mediator.spec.proto.NotifySentRequest;

public class EventSentKafkaClient implements EventSentService {
    private StubProvider stubProvider;

    public EventSentKafkaClient(String host, int port) {
        // A null host is rejected before any StubProvider is built.
        if (host == null) {
            throw new IllegalArgumentException("Please enter the host address.");
        }
        stubProvider = new StubProvider(host, port);
    }

    @Override
    public void notifySent(String baseSentId, String senderServiceName, String eventId) {
        stubProvider.getEventSentFutureStub()
                .notifySent(NotifySentRequest.newBuilder().setBaseSentId(baseSentId)
                        .setSenderServiceName(senderServiceName).setEventId(eventId).build());
    }

    public void notifyReceived(String eventSentId) {
        stubProvider.getEventSentFutureStub()
                .notifyReceived(NotifyReceivedRequest.newBuilder().setEventSentId(eventSentId).build());
    }
}
