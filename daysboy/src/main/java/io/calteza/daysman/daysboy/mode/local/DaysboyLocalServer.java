/*
 * Runs a loop on its own thread that takes stream events from a shared blocking queue one at a
 * time and passes each to the EventSubscriber. EventStreamLocalClient fills the queue and starts
 * the thread. The loop blocks while the queue is empty and ends when the thread is interrupted.
 */
package io.calteza.daysman.daysboy.mode.local;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.mediator.spec.EventHandler;

import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaysboyLocalServer implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(DaysboyLocalServer.class);

    private BlockingQueue<StreamEventMessage> queue;
    private final EventSubscriber eventSubscriber;

    public DaysboyLocalServer(BlockingQueue<StreamEventMessage> queue, EventSubscriber eventSubscriber) {
        this.queue = queue;
        this.eventSubscriber = eventSubscriber;
    }

    public void setEventHandler(EventHandler eventHandler) {
        if (eventHandler == null) {
            eventHandler = new DummyHandler();
        }
    }

    @Override
    public void run() {
        log.info("start LocalServer...");
        try {
            while (true) {
                // take waits until an entry arrives. An interrupt during the wait throws
                // InterruptedException, which ends the loop.
                StreamEventMessage streamEventMessage = queue.take();
                log.info("take {}", streamEventMessage.getPayloadClass());
                // An exception thrown by convey is logged, and the loop goes on with the next entry.
                try {
                    eventSubscriber.convey(streamEventMessage);
                } catch (RuntimeException e) {
                    log.error("convey failed for {}", streamEventMessage.getPayloadClass(), e);
                }
            }
        } catch (InterruptedException e) {
            // Setting the flag again keeps the interrupt visible to the thread's owner after run
            // returns.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A handler whose handle only logs a reminder to supply a real EventHandler.
     */
    private static class DummyHandler implements EventHandler {
        private static final Logger log = LoggerFactory.getLogger(DummyHandler.class);

        @Override
        public void handle(StreamEventMessage event) {
            log.info("Please add a EventHandler.");
        }
    }
}
