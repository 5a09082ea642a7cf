/*
 * After each committed transaction, puts the published StreamEventMessage on a bounded queue. The
 * constructor builds a StubProvider from the configured service host and port. It gives that
 * provider and the queue to an EventSender, which it runs on its own thread. stop interrupts that
 * thread when the bean is destroyed. Rolled-back events are only logged and never queued.
 */
package io.calteza.daysman.daysboy.mode.remote.listener;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.daysboy.mode.remote.grpc.StubProvider;
import io.calteza.daysman.daysboy.mode.remote.worker.EventSender;

import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.event.TransactionPhase;
import org.springframework.transaction.event.TransactionalEventListener;

@Component
public class TransactionListenerForClient {
    private static final Logger log = LoggerFactory.getLogger(TransactionListenerForClient.class);

    private LinkedBlockingQueue<StreamEventMessage> queue;
    private Thread senderThread;

    @Autowired
    public TransactionListenerForClient(final DaysboyConfigProperties properties) {
        log.info("Initialize TransactionListenerForClient...");
        final StubProvider stubProvider = new StubProvider(properties.getServiceHost(), properties.getServicePort());
        // With a capacity of 1000, once that many messages are waiting, put blocks the committing
        // thread until the sender frees space.
        this.queue = new LinkedBlockingQueue<>(1000);
        final EventSender eventSender = new EventSender(this.queue, stubProvider);
        // The sender thread is started once here, and stop ends it.
        this.senderThread = new Thread(eventSender);
        this.senderThread.start();
    }

    @PreDestroy
    public void stop() {
        // Only sets the interrupt flag. It does not wait for the thread to end, and it does
        // nothing with messages still in the queue.
        senderThread.interrupt();
    }

    @TransactionalEventListener(phase = TransactionPhase.AFTER_COMMIT)
    public void afterCommit(final StreamEventMessage event) {
        log.info("tx after commit : {}", event.getPayloadClass());
        try {
            // This runs on the thread that published the event, after its transaction committed,
            // so blocking here delays that caller but cannot roll it back.
            this.queue.put(event);
        } catch (InterruptedException e) {
            // If interrupted while waiting for space, the event is not queued and is lost; the
            // interrupt is kept for the caller.
            log.error("event not queued for sending: {}", event.getPayloadClass(), e);
            Thread.currentThread().interrupt();
        }
    }

    @TransactionalEventListener(phase = TransactionPhase.AFTER_ROLLBACK)
    public void rollback(final StreamEventMessage event) {
        // Nothing is queued for a rolled-back transaction, so its message is never sent.
        log.info("tx after rollback : {}", event.getPayloadClass());
    }
}
