/*
 * Same produce, load and loadAll signatures as EventStreamService, without its typed produce
 * overloads or consume.
 */
package io.calteza.daysman.mediator.spec;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

import java.util.List;

public interface EventStreamInternalService {
    void produce(StreamEventMessage streamEventMessage);

    StreamEventMessage load(String id);

    List<StreamEventMessage> loadAll(Offset offset);
}
