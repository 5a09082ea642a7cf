/*
 * Stand-in for Spring Data Couchbase's repository over a Couchbase server, which can't be had
 * here, and whose N1QL paging no served package answers: the documents are kept in memory. It does
 * save, findById and findAll(Pageable) with the page's sort, what LocalStreamEventCouchbaseStore
 * calls; the other repository methods are not supported.
 */
package io.calteza.daysman.stub.couchbase;

import io.calteza.daysman.daysboy.store.couchbase.document.LocalStreamEventCBDoc;
import io.calteza.daysman.daysboy.store.couchbase.repository.LocalStreamEventCouchbaseRepository;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.data.couchbase.core.CouchbaseOperations;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

public class LocalStreamEventMemoryRepository implements LocalStreamEventCouchbaseRepository {
    private final Map<String, LocalStreamEventCBDoc> documents = new ConcurrentHashMap<>();

    @Override
    public <S extends LocalStreamEventCBDoc> S save(S document) {
        // The stored document is the instance passed in, and findById returns that same instance,
        // so a later change to it shows in the store; Spring Data Couchbase writes the document to
        // the server and reads back a new object.
        documents.put(document.getId(), document);
        return document;
    }

    @Override
    public Optional<LocalStreamEventCBDoc> findById(String id) {
        // A null id fails here with ConcurrentHashMap's NullPointerException, where Spring Data's
        // repository throws IllegalArgumentException.
        return Optional.ofNullable(documents.get(id));
    }

    @Override
    public Page<LocalStreamEventCBDoc> findAll(Pageable pageable) {
        Comparator<LocalStreamEventCBDoc> order = (left, right) -> 0;
        for (Sort.Order sortOrder : pageable.getSort()) {
            @SuppressWarnings("unchecked")
            Comparator<LocalStreamEventCBDoc> byProperty = Comparator.comparing(
                    document -> (Comparable<Object>) new BeanWrapperImpl(document).getPropertyValue(sortOrder.getProperty()),
                    Comparator.nullsFirst(Comparator.<Comparable<Object>>naturalOrder()));
            order = order.thenComparing(sortOrder.isAscending() ? byProperty : byProperty.reversed());
        }
        List<LocalStreamEventCBDoc> content = documents.values().stream().sorted(order)
                .skip(pageable.getOffset()).limit(pageable.getPageSize()).collect(Collectors.toList());
        return new PageImpl<>(content, pageable, documents.size());
    }

    @Override
    public CouchbaseOperations getCouchbaseOperations() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <S extends LocalStreamEventCBDoc> Iterable<S> saveAll(Iterable<S> documents) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean existsById(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterable<LocalStreamEventCBDoc> findAll() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterable<LocalStreamEventCBDoc> findAll(Sort sort) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterable<LocalStreamEventCBDoc> findAllById(Iterable<String> ids) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long count() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deleteById(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void delete(LocalStreamEventCBDoc document) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deleteAll(Iterable<? extends LocalStreamEventCBDoc> documents) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deleteAll() {
        throw new UnsupportedOperationException();
    }
}
