/*
 * Runs the shared store test with example.store=redis against a redis-server process started for
 * the class, and accepts pages in any order.
 */
package io.calteza.daysman.example.store;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.TestPropertySource;
import org.springframework.util.SocketUtils;

/**
 * Starts Debian's redis-server, which must be installed, on a free port.
 */
@TestPropertySource(properties = "example.store=redis")
class RedisStoreTest extends StoreTest {
    private static Process redis;

    @DynamicPropertySource
    static void redis(DynamicPropertyRegistry registry) throws IOException, InterruptedException {
        int port = SocketUtils.findAvailableTcpPort();
        // Saving and the append-only file are turned off, so the server keeps nothing on disk, and
        // its output is discarded.
        redis = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--save", "", "--appendonly", "no")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // A fixed pause gives the server time to open its port before the context connects;
        // nothing checks that it is actually listening.
        Thread.sleep(500);
        registry.add("spring.redis.port", () -> port);
    }

    @AfterAll
    static void stopRedis() {
        // Ends the process started in redis, so it does not outlive the test run.
        redis.destroy();
    }

    /**
     * Spring Data Redis pages a keyspace without sorting it.
     */
    @Override
    boolean sorts() {
        return false;
    }
}
