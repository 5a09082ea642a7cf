/*
 * Publishes and reads stream messages. Three produce overloads take typed CQRS commands, queries
 * and events, and a deprecated overload takes a prebuilt StreamEventMessage. consume registers an
 * EventHandler, while load and loadAll read messages back by id or from an Offset.
 */
package io.calteza.daysman.mediator.spec;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;

import java.util.List;

public interface EventStreamService {
    @Deprecated
    void produce(StreamEventMessage streamEventMessage);

    void produce(CqrsCommand cqrsCommand);

    void produce(CqrsQuery cqrsQuery);

    void produce(CqrsEvent cqrsEvent);

    void consume(EventHandler eventHandler);

    StreamEventMessage load(String id);

    List<StreamEventMessage> loadAll(Offset offset);
}
