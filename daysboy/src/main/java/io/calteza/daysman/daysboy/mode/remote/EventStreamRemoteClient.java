/*
 * Implements the event stream service without sending anything over the network itself. Each
 * message is saved to the local stream event store and then published through Spring's application
 * event publisher. Commands, queries and events are each wrapped in a StreamEventMessage and
 * passed to the single message overload. Events get trace headers filled first. The load methods
 * read back from the same local store.
 */
package io.calteza.daysman.daysboy.mode.remote;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;
import io.calteza.daysman.daysboy.context.TraceHeaderController;
import io.calteza.daysman.daysboy.mode.remote.consumer.DaysmanConsumer;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.mediator.spec.EventHandler;
import io.calteza.daysman.mediator.spec.EventStreamService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEventPublisher;

public class EventStreamRemoteClient implements EventStreamService {
    private static final Logger log = LoggerFactory.getLogger(EventStreamRemoteClient.class);

    private final DaysmanConsumer daysmanConsumer;
    private final LocalStreamEventStore localStreamEventStore;
    private final ApplicationEventPublisher publisher;

    public EventStreamRemoteClient(DaysmanConsumer daysmanConsumer,
                                   LocalStreamEventStore localStreamEventStore,
                                   ApplicationEventPublisher publisher) {
        this.daysmanConsumer = daysmanConsumer;
        this.localStreamEventStore = localStreamEventStore;
        this.publisher = publisher;
    }

    @Override
    @Deprecated
    public void produce(final StreamEventMessage message) {
        // The save comes before the publish, so the message is already stored when listeners
        // receive it. Transactional listeners for StreamEventMessage act on it only once the
        // surrounding transaction commits or rolls back.
        this.localStreamEventStore.save(message);
        // produce.. publish to consumer
        this.publisher.publishEvent(message);
        log.info("Produce StreamEventMessage for {}", message.getPayloadClass());
    }

    @Override
    public void produce(final CqrsCommand command) {
        // Commands and queries are wrapped as they are, with no header step.
        produce(new StreamEventMessage(command));
    }

    @Override
    public void produce(final CqrsQuery query) {
        produce(new StreamEventMessage(query));
    }

    public void produce(final CqrsEvent event) {
        // A new TraceHeaderController fills the event's headers before it is wrapped, so the
        // headers are set before the message is built and stored.
        new TraceHeaderController().fillHeader(event);
        produce(new StreamEventMessage(event));
    }

    @Deprecated
    public void consume(final EventHandler eventHandler) {
    }

    public StreamEventMessage load(final String id) {
        // Both load methods read only the local store and never contact the remote service.
        return this.localStreamEventStore.load(id);
    }

    public List<StreamEventMessage> loadAll(final Offset offset) {
        return this.localStreamEventStore.loadAll(offset);
    }


}
