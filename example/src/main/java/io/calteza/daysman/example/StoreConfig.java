/*
 * Four nested configurations, each enabled by one value of example.store, set up a
 * LocalStreamEventStore and the Spring Data repositories behind it. Only one can match a given
 * value. A value naming none of them (e.g. "file") enables none, leaving no store bean for the
 * modes that need one.
 */
package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.store.couchbase.LocalStreamEventCouchbaseStore;
import io.calteza.daysman.daysboy.store.couchbase.repository.LocalStreamEventCouchbaseRepository;
import io.calteza.daysman.daysboy.store.jpa.LocalStreamEventJpaStore;
import io.calteza.daysman.daysboy.store.jpa.jpo.LocalStreamEventJpo;
import io.calteza.daysman.daysboy.store.jpa.repository.LocalStreamEventJpaRepository;
import io.calteza.daysman.daysboy.store.mongo.LocalStreamEventMongoStore;
import io.calteza.daysman.daysboy.store.mongo.repository.LocalStreamEventMongoRepository;
import io.calteza.daysman.daysboy.store.redis.LocalStreamEventRedisStore;
import io.calteza.daysman.daysboy.store.redis.repository.LocalStreamEventRedisRepository;
import io.calteza.daysman.stub.couchbase.LocalStreamEventMemoryRepository;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.data.redis.repository.configuration.EnableRedisRepositories;

/**
 * The LocalStreamEventStore that the remote and Kafka modes need, chosen by example.store: jpa
 * (the default), mongo, redis or couchbase.
 */
@Configuration
public class StoreConfig {
    private static final String STORE = "example.store";

    /**
     * matchIfMissing makes JPA the choice when example.store is not set at all, as well as when it
     * is "jpa".
     */
    @Configuration
    @ConditionalOnProperty(name = STORE, havingValue = "jpa", matchIfMissing = true)
    @EnableJpaRepositories(basePackageClasses = LocalStreamEventJpaRepository.class)
    @EntityScan(basePackageClasses = LocalStreamEventJpo.class)
    @Import(LocalStreamEventJpaStore.class)
    static class JpaStore {
    }

    /**
     * As for JPA, the repository package is given because it lies outside the example's own
     * package.
     */
    @Configuration
    @ConditionalOnProperty(name = STORE, havingValue = "mongo")
    @EnableMongoRepositories(basePackageClasses = LocalStreamEventMongoRepository.class)
    @Import(LocalStreamEventMongoStore.class)
    static class MongoStore {
    }

    @Configuration
    @ConditionalOnProperty(name = STORE, havingValue = "redis")
    @EnableRedisRepositories(basePackageClasses = LocalStreamEventRedisRepository.class)
    @Import(LocalStreamEventRedisStore.class)
    static class RedisStore {
    }

    /**
     * No Couchbase server can be had here: the stand-in keeps the documents in memory.
     */
    @Configuration
    @ConditionalOnProperty(name = STORE, havingValue = "couchbase")
    @Import(LocalStreamEventCouchbaseStore.class)
    static class CouchbaseStore {
        /**
         * Declared by hand because no Couchbase repositories are enabled here; it gives the
         * imported LocalStreamEventCouchbaseStore a bean of the repository type.
         */
        @Bean
        public LocalStreamEventCouchbaseRepository localStreamEventCouchbaseRepository() {
            return new LocalStreamEventMemoryRepository();
        }
    }
}
