/*
 * Stand-in for the daysman mediator, which is not part of this project and can't be had here. It
 * serves daysman's three gRPC services on one port with the project's own spec classes: an
 * in-memory subscription registry, produce that passes each message on to the consume service of
 * every subscriber of its service, and sent/received reports that are recorded and logged.
 */
package io.calteza.daysman.stub.daysman;

import com.google.protobuf.Empty;

import io.calteza.daysman.daysboy.mode.local.EventSubscriptionLocalClient;
import io.calteza.daysman.daysboy.mode.remote.grpc.StubProvider;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.calteza.daysman.mediator.spec.proto.EventSentProtoGrpc;
import io.calteza.daysman.mediator.spec.proto.EventStreamProtoGrpc;
import io.calteza.daysman.mediator.spec.proto.EventSubscriptionProtoGrpc;
import io.calteza.daysman.mediator.spec.proto.NotifyReceivedRequest;
import io.calteza.daysman.mediator.spec.proto.NotifySentRequest;
import io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg;
import io.calteza.daysman.mediator.spec.proto.SubscriberReadRequest;
import io.calteza.daysman.mediator.spec.proto.SubscriptionList;
import io.calteza.daysman.mediator.spec.proto.SubscriptionMessage;
import io.calteza.daysman.mediator.spec.proto.SubscriptionReadRequest;
import io.calteza.daysman.mediator.spec.proto.SubscriptionRequest;
import io.calteza.daysman.mediator.spec.util.GrpcMessage;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ch.qos.logback.classic.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaysmanStandIn {
    private static final Logger log = LoggerFactory.getLogger(DaysmanStandIn.class);

    private final EventSubscriptionLocalClient subscriptions = new EventSubscriptionLocalClient();
    private final Map<String, StubProvider> consumers = new ConcurrentHashMap<>();
    private final List<NotifySentRequest> sentReports = new CopyOnWriteArrayList<>();
    private final List<NotifyReceivedRequest> receivedReports = new CopyOnWriteArrayList<>();
    private final Server server;

    public DaysmanStandIn(int port) {
        this.server = ServerBuilder.forPort(port)
                .addService(new EventSubscriptionEndpoint())
                .addService(new EventStreamEndpoint())
                .addService(new EventSentEndpoint())
                .build();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
        DaysmanStandIn daysman = new DaysmanStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 6565).start();
        daysman.server.awaitTermination();
    }

    public DaysmanStandIn start() throws IOException {
        server.start();
        log.info("daysman stand-in listening on port {}", server.getPort());
        return this;
    }

    public void stop() throws InterruptedException {
        server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
        consumers.values().forEach(StubProvider::shutdownChannel);
    }

    public List<Subscription> findSubscribers(String serviceId) {
        synchronized (subscriptions) {
            return subscriptions.findSubscribers(serviceId);
        }
    }

    public List<NotifySentRequest> getSentReports() {
        return sentReports;
    }

    public List<NotifyReceivedRequest> getReceivedReports() {
        return receivedReports;
    }

    private static <T> void reply(StreamObserver<T> observer, T value) {
        observer.onNext(value);
        observer.onCompleted();
    }

    private static SubscriptionList toSubscriptionList(List<Subscription> subscriptions) {
        SubscriptionList.Builder builder = SubscriptionList.newBuilder();
        subscriptions.forEach(subscription -> builder.addSubscriptions(SubscriptionMessage.newBuilder()
                .setId(subscription.getId())
                .setConsumerId(subscription.getConsumerId())
                .setConsumerHost(subscription.getConsumerHost())
                .setConsumerPort(subscription.getConsumerPort())
                .setServiceId(subscription.getServiceId())));
        return builder.build();
    }

    private class EventSubscriptionEndpoint extends EventSubscriptionProtoGrpc.EventSubscriptionProtoImplBase {
        @Override
        public void subscribe(SubscriptionRequest request, StreamObserver<Empty> responseObserver) {
            log.info("subscribe {} {}:{} --> {}", request.getConsumerId(), request.getConsumerHost(), request.getConsumerPort(), request.getServiceId());
            synchronized (subscriptions) {
                subscriptions.subscribe(request.getConsumerId(), request.getConsumerHost(), request.getConsumerPort(), request.getServiceId());
            }
            reply(responseObserver, GrpcMessage.toEmpty());
        }

        @Override
        public void unsubscribe(SubscriptionRequest request, StreamObserver<Empty> responseObserver) {
            log.info("unsubscribe {} {}:{} --> {}", request.getConsumerId(), request.getConsumerHost(), request.getConsumerPort(), request.getServiceId());
            synchronized (subscriptions) {
                subscriptions.unsubscribe(request.getConsumerId(), request.getConsumerHost(), request.getConsumerPort(), request.getServiceId());
            }
            reply(responseObserver, GrpcMessage.toEmpty());
        }

        @Override
        public void findSubscribers(SubscriberReadRequest request, StreamObserver<SubscriptionList> responseObserver) {
            reply(responseObserver, toSubscriptionList(DaysmanStandIn.this.findSubscribers(request.getServiceId())));
        }

        @Override
        public void findSubscriptions(SubscriptionReadRequest request, StreamObserver<SubscriptionList> responseObserver) {
            List<Subscription> found;
            synchronized (subscriptions) {
                found = subscriptions.findSubscriptions(request.getConsumerId());
            }
            reply(responseObserver, toSubscriptionList(found));
        }
    }

    private class EventStreamEndpoint extends EventStreamProtoGrpc.EventStreamProtoImplBase {
        @Override
        public void produce(StreamEventMessageMsg message, StreamObserver<Empty> responseObserver) {
            reply(responseObserver, GrpcMessage.toEmpty());
            for (Subscription subscription : findSubscribers(message.getServiceName())) {
                String address = subscription.getConsumerHost() + ":" + subscription.getConsumerPort();
                try {
                    consumers.computeIfAbsent(address, key -> new StubProvider(subscription.getConsumerHost(), subscription.getConsumerPort()))
                            .getEventStreamStub().consume(message);
                    log.info("passed {} {} to {}", message.getPayloadClass(), message.getId(), address);
                } catch (RuntimeException e) {
                    log.warn("could not pass {} to {}: {}", message.getId(), address, e.getMessage());
                }
            }
        }
    }

    private class EventSentEndpoint extends EventSentProtoGrpc.EventSentProtoImplBase {
        @Override
        public void notifySent(NotifySentRequest request, StreamObserver<Empty> responseObserver) {
            sentReports.add(request);
            log.info("notifySent baseSentId:{} sender:{} eventId:{}", request.getBaseSentId(), request.getSenderServiceName(), request.getEventId());
            reply(responseObserver, GrpcMessage.toEmpty());
        }

        @Override
        public void notifyReceived(NotifyReceivedRequest request, StreamObserver<Empty> responseObserver) {
            receivedReports.add(request);
            log.info("notifyReceived eventSentId:{}", request.getEventSentId());
            reply(responseObserver, GrpcMessage.toEmpty());
        }
    }
}
