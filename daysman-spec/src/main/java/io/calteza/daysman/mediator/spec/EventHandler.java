/*
 * Callback type with one handle method; EventStreamService.consume accepts instances of it.
 */
package io.calteza.daysman.mediator.spec;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

public interface EventHandler {
    void handle(StreamEventMessage event);
}
