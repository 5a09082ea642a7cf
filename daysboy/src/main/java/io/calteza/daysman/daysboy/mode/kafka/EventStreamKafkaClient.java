/*
 * Routes CQRS messages in the Kafka mode. Commands and queries are wrapped as StreamEventMessages,
 * saved in the local store and sent to the Kafka topic named by the configured id. Unless cdcMode
 * is set, they are also published as Spring application events. CQRS events skip Kafka: they are
 * saved and, outside cdcMode, published. load and loadAll read back from the same local store.
 */
package io.calteza.daysman.daysboy.mode.kafka;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;
import io.naradrama.prologue.util.json.JsonUtil;
import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.daysboy.context.TraceHeaderController;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.mediator.spec.EventHandler;
import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.domain.transport.EventMessage;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.support.SendResult;
import org.springframework.util.concurrent.ListenableFuture;
import org.springframework.util.concurrent.ListenableFutureCallback;

@Slf4j
public class EventStreamKafkaClient implements EventStreamService {
    private final LocalStreamEventStore localStreamEventStore;
    private final ApplicationEventPublisher publisher;
    private final KafkaTemplate<String, String> kafkaTemplate;
    private final DaysboyConfigProperties properties;
    /**
     * When true, nothing is published as a Spring application event; saving, and Kafka sending for
     * commands and queries, happen either way.
     */
    private final boolean cdcMode;

    public EventStreamKafkaClient(LocalStreamEventStore localStreamEventStore,
                                  ApplicationEventPublisher publisher,
                                  KafkaTemplate<String, String> kafkaTemplate,
                                  DaysboyConfigProperties properties,
                                  boolean cdcMode) {
        this.localStreamEventStore = localStreamEventStore;
        this.publisher = publisher;
        this.kafkaTemplate = kafkaTemplate;
        this.properties = properties;
        this.cdcMode = cdcMode;
    }

    @Override
    public void produce(CqrsCommand command) {
        StreamEventMessage streamEventMessage = new StreamEventMessage(command);
        // Saving comes before the Kafka send and the local publication, so the message is already
        // stored if a later step throws.
        localStreamEventStore.save(streamEventMessage);
        kafkaProduce(new EventMessage(streamEventMessage, null));
        if (!cdcMode) {
            log.info("Publish ... {}", streamEventMessage.getPayloadClass());
            publisher.publishEvent(streamEventMessage);
        }
    }

    @Override
    public void produce(CqrsQuery query) {
        StreamEventMessage streamEventMessage = new StreamEventMessage(query);
        localStreamEventStore.save(streamEventMessage);
        kafkaProduce(new EventMessage(streamEventMessage, null));
        if (!cdcMode) {
            log.info("Publish ... {}", streamEventMessage.getPayloadClass());
            publisher.publishEvent(streamEventMessage);
        }
    }

    public void produce(CqrsEvent event) {
        // The parent header is read from DaysboyContext, so
        // TraceHeaderController.fillHeader(DomainMessage, String) must already have run on this
        // thread.
        new TraceHeaderController().fillHeader(event);
        StreamEventMessage streamEventMessage = new StreamEventMessage(event);
        // Unlike commands and queries, events are not sent to Kafka here.
        localStreamEventStore.save(streamEventMessage);
        if (!cdcMode) {
            log.info("Publish ... {}", streamEventMessage.getPayloadClass());
            publisher.publishEvent(streamEventMessage);
        }
    }

    @Override
    @Deprecated
    public void produce(StreamEventMessage event) {
        // Dispatches on the message's own type. A command or query is saved and sent to Kafka,
        // then returns without local publication. An event is saved and then published outside
        // cdcMode. Any other type, including a null one, is not saved and is only published
        // outside cdcMode.
        DomainMessageType messageType = event.getDomainMessageType();
        if (messageType == DomainMessageType.CqrsCommand || messageType == DomainMessageType.CqrsQuery) {
            localStreamEventStore.save(event);
            kafkaProduce(new EventMessage(event, null));
            return;
        }
        if (messageType == DomainMessageType.CqrsEvent) {
            localStreamEventStore.save(event);
        }
        if (!cdcMode) {
            log.info("Publish ... {}", event.getPayloadClass());
            publisher.publishEvent(event);
        }
    }

    public void kafkaProduce(EventMessage eventMessage) {
        // The topic is the configured id, so every message sent through kafkaProduce goes to that
        // one topic.
        String topic = properties.getId();
        ListenableFuture<SendResult<String, String>> future
                = kafkaTemplate.send(topic, eventMessage.toJson());
        // The callback only logs the outcome of the asynchronous send, so a failed delivery is not
        // reported back to the caller.
        future.addCallback(new ListenableFutureCallback<SendResult<String, String>>() {
            @Override
            public void onFailure(Throwable throwable) {
                log.error("send to kafka failed... {}", throwable.getMessage());
            }

            @Override
            public void onSuccess(SendResult<String, String> result) {
                log.info("send to kafka success...");
            }
        });
        // Runs as soon as send returns, independent of the callback's later result.
        log.info("Sent message to Kafka successfully. --> {}", JsonUtil.toPrettyJson(eventMessage));
    }

    @Override
    @Deprecated
    public void consume(EventHandler eventHandler) {

    }

    /**
     * Reads straight from the local store by id, so it returns saved messages whether or not Kafka
     * delivery worked.
     */
    public StreamEventMessage load(String id) {
        return localStreamEventStore.load(id);
    }

    @Override
    public List<StreamEventMessage> loadAll(Offset offset) {
        return localStreamEventStore.loadAll(offset);
    }
}
