/*
 * Spring Data repository that gives paged, sorted access to LocalStreamEventHash entries, keyed by
 * their String id.
 */
package io.calteza.daysman.daysboy.store.redis.repository;

import io.calteza.daysman.daysboy.store.redis.hash.LocalStreamEventHash;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface LocalStreamEventRedisRepository extends PagingAndSortingRepository<LocalStreamEventHash, String> {
}
