/*
 * Sends stream events from a shared queue to a remote event stream through a gRPC stub, one at a
 * time. run peeks at the head event, and produce converts it with GrpcMessage before sending it.
 * Only a successful send removes the event, so a failing event holds back the ones behind it and
 * their order is kept. The stop flag is set only when a sleep is interrupted.
 */
package io.calteza.daysman.daysboy.mode.remote.worker;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.mode.remote.grpc.StubProvider;
import io.calteza.daysman.mediator.spec.util.GrpcMessage;

import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drains the queue in order, retrying the head event every 5 seconds until it is sent, then polls
 * again. An interrupt stops it.
 */
public class EventSender implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(EventSender.class);

    private LinkedBlockingQueue<StreamEventMessage> queue;
    private StubProvider stubProvider;

    /**
     * Set only in sleep when an interrupt arrives; both loops check it, so the thread ends after
     * the current attempt.
     */
    private boolean stopRequested;

    public EventSender(LinkedBlockingQueue<StreamEventMessage> queue, StubProvider stubProvider) {
        this.queue = queue;
        this.stubProvider = stubProvider;
        stopRequested = false;
    }

    @Override
    public void run() {
        log.info("start EventSender...");
        while(!stopRequested) {
            log.trace("check queue size every 5 seconds ...");

            while(queue.size() != 0 && !stopRequested) {
                // The event is peeked rather than polled, so it stays in the queue when the send
                // fails and is tried again.
                StreamEventMessage event = queue.peek();
                if(produce(event)) {
                    queue.remove(event);
                } else {
                    log.warn("didn't send message. sleep for 5 seconds. Queue size --> {}", queue.size());
                    sleep(5000);
                }
            }

            // An empty queue is checked again after this 5 second pause.
            sleep(5000);
        }
    }

    private boolean produce(StreamEventMessage streamEventMessage) {
        try {
            stubProvider.getEventStreamStub().produce(GrpcMessage.toStreamEventMessageMsg(streamEventMessage));
            log.info("sent event successfully. --> {}", streamEventMessage.getPayloadClass());
            return true;
        } catch (RuntimeException e) {
            log.error(e.getMessage());
            return false;
        }
    }

    private void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            stopRequested = true;
        }
    }
}
