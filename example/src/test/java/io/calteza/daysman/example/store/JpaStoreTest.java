/*
 * Runs the shared store test with example.store=jpa and expects pages sorted by serviceName.
 */
package io.calteza.daysman.example.store;

import org.springframework.test.context.TestPropertySource;

@TestPropertySource(properties = "example.store=jpa")
class JpaStoreTest extends StoreTest {
    @Override
    boolean sorts() {
        return true;
    }
}
