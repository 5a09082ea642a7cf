/*
 * Receives JSON messages from the Kafka topics named in configuration, reads each one as an
 * EventMessage, and passes the stream event form of every message not marked failed to the
 * EventSubscriber. Failed messages are logged and dropped, so subscribers never see them.
 */
package io.calteza.daysman.daysboy.mode.kafka.consumer;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.util.json.JsonUtil;
import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.mediator.spec.EventSentService;
import io.calteza.daysman.mediator.spec.domain.transport.EventMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.stereotype.Service;

@Service
public class KafkaConsumer {
    private static final Logger log = LoggerFactory.getLogger(KafkaConsumer.class);

    private final EventSentService eventSentService;
    private final DaysboyConfigProperties properties;
    private final EventSubscriber eventSubscriber;

    public KafkaConsumer(EventSentService eventSentService, DaysboyConfigProperties properties, EventSubscriber eventSubscriber) {
        this.eventSentService = eventSentService;
        this.properties = properties;
        this.eventSubscriber = eventSubscriber;
    }

    /**
     * The topic list comes from a comma-separated property. All whitespace is removed before
     * splitting, so "a, b" subscribes to "a" and "b". When the property is unset, only the single
     * default name is used. The group id is the configured id.
     */
    @KafkaListener(
        topics = "#{'${nara.daysman.subscriptions:_daysman_none}'.replaceAll('\\s+', '').split(',')}",
        groupId = "${nara.daysman.id}"
    )
    public void consume(String message) {
        log.info("Consumed message -> {}", message);

        // The whole record value is read as EventMessage JSON, and the failed flag checked next is
        // part of that body.
        EventMessage eventMessage = JsonUtil.fromJson(message, EventMessage.class);

        if (eventMessage.isFailed()) {
            log.info("This message is failed message. skip...");
            return;
        }

        StreamEventMessage streamEvent = eventMessage.toStreamEventMessage();
        eventSubscriber.convey(streamEvent);
    }

}
