/*
 * Runs the example under the test profile, where daysboy works in process. The tests check that
 * greetings reach the handler and committed messages the in-memory store, and that the example
 * starts with no profile. They check that LocalMemoryStreamEventStore keeps concurrent saves and
 * that DaysboyLocalServer survives a failing subscriber. They also check that a rollback stores
 * nothing, that the aspect stamps a trace header, and that the local subscription registry drops
 * duplicates. The context is shared across tests, so checks search for names unique to each test.
 */
package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.context.DaysboyContext;
import io.calteza.daysman.daysboy.event.ApplicationContextUtils;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.daysboy.mode.local.DaysboyLocalServer;
import io.calteza.daysman.daysboy.mode.local.EventSubscriptionLocalClient;
import io.calteza.daysman.daysboy.mode.local.LocalMemoryStreamEventStore;
import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.transaction.support.TransactionTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

@SpringBootTest(properties = "spring.profiles.active=test")
@ExtendWith(OutputCaptureExtension.class)
class LocalModeTest {
    @Autowired
    private GreetingService greetingService;
    @Autowired
    private EventStreamService eventStreamService;
    @Autowired
    private EventSubscriptionService eventSubscriptionService;
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Looks through the first 100 messages for the name as a substring of the payload, so "Ann"
     * would also match "Anna".
     */
    private boolean stored(String name) {
        return eventStreamService.loadAll(new Offset(0, 100)).stream().anyMatch(message -> message.getPayload().contains(name));
    }

    @Test
    void producedEventsReachTheHandlerAndCommittedMessagesTheMemoryStore(CapturedOutput output) {
        GreetCommand ann = greetingService.greet(new GreetCommand("Ann"));
        greetingService.greet(new GreetCommand("Bob"));

        // Both names are awaited together, in any order.
        await().atMost(Duration.ofSeconds(10)).until(() -> output.getOut().contains("GreetingHandler got GreetedEvent Ann from example")
                && output.getOut().contains("GreetingHandler got GreetedEvent Bob from example"));
        // The returned command is stored under its id with its class name and the service
        // "example".
        StreamEventMessage command = eventStreamService.load(ann.getId());
        assertThat(command.getPayloadClass()).isEqualTo(GreetCommand.class.getName());
        assertThat(command.getServiceName()).isEqualTo("example");
        // An unknown id gives null, not an exception.
        assertThat(eventStreamService.load("unknown")).isNull();
        assertThat(stored("Ann")).isTrue();
        assertThat(stored("Bob")).isTrue();
    }

    @Test
    void theExampleStartsAndDeliversWithNoActiveProfile(CapturedOutput output) {
        // "Dee" is a non-option argument, so GreetingRunner greets it. No profile is active, and
        // try-with-resources closes this second context.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, "Dee")) {
            assertThat(context.getEnvironment().getActiveProfiles()).isEmpty();
            await().atMost(Duration.ofSeconds(10)).until(() -> output.getOut().contains("GreetingHandler got GreetedEvent Dee from example"));
        } finally {
            // ApplicationContextUtils holds one context a JVM: hand this test's back to it.
            applicationContext.getBean(ApplicationContextUtils.class).setApplicationContext(applicationContext);
        }
    }

    @Test
    void theMemoryStoreKeepsEveryMessageSavedFromSeveralThreadsWhileItIsRead() throws Exception {
        // A fresh store outside the context, so only this test's saves are counted.
        LocalMemoryStreamEventStore store = new LocalMemoryStreamEventStore();
        Callable<Object> saves = () -> {
            for (int i = 0; i < 5000; i++) {
                store.save(new StreamEventMessage());
            }
            return null;
        };
        ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            List<Future<Object>> saving = Arrays.asList(threads.submit(saves), threads.submit(saves));
            // Reading in a loop while the two writers run makes the main thread's loadAll fail if
            // reading and writing clash.
            while (!saving.stream().allMatch(Future::isDone)) {
                store.loadAll(new Offset(0, 100000));
            }
            for (Future<Object> done : saving) {
                // get() rethrows any exception a writer hit, wrapped in ExecutionException.
                done.get();
            }
        } finally {
            threads.shutdown();
        }

        // 2 threads × 5000 saves = 10000 messages; fewer would mean a lost write.
        assertThat(store.loadAll(new Offset(0, 100000))).hasSize(10000);
    }

    @Test
    void theLocalServerGoesOnAfterTheSubscriberFailsOnAMessage() throws Exception {
        EventSubscriber subscriber = mock(EventSubscriber.class);
        // The first convey throws, and every later one returns normally.
        doThrow(new IllegalStateException("handler failed")).doNothing().when(subscriber).convey(any());
        // Capacity 2 holds both messages, so the put calls do not block.
        BlockingQueue<StreamEventMessage> queue = new ArrayBlockingQueue<>(2);
        Thread server = new Thread(new DaysboyLocalServer(queue, subscriber));
        server.start();
        try {
            queue.put(new StreamEventMessage());
            queue.put(new StreamEventMessage());

            // Two calls within five seconds show the server kept taking messages after the first
            // one failed.
            verify(subscriber, timeout(5000).times(2)).convey(any());
        } finally {
            // The server thread is interrupted whether or not the check passed.
            server.interrupt();
        }
    }

    @Test
    void aRolledBackMessageStaysOutOfTheMemoryStore() {
        // greet joins the outer transaction, so its message is rolled back along with it.
        transactionTemplate.executeWithoutResult(status -> {
            greetingService.greet(new GreetCommand("Rolled"));
            status.setRollbackOnly();
        });

        assertThat(stored("Rolled")).isFalse();
    }

    @Test
    void theAspectStampsATraceHeaderOnTheCommand() {
        GreetCommand command = greetingService.greet(new GreetCommand("Cid"));

        // The header carries the service name "example" and, as message, the command's simple
        // class name.
        assertThat(command.getTraceHeader().getService()).isEqualTo("example");
        assertThat(command.getTraceHeader().getMessage()).isEqualTo("GreetCommand");
        // The aspect also leaves the same header object in DaysboyContext for this thread.
        assertThat(DaysboyContext.getTraceHeader()).isSameAs(command.getTraceHeader());
    }

    @Test
    void theLocalSubscriptionRegistryKeepsNoDuplicates() {
        // Under the test profile the subscription service is the in-process client.
        assertThat(eventSubscriptionService).isInstanceOf(EventSubscriptionLocalClient.class);
        eventSubscriptionService.subscribe("reader", "localhost", 7001, "example");
        // Repeating an identical subscription adds nothing.
        eventSubscriptionService.subscribe("reader", "localhost", 7001, "example");
        // The same consumer with another service makes a separate entry.
        eventSubscriptionService.subscribe("reader", "localhost", 7001, "billing");

        assertThat(eventSubscriptionService.findSubscribers("example")).extracting(Subscription::getConsumerId).containsExactly("reader");
        // Subscriptions come back in the order they were made.
        assertThat(eventSubscriptionService.findSubscriptions("reader")).extracting(Subscription::getServiceId)
                .containsExactly("example", "billing");

        eventSubscriptionService.unsubscribe("reader", "localhost", 7001, "example");
        assertThat(eventSubscriptionService.findSubscribers("example")).isEmpty();
    }
}
