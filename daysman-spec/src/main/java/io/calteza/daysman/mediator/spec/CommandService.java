/*
 * Declares one operation, listen, which receives a StreamEventMessage.
 */
package io.calteza.daysman.mediator.spec;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

public interface CommandService {
    void listen(StreamEventMessage streamEventMessage);
}
