/*
 * Runs the shared store test with example.store=mongo, against a server that is bound while the
 * test properties are resolved, and expects pages sorted by serviceName.
 */
package io.calteza.daysman.example.store;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.TestPropertySource;

/**
 * MongoDB is mongo-java-server with its memory backend, in this process.
 */
@TestPropertySource(properties = "example.store=mongo")
class MongoStoreTest extends StoreTest {
    /**
     * Static, so one server and its in-memory data serve the whole class.
     */
    private static final MongoServer server = new MongoServer(new MemoryBackend());

    @DynamicPropertySource
    static void mongo(DynamicPropertyRegistry registry) {
        // bind with no arguments listens on localhost on a free port, which the URI below passes
        // on, with database example.
        InetSocketAddress address = server.bind();
        registry.add("spring.data.mongodb.uri", () -> "mongodb://localhost:" + address.getPort() + "/example");
    }

    @Override
    boolean sorts() {
        return true;
    }
}
