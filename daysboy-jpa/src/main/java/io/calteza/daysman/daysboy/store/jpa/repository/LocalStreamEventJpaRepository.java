/*
 * Spring Data builds this at runtime, with paging and sorting over entities keyed by String id.
 */
package io.calteza.daysman.daysboy.store.jpa.repository;

import io.calteza.daysman.daysboy.store.jpa.jpo.LocalStreamEventJpo;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface LocalStreamEventJpaRepository extends PagingAndSortingRepository<LocalStreamEventJpo, String> {
}
