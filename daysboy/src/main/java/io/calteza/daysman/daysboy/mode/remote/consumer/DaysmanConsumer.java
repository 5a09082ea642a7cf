/*
 * gRPC service endpoint that receives stream event messages pushed by a remote sender. It converts
 * each message into a StreamEventMessage and passes it to the EventSubscriber.
 */
package io.calteza.daysman.daysboy.mode.remote.consumer;

import com.google.protobuf.Empty;

import io.grpc.stub.StreamObserver;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.mediator.spec.proto.EventStreamProtoGrpc;
import io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg;
import io.calteza.daysman.mediator.spec.util.GrpcMessage;

import org.lognet.springboot.grpc.GRpcService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@GRpcService
public class DaysmanConsumer extends EventStreamProtoGrpc.EventStreamProtoImplBase {
    private static final Logger log = LoggerFactory.getLogger(DaysmanConsumer.class);
    private final EventSubscriber eventSubscriber;

    public DaysmanConsumer(final EventSubscriber eventSubscriber) {
        this.eventSubscriber = eventSubscriber;
    }

    @Override
    public void consume(final StreamEventMessageMsg message, final StreamObserver<Empty> responseObserver) {
        // The empty reply is sent and the call completed before conversion and delivery. The
        // sender is therefore acknowledged even if conversion or the subscriber later throws, and
        // such failures never reach it.
        responseObserver.onNext(GrpcMessage.toEmpty());
        responseObserver.onCompleted();

        final StreamEventMessage streamEventMessage = GrpcMessage.toStreamEventMessage(message);
        log.info("Consumed message --> {}", streamEventMessage.getPayloadClass());

        // Delivery runs on the gRPC call thread after the response has already been completed.
        this.eventSubscriber.convey(streamEventMessage);
    }
}
