/*
 * Spring Data MongoDB repository for LocalStreamEventDoc keyed by String id; it declares no
 * methods of its own and uses only the inherited ones.
 */
package io.calteza.daysman.daysboy.store.mongo.repository;

import io.calteza.daysman.daysboy.store.mongo.document.LocalStreamEventDoc;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface LocalStreamEventMongoRepository
        extends MongoRepository<LocalStreamEventDoc, String> {

}
