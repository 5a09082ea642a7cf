/*
 * Stores stream events in memory in the order they are saved. It can find one event by id and
 * return pages of events by offset and limit.
 */
package io.calteza.daysman.daysboy.mode.local;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class LocalMemoryStreamEventStore implements LocalStreamEventStore {
    private static final Logger log = LoggerFactory.getLogger(LocalMemoryStreamEventStore.class);

    /**
     * Events are kept in insertion order, and loadAll pages over that order. Saves from several
     * threads are all kept, and a read streams over a snapshot.
     */
    private List<StreamEventMessage> events;

    public LocalMemoryStreamEventStore() {
        this.events = new CopyOnWriteArrayList<StreamEventMessage>();
    }

    @Override
    public void save(StreamEventMessage streamEvent) {
        log.info("Save StreamEvent by memory...");
        this.events.add(streamEvent);
    }

    @Override
    public StreamEventMessage load(String id) {
        // A linear scan by id that returns null when no event matches. If two events share an id,
        // either may be returned.
        return this.events.stream()
            .filter(e -> e.getId().equals(id))
            .findAny().orElse(null);
    }

    @Override
    public List<StreamEventMessage> loadAll(Offset offset) {
        // For example, with 10 events, offset 4 and limit 3 return the fifth through seventh saved
        // events. An offset past the end gives an empty list.
        return this.events.stream()
            .skip(offset.getOffset())
            .limit(offset.getLimit())
            .collect(Collectors.toList());
    }
}
