/*
 * Stores stream event messages in MongoDB by wrapping each in a LocalStreamEventDoc and passing it
 * to the Spring Data repository, and turns stored documents back into messages on reads. A single
 * message is read by id, or a page of them is read through an Offset.
 */
package io.calteza.daysman.daysboy.store.mongo;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.daysboy.store.mongo.document.LocalStreamEventDoc;
import io.calteza.daysman.daysboy.store.mongo.repository.LocalStreamEventMongoRepository;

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
public class LocalStreamEventMongoStore implements LocalStreamEventStore {
    private static final Logger log = LoggerFactory.getLogger(LocalStreamEventMongoStore.class);

    /**
     * Spring Data generates this repository at runtime; every call here goes through its inherited
     * CRUD and paging methods.
     */
    private final LocalStreamEventMongoRepository localStreamEventMongoRepository;

    public LocalStreamEventMongoStore(LocalStreamEventMongoRepository localStreamEventMongoRepository) {
        this.localStreamEventMongoRepository = localStreamEventMongoRepository;
    }


    @Override
    public void save(StreamEventMessage streamEvent) {
        log.info("Save LocalDramaEvent by mongodb...");
        // MongoRepository.save inserts or replaces by id, so saving a message whose id is already
        // stored overwrites that document rather than adding a second one.
        localStreamEventMongoRepository.save(new LocalStreamEventDoc(streamEvent));
    }

    @Override
    public StreamEventMessage load(String id) {
        // A missing id gives null rather than an exception, so callers must check the result.
        return localStreamEventMongoRepository.findById(id)
                .map(LocalStreamEventDoc::toDomain)
                .orElse(null);
    }

    @Override
    public List<StreamEventMessage> loadAll(Offset offset) {
        // The page index is zero-based and PageRequest rejects a negative page or a limit below
        // one. For example, page 2 with limit 20 returns documents 40 to 59. The sort is by
        // serviceName, then by id, so the order within one service is fixed.
        Pageable pageable = PageRequest.of(offset.page(), offset.limit(), Sort.Direction.ASC, "serviceName", "id");
        // A page index past the last document gives an empty page, so the method then returns an
        // empty list.
        Page<LocalStreamEventDoc> localStreamEventDocPage = localStreamEventMongoRepository.findAll(pageable);

        // Only the current page's content is kept; the total count that Page also carries is
        // dropped.
        return localStreamEventDocPage.stream()
                .map(LocalStreamEventDoc::toDomain)
                .collect(Collectors.toList());
    }
}
