/*
 * Saves stream event messages published inside a Spring transaction to the in-memory local event
 * store, but only after that transaction commits. On rollback the message is logged and never
 * stored.
 */
package io.calteza.daysman.daysboy.mode.local.listener;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.mode.local.LocalMemoryStreamEventStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.event.TransactionPhase;
import org.springframework.transaction.event.TransactionalEventListener;

@Component
public class TransactionListenerForLocal {
    private static final Logger log = LoggerFactory.getLogger(TransactionListenerForLocal.class);

    private LocalMemoryStreamEventStore eventStore;

    @Autowired
    public TransactionListenerForLocal(LocalMemoryStreamEventStore eventStore) {
        log.info("Initialize TransactionListenerForLocal...");
        this.eventStore = eventStore;
    }

    /**
     * By default Spring skips this listener when the event is published outside any transaction,
     * so such messages never reach the store.
     */
    @TransactionalEventListener(phase = TransactionPhase.AFTER_COMMIT)
    public void afterCommit(StreamEventMessage event) {
        // The save runs after the commit, so it cannot undo the transaction that published the
        // message.
        this.eventStore.save(event);
        log.info("tx after commit -> {}", event.getPayloadClass());
    }

    @TransactionalEventListener(phase = TransactionPhase.AFTER_ROLLBACK)
    public void rollback(StreamEventMessage event) {
        log.info("tx after rollback -> {}", event.getPayloadClass());
    }
}
