/*
 * Provides an in-memory event stream. produce publishes each event to Spring listeners, then puts
 * it on a bounded queue that a DaysboyLocalServer drains on a thread this class starts. Commands,
 * queries and CQRS events are first wrapped in StreamEventMessage, and CQRS events also get trace
 * headers filled in. Reads are delegated to the LocalMemoryStreamEventStore, which this class
 * never writes to.
 */
package io.calteza.daysman.daysboy.mode.local;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;
import io.calteza.daysman.daysboy.context.TraceHeaderController;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.mediator.spec.EventHandler;
import io.calteza.daysman.mediator.spec.EventStreamService;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEventPublisher;

public class EventStreamLocalClient implements EventStreamService {
    private static final Logger log = LoggerFactory.getLogger(EventStreamLocalClient.class);

    private BlockingQueue<StreamEventMessage> queue;
    private DaysboyLocalServer daysboyLocalServer;
    private Thread serverThread;
    private LocalMemoryStreamEventStore eventStore;
    private ApplicationEventPublisher publisher;

    public EventStreamLocalClient(LocalMemoryStreamEventStore eventStore, ApplicationEventPublisher publisher, EventSubscriber eventSubscriber) {
        this.eventStore = eventStore;
        this.publisher = publisher;
        // The queue holds at most 100 events. Once it is full, produce blocks in put until the
        // server thread takes one.
        this.queue = new ArrayBlockingQueue<>(100);
        this.daysboyLocalServer = new DaysboyLocalServer(queue, eventSubscriber);
        // Each instance starts its own consumer thread, which stop ends.
        this.serverThread = new Thread(daysboyLocalServer);
        this.serverThread.start();
    }

    @PreDestroy
    public void stop() {
        // The interrupt wakes the server out of take so its loop returns. Events still queued at
        // that point are not delivered.
        serverThread.interrupt();
    }

    public void consume(EventHandler eventHandler) {
        daysboyLocalServer.setEventHandler(eventHandler);
    }

    @Override
    @Deprecated
    public void produce(StreamEventMessage event) {

        try {
            // The event is published before it is queued. If put is interrupted, listeners have
            // already received the event, but it never reaches the queue, and produce throws.
            publisher.publishEvent(event);
            queue.put(event);
            log.info("produce... {}", event);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted before the event was queued", e);
        }
    }

    @Override
    public void produce(CqrsCommand command) {
        produce(new StreamEventMessage(command));
    }

    @Override
    public void produce(CqrsQuery query) {
        produce(new StreamEventMessage(query));
    }

    public void produce(CqrsEvent event) {
        // Trace headers are filled on the event itself before it is wrapped. Commands and queries
        // skip this step.
        new TraceHeaderController().fillHeader(event);
        produce(new StreamEventMessage(event));
    }

    public StreamEventMessage load(String id) {
        // Returns whatever the store finds for the id, which is null when no event has it.
        return eventStore.load(id);
    }

    public List<StreamEventMessage> loadAll(Offset offset) {
        // Paging follows the Offset's offset and limit, as LocalMemoryStreamEventStore applies
        // them.
        return eventStore.loadAll(offset);
    }


}
