/*
 * Spring Data builds the Couchbase CRUD, paging and sorting operations for documents keyed by a
 * String id, including the findById and findAll(Pageable) calls the store uses.
 */
package io.calteza.daysman.daysboy.store.couchbase.repository;

import io.calteza.daysman.daysboy.store.couchbase.document.LocalStreamEventCBDoc;

import org.springframework.data.couchbase.repository.CouchbasePagingAndSortingRepository;

public interface LocalStreamEventCouchbaseRepository extends CouchbasePagingAndSortingRepository<LocalStreamEventCBDoc, String> {
}
