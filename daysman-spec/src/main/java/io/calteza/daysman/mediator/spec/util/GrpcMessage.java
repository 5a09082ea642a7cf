/*
 * Static, stateless helpers used on both sides of the daysman gRPC services. They build the
 * request messages for subscribing and reading, turn a SubscriptionList into Subscription objects,
 * and convert StreamEventMessage to and from StreamEventMessageMsg.
 */
package io.calteza.daysman.mediator.spec.util;

import com.google.protobuf.Empty;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg;
import io.calteza.daysman.mediator.spec.proto.SubscriberReadRequest;
import io.calteza.daysman.mediator.spec.proto.SubscriptionList;
import io.calteza.daysman.mediator.spec.proto.SubscriptionReadRequest;
import io.calteza.daysman.mediator.spec.proto.SubscriptionRequest;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Converts between the domain objects and the gRPC messages. Protobuf has no null: a null field
 * is left unset, and an unset (empty) field comes back as null.
 */
public class GrpcMessage {

    /**
     * Generated protobuf setters reject null with a NullPointerException, so each nullable string
     * is set only when present; the port is an int and is always set.
     */
    public static SubscriptionRequest toSubscriptionRequest(String consumerId, String consumerHost, int consumerPort, String serviceId) {
        SubscriptionRequest.Builder builder = SubscriptionRequest.newBuilder().setConsumerPort(consumerPort);
        Optional.ofNullable(consumerId).ifPresent(builder::setConsumerId);
        Optional.ofNullable(consumerHost).ifPresent(builder::setConsumerHost);
        Optional.ofNullable(serviceId).ifPresent(builder::setServiceId);
        return builder.build();
    }

    /**
     * There is no null guard here: a null serviceId makes the builder throw.
     */
    public static SubscriberReadRequest toSubscriberReadRequest(String serviceId) {
        return SubscriberReadRequest.newBuilder().setServiceId(serviceId).build();
    }

    public static SubscriptionReadRequest toSubscriptionReadRequest(String consumerId) {
        return SubscriptionReadRequest.newBuilder().setConsumerId(consumerId).build();
    }

    public static List<Subscription> toSubscriptions(SubscriptionList subscriptionList) {
        // Keeps the list order. The id is not a constructor argument, so setId copies it, and
        // unset strings arrive as empty strings, not null.
        return subscriptionList.getSubscriptionsList().stream().map(message -> {
            Subscription subscription = new Subscription(message.getConsumerId(), message.getConsumerHost(),
                    message.getConsumerPort(), message.getServiceId());
            subscription.setId(message.getId());
            return subscription;
        }).collect(Collectors.toList());
    }

    public static Empty toEmpty() {
        return Empty.getDefaultInstance();
    }

    public static StreamEventMessage toStreamEventMessage(StreamEventMessageMsg message) {
        StreamEventMessage streamEventMessage = new StreamEventMessage();
        streamEventMessage.setId(nullIfEmpty(message.getId()));
        // An empty type becomes null. Any other text must be the exact name of a DomainMessageType
        // constant, e.g. "CqrsQuery" maps to DomainMessageType.CqrsQuery, or valueOf throws
        // IllegalArgumentException.
        streamEventMessage.setDomainMessageType(Optional.ofNullable(nullIfEmpty(message.getDomainMessageType()))
                .map(DomainMessageType::valueOf).orElse(null));
        streamEventMessage.setTimestamp(nullIfEmpty(message.getTimestamp()));
        streamEventMessage.setPayloadClass(nullIfEmpty(message.getPayloadClass()));
        streamEventMessage.setPayload(nullIfEmpty(message.getPayload()));
        streamEventMessage.setServiceName(nullIfEmpty(message.getServiceName()));
        return streamEventMessage;
    }

    public static StreamEventMessageMsg toStreamEventMessageMsg(StreamEventMessage streamEventMessage) {
        StreamEventMessageMsg.Builder builder = StreamEventMessageMsg.newBuilder();
        Optional.ofNullable(streamEventMessage.getId()).ifPresent(builder::setId);
        // Enum::name writes the same text that valueOf reads back in toStreamEventMessage, so a
        // round trip restores the type.
        Optional.ofNullable(streamEventMessage.getDomainMessageType()).map(Enum::name).ifPresent(builder::setDomainMessageType);
        Optional.ofNullable(streamEventMessage.getTimestamp()).ifPresent(builder::setTimestamp);
        Optional.ofNullable(streamEventMessage.getPayloadClass()).ifPresent(builder::setPayloadClass);
        Optional.ofNullable(streamEventMessage.getPayload()).ifPresent(builder::setPayload);
        Optional.ofNullable(streamEventMessage.getServiceName()).ifPresent(builder::setServiceName);
        return builder.build();
    }

    /**
     * Protobuf string getters return an empty string for an unset field, so value is never null
     * here; a field explicitly set to "" also comes back as null.
     */
    private static String nullIfEmpty(String value) {
        return value.isEmpty() ? null : value;
    }
}
