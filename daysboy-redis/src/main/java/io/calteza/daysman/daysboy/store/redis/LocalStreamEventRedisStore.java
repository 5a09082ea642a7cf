/*
 * Persists stream event messages in Redis by turning each one into a LocalStreamEventHash and back
 * again around a Spring Data repository. A save writes the converted hash, and a load by id
 * returns the domain form. loadAll reads one sorted page and converts each stored hash to a
 * message.
 */
package io.calteza.daysman.daysboy.store.redis;

import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.daysboy.store.redis.hash.LocalStreamEventHash;
import io.calteza.daysman.daysboy.store.redis.repository.LocalStreamEventRedisRepository;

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
public class LocalStreamEventRedisStore implements LocalStreamEventStore {
    private static final Logger log = LoggerFactory.getLogger(LocalStreamEventRedisStore.class);
    private final LocalStreamEventRedisRepository localStreamEventRedisRepository;

    public LocalStreamEventRedisStore(LocalStreamEventRedisRepository localStreamEventRedisRepository) {
        this.localStreamEventRedisRepository = localStreamEventRedisRepository;
    }

    @Override
    public void save(StreamEventMessage localStreamEvent) {
        log.info("Save LocalDramaEvent by Redis...");
        // Spring Data saves by id, so a message whose id is already stored replaces the earlier
        // hash rather than adding another one.
        this.localStreamEventRedisRepository.save(new LocalStreamEventHash(localStreamEvent));
    }

    @Override
    public StreamEventMessage load(String id) {
        // A missing id gives null rather than an exception or an empty Optional, so callers must
        // check the result.
        return this.localStreamEventRedisRepository.findById(id).map(LocalStreamEventHash::toDomain).orElse(null);
    }

    @Override
    public List<StreamEventMessage> loadAll(Offset offset) {
        // The offset's page and limit become Spring's zero-based page index and page size, with
        // entries sorted by serviceName in ascending order. For example, page 2 with limit 10 asks
        // for sorted entries 20 through 29.
        Pageable pageable = PageRequest.of(offset.page(), offset.limit(), Sort.Direction.ASC, "serviceName");
        Page<LocalStreamEventHash> localStreamEventHashPage = this.localStreamEventRedisRepository.findAll(pageable);

        // Only the content of the requested page is returned, so callers get no total count or
        // page metadata.
        return localStreamEventHashPage.stream()
                .map(LocalStreamEventHash::toDomain)
                .collect(Collectors.toList());
    }
}
