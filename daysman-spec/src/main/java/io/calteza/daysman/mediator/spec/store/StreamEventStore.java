/*
 * Persistence contract for stream event messages, fetched one at a time or in bulk.
 */
package io.calteza.daysman.mediator.spec.store;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

import java.util.List;

public interface StreamEventStore {
    String save(StreamEventMessage eventMessage);

    StreamEventMessage load(String eventId);

    /**
     * The bulk read takes an offset position.
     */
    List<StreamEventMessage> loadAll(Offset position);
}
