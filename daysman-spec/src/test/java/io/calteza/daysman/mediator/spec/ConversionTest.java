/*
 * Pins down the wire formats: an EventMessage through JSON and back, and GrpcMessage conversions
 * in both directions, including unset fields. It also checks Subscription ids from protobuf and
 * JSON. For each generated proto file, its messages must survive a byte round trip and its service
 * must declare the expected number of methods.
 */
package io.calteza.daysman.mediator.spec;

import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.calteza.daysman.mediator.spec.domain.transport.EventMessage;
import io.calteza.daysman.mediator.spec.proto.EventSent;
import io.calteza.daysman.mediator.spec.proto.EventStream;
import io.calteza.daysman.mediator.spec.proto.EventSubscription;
import io.calteza.daysman.mediator.spec.proto.NotifySentRequest;
import io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg;
import io.calteza.daysman.mediator.spec.proto.SubscriptionList;
import io.calteza.daysman.mediator.spec.proto.SubscriptionMessage;
import io.calteza.daysman.mediator.spec.proto.SubscriptionRequest;
import io.calteza.daysman.mediator.spec.util.GrpcMessage;
import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.TraceHeader;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;
import io.naradrama.prologue.util.json.JsonUtil;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ConversionTest {

    /**
     * item has no getter or setter, yet the first test expects it back after the JSON round trip.
     */
    static class OrderCommand extends CqrsCommand {
        private final String item;

        OrderCommand(String item) {
            this.item = item;
        }
    }

    /**
     * Sent without a trace header, so the test expects no service name for it.
     */
    static class StockQuery extends CqrsQuery<Integer> {
    }

    /**
     * The trace header gives user "user" and service "shop", which the tests expect to reappear as
     * userId, service and serviceName.
     */
    private static StreamEventMessage orderMessage() {
        OrderCommand command = new OrderCommand("tea");
        TraceHeader header = new TraceHeader("user");
        header.setService("shop");
        command.setTraceHeader(header);
        return new StreamEventMessage(command);
    }

    private static void assertSameStreamProperties(StreamEventMessage actual, StreamEventMessage expected) {
        // Compares field by field, so a rebuilt copy passes without an equals method.
        assertThat(actual).usingRecursiveComparison().isEqualTo(expected);
    }

    @Test
    void eventMessageCarriesTheStreamMessageThroughJson() {
        StreamEventMessage message = orderMessage();

        // The second constructor argument is the base sent id, expected back from getBaseSentId.
        EventMessage sent = JsonUtil.fromJson(new EventMessage(message, "sent-1").toJson(), EventMessage.class);

        assertThat(sent.getServiceName()).isEqualTo("shop");
        // The command id is the stream message's own id.
        assertThat(sent.getCommandId()).isEqualTo(message.getId());
        assertThat(sent.getService()).isEqualTo("shop");
        assertThat(sent.getUserId()).isEqualTo("user");
        assertThat(sent.getBaseSentId()).isEqualTo("sent-1");
        assertThat(sent.isFailed()).isFalse();
        assertSameStreamProperties(sent.toStreamEventMessage(), message);
        assertThat(((OrderCommand) sent.toStreamEventMessage().payloadObject()).item).isEqualTo("tea");

        // The three-argument constructor with true marks the message failed, and that flag must
        // survive JSON.
        EventMessage failed = JsonUtil.fromJson(new EventMessage(message, "sent-2", true).toJson(), EventMessage.class);
        assertThat(failed.isFailed()).isTrue();

        StreamEventMessage query = new StreamEventMessage(new StockQuery());
        EventMessage asked = JsonUtil.fromJson(new EventMessage(query, "sent-3").toJson(), EventMessage.class);
        assertThat(asked.getDomainMessageType()).isEqualTo(DomainMessageType.CqrsQuery);
        // No trace header means no service: serviceName stays null instead of failing.
        assertThat(asked.getServiceName()).isNull();
        assertSameStreamProperties(asked.toStreamEventMessage(), query);
    }

    @Test
    void grpcMessageConvertsStreamMessagesBothWaysAndLeavesNullUnset() {
        StreamEventMessage message = orderMessage();
        // A full message must come back field for field after going to protobuf and back.
        assertSameStreamProperties(GrpcMessage.toStreamEventMessage(GrpcMessage.toStreamEventMessageMsg(message)), message);

        StreamEventMessage partial = new StreamEventMessage();
        partial.setId("only-id");
        StreamEventMessageMsg msg = GrpcMessage.toStreamEventMessageMsg(partial);
        // A null field is left unset, and protobuf reads an unset field as an empty string.
        assertThat(msg.getServiceName()).isEmpty();
        // Reading back turns those empty strings into nulls again, so the partial message matches
        // its source.
        assertSameStreamProperties(GrpcMessage.toStreamEventMessage(msg), partial);

        // A null host is skipped rather than set, so the request reads it as empty.
        assertThat(GrpcMessage.toSubscriptionRequest("consumer", null, 7000, "shop").getConsumerHost()).isEmpty();
    }

    @Test
    void subscriptionsKeepTheirIdsFromGrpcAndJson() {
        SubscriptionList list = SubscriptionList.newBuilder().addSubscriptions(SubscriptionMessage.newBuilder()
                .setId("sub-1").setConsumerId("consumer").setConsumerHost("host").setConsumerPort(7000).setServiceId("shop"))
                .build();

        List<Subscription> subscriptions = GrpcMessage.toSubscriptions(list);

        // The id, set apart from the constructor fields, must be copied too.
        assertThat(subscriptions).extracting(Subscription::getId, Subscription::getConsumerId, Subscription::getConsumerHost,
                Subscription::getConsumerPort, Subscription::getServiceId)
                .containsExactly(org.assertj.core.groups.Tuple.tuple("sub-1", "consumer", "host", 7000, "shop"));
        // The JSON round trip must keep the id as well.
        assertThat(Subscription.fromJson(subscriptions.get(0).toJson()))
                .usingRecursiveComparison().isEqualTo(subscriptions.get(0));
    }

    @Test
    void eachProtoFileParsesItsMessagesAndDescribesItsService() throws Exception {
        StreamEventMessageMsg stream = GrpcMessage.toStreamEventMessageMsg(orderMessage());
        // Serialising to bytes and parsing back must give an equal message.
        assertThat(StreamEventMessageMsg.parseFrom(stream.toByteArray())).isEqualTo(stream);
        assertThat(stream.getDescriptorForType().getFile()).isSameAs(EventStream.getDescriptor());
        assertThat(EventStream.getDescriptor().getOptions().getJavaPackage()).isEqualTo("io.calteza.daysman.mediator.spec.proto");
        // The method counts track each .proto service: EventStreamProto and EventSubscriptionProto
        // declare four, EventSentProto two, and adding or removing an rpc changes them and fails
        // this test.
        assertThat(EventStream.getDescriptor().findServiceByName("EventStreamProto").getMethods()).hasSize(4);

        SubscriptionRequest request = GrpcMessage.toSubscriptionRequest("consumer", "host", 7000, "shop");
        assertThat(SubscriptionRequest.parseFrom(request.toByteArray())).isEqualTo(request);
        assertThat(request.getDescriptorForType().getFile()).isSameAs(EventSubscription.getDescriptor());
        assertThat(EventSubscription.getDescriptor().findServiceByName("EventSubscriptionProto").getMethods()).hasSize(4);

        NotifySentRequest sent = NotifySentRequest.newBuilder().setBaseSentId("b").setSenderServiceName("shop").setEventId("e").build();
        assertThat(NotifySentRequest.parseFrom(sent.toByteArray())).isEqualTo(sent);
        assertThat(sent.getDescriptorForType().getFile()).isSameAs(EventSent.getDescriptor());
        assertThat(EventSent.getDescriptor().findServiceByName("EventSentProto").getMethods()).hasSize(2);
    }
}
