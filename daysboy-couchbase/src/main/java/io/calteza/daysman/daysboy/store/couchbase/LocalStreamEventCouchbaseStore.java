/*
 * Stores stream event messages in Couchbase by turning each one into a LocalStreamEventCBDoc and
 * back. The Spring Data repository passed to the constructor does all the storage work. save wraps
 * a message in a new document. load fetches a single document by id. loadAll reads one sorted page
 * and converts each document into a message.
 */
package io.calteza.daysman.daysboy.store.couchbase;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.daysboy.store.couchbase.document.LocalStreamEventCBDoc;
import io.calteza.daysman.daysboy.store.couchbase.repository.LocalStreamEventCouchbaseRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Repository;

@Repository
public class LocalStreamEventCouchbaseStore implements LocalStreamEventStore {
    private final LocalStreamEventCouchbaseRepository localStreamEventCouchbaseRepository;

    public LocalStreamEventCouchbaseStore(LocalStreamEventCouchbaseRepository localStreamEventCouchbaseRepository) {
        this.localStreamEventCouchbaseRepository = localStreamEventCouchbaseRepository;
    }

    @Override
    public void save(StreamEventMessage streamEvent) {
        this.localStreamEventCouchbaseRepository.save(new LocalStreamEventCBDoc(streamEvent));
    }

    @Override
    public StreamEventMessage load(String id) {
        // findById returns an Optional, so an unknown id gives null here rather than an exception,
        // and callers must check for null.
        return this.localStreamEventCouchbaseRepository.findById(id)
            .map(LocalStreamEventCBDoc::toDomain)
            .orElse(null);
    }

    @Override
    public List<StreamEventMessage> loadAll(Offset offset) {
        // PageRequest rejects a negative page or a limit below 1. Sorting by serviceName keeps
        // each service's events together, and id fixes their order within a service.
        Pageable pageable = PageRequest.of(offset.page(), offset.limit(), Sort.Direction.ASC, "serviceName", "id");
        // PageRequest counts pages from zero, so page 2 with limit 10 returns items 20 to 29 in
        // the sort order, and a page past the end gives an empty list.
        Page<LocalStreamEventCBDoc> localStreamEventDocPage = this.localStreamEventCouchbaseRepository.findAll(pageable);
        return localStreamEventDocPage.stream().map(LocalStreamEventCBDoc::toDomain).collect(Collectors.toList());
    }
}
