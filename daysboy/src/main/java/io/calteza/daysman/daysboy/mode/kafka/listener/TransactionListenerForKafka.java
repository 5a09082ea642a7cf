/*
 * Sends stream events to Kafka once the Spring transaction that published them has ended. After a
 * commit, the event is wrapped in an EventMessage with a fresh random UUID and sent, and a CQRS
 * event is then reported to EventSentService. After a rollback, the same wrapping is sent with the
 * failed flag set, and the consumer side skips such messages. As transactional listeners, both
 * handlers run only for events published while a transaction is active.
 */
package io.calteza.daysman.daysboy.mode.kafka.listener;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.mode.kafka.producer.KafkaProducer;
import io.calteza.daysman.mediator.spec.EventSentService;
import io.calteza.daysman.mediator.spec.domain.transport.EventMessage;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Import;
import org.springframework.stereotype.Component;
import org.springframework.transaction.event.TransactionPhase;
import org.springframework.transaction.event.TransactionalEventListener;

@Component
@Import(KafkaProducer.class)
public class TransactionListenerForKafka {
    private static final Logger log = LoggerFactory.getLogger(TransactionListenerForKafka.class);

    private final KafkaProducer kafkaProducer;
    private final EventSentService eventSentService;

    public TransactionListenerForKafka(KafkaProducer kafkaProducer, EventSentService eventSentService) {
        log.info("Initialize TransactionListenerForKafka...");
        this.kafkaProducer = kafkaProducer;
        this.eventSentService = eventSentService;
    }

    @TransactionalEventListener(phase = TransactionPhase.AFTER_COMMIT)
    public void afterCommit(StreamEventMessage message) {
        log.info("tx after commit : {}", message.toJson());
        // A new random UUID is made for every send, so the same event committed twice yields two
        // distinct messages.
        EventMessage eventMessage = new EventMessage(message, UUID.randomUUID().toString());

        kafkaProducer.produce(eventMessage);
        // Only CqrsEvent messages are reported as sent. Commands and queries still go to Kafka but
        // produce no notice. The notice combines the id from the wrapper with the service name and
        // id of the original message.
        if (message.getDomainMessageType() == DomainMessageType.CqrsEvent) {
            log.info("notifySent.......baseSentId:{}, serviceName:{}, eventId:{}", eventMessage.getBaseSentId(), message.getServiceName(), message.getId());
            eventSentService.notifySent(eventMessage.getBaseSentId(), message.getServiceName(), message.getId());
        }
    }

    @TransactionalEventListener(phase = TransactionPhase.AFTER_ROLLBACK)
    public void rollback(StreamEventMessage message) {
        log.info("tx after rollback : {}", message.getPayloadClass());

        // The extra true marks the message as failed. It is still sent, and a consumer such as
        // KafkaConsumer drops it on arrival.
        EventMessage eventMessage = new EventMessage(message, UUID.randomUUID().toString(), true);
        kafkaProducer.produce(eventMessage);
    }
}
