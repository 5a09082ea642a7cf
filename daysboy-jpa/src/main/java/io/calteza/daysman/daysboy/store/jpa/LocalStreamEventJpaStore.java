/*
 * Stores and reads stream event messages through a Spring Data repository. A message becomes a JPA
 * entity on save and turns back into a domain message on read. save logs the message as JSON and
 * then stores an entity copied from it. load looks a row up by id, and loadAll reads one sorted
 * page of rows.
 */
package io.calteza.daysman.daysboy.store.jpa;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.daysboy.store.jpa.jpo.LocalStreamEventJpo;
import io.calteza.daysman.daysboy.store.jpa.repository.LocalStreamEventJpaRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Repository;

@Repository
public class LocalStreamEventJpaStore implements LocalStreamEventStore {
    private static final Logger log = LoggerFactory.getLogger(LocalStreamEventJpaStore.class);

    private final LocalStreamEventJpaRepository localStreamEventJpaRepository;

    public LocalStreamEventJpaStore(LocalStreamEventJpaRepository localStreamEventJpaRepository) {
        this.localStreamEventJpaRepository = localStreamEventJpaRepository;
    }

    @Override
    public void save(StreamEventMessage streamEvent) {
        // The whole message, payload included, is written to the info log on every save.
        log.info("Save StreamEvent by JPA...{}", streamEvent.toJson());
        // The entity is keyed by the message id, so saving a message whose id already has a row
        // overwrites that row instead of adding a second one.
        this.localStreamEventJpaRepository.save(new LocalStreamEventJpo(streamEvent));
    }

    @Override
    public StreamEventMessage load(String id) {
        // Returns null rather than an empty Optional when no row has this id, so callers must
        // check for null.
        return this.localStreamEventJpaRepository.findById(id).map(localStreamEventJpo -> localStreamEventJpo.toDomain()).orElse(null);
    }

    @Override
    public List<StreamEventMessage> loadAll(Offset offset) {
        // The page index is zero-based, so page 2 with limit 20 reads rows 40 to 59. Rows are
        // sorted by serviceName, then by id, so the order within one service is fixed between
        // calls.
        Pageable pageable = PageRequest.of(offset.page(), offset.limit(), Sort.Direction.ASC, "serviceName", "id");
        // An offset past the last row gives an empty page, so the method returns an empty list,
        // not null.
        Page<LocalStreamEventJpo> localStreamEventJpoPage = this.localStreamEventJpaRepository.findAll(pageable);
        return localStreamEventJpoPage.stream().map(localStreamEventJpo -> localStreamEventJpo.toDomain()).collect(Collectors.toList());
    }
}
