/*
 * Declares local storage for stream events: save one event, load one by publisher id, or load all
 * from an offset.
 */
package io.calteza.daysman.daysboy.store;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

import java.util.List;

public interface LocalStreamEventStore {
    void save(StreamEventMessage streamEventMessage);
    StreamEventMessage load(String publisherId);
    List<StreamEventMessage> loadAll(Offset offset);
}
