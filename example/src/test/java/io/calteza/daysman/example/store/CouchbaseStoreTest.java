/*
 * Runs the shared store test with example.store=couchbase and expects pages sorted by serviceName.
 */
package io.calteza.daysman.example.store;

import org.springframework.test.context.TestPropertySource;

@TestPropertySource(properties = "example.store=couchbase")
class CouchbaseStoreTest extends StoreTest {
    @Override
    boolean sorts() {
        return true;
    }
}
