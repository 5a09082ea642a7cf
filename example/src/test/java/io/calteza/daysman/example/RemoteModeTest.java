package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.mode.remote.EventSubscriptionRemoteClient;
import io.calteza.daysman.daysboy.mode.remote.worker.EventSender;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.calteza.daysman.stub.daysman.DaysmanStandIn;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.SocketUtils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.awaitility.Awaitility.await;

/**
 * The example under the profile "local", with the daysman stand-in in this process. The context
 * starts before daysman does: the first test starts it.
 */
@SpringBootTest(properties = "spring.profiles.active=local")
@ExtendWith(OutputCaptureExtension.class)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RemoteModeTest {
    private static final int DAYSMAN_PORT = SocketUtils.findAvailableTcpPort();
    private static final int CONSUMER_PORT = SocketUtils.findAvailableTcpPort();
    /**
     * Upper bound for every await, since sending, delivery and subscription happen off the test
     * thread.
     */
    private static final Duration DELIVERY = Duration.ofSeconds(20);
    /**
     * Static because JUnit makes a new test instance per method; tests 1 and 3 replace it, and
     * stopDaysman stops whichever instance is current.
     */
    private static DaysmanStandIn daysman;

    @Autowired
    private GreetingService greetingService;
    @Autowired
    private EventSubscriptionService eventSubscriptionService;
    @Autowired
    private TransactionTemplate transactionTemplate;

    /**
     * Registered before the context starts, so the application dials DAYSMAN_PORT and serves on
     * CONSUMER_PORT from its first moment.
     */
    @DynamicPropertySource
    static void ports(DynamicPropertyRegistry registry) {
        registry.add("nara.daysman.service-port", () -> DAYSMAN_PORT);
        registry.add("grpc.port", () -> CONSUMER_PORT);
    }

    @AfterAll
    static void stopDaysman() throws InterruptedException {
        daysman.stop();
    }

    /**
     * A snapshot of the live threads whose current stack holds an EventSender frame, so only
     * threads running inside EventSender code at that instant are counted.
     */
    private static Set<Thread> senders() {
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().equals(EventSender.class.getName())))
                .map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    /**
     * Searches all stdout captured so far in this test for the handler line naming this greeting.
     */
    private static boolean handled(CapturedOutput output, String name) {
        return output.getOut().contains("GreetingHandler got GreetedEvent " + name + " from example");
    }

    @Test
    @Order(1)
    void theSubscriptionReachesDaysmanOnceItIsUp() throws Exception {
        daysman = new DaysmanStandIn(DAYSMAN_PORT).start();

        await().atMost(DELIVERY).until(() -> !daysman.findSubscribers("example").isEmpty());
        // The service bean must report the one subscription: consumer example on CONSUMER_PORT,
        // for service example.
        assertThat(eventSubscriptionService.findSubscribers("example")).extracting(Subscription::getConsumerId, Subscription::getConsumerPort)
                .containsExactly(org.assertj.core.groups.Tuple.tuple("example", CONSUMER_PORT));
        assertThat(eventSubscriptionService.findSubscriptions("example")).extracting(Subscription::getServiceId).containsExactly("example");
    }

    @Test
    @Order(2)
    void aCommittedEventComesBackThroughDaysmanAndARolledBackOneIsNotSent(CapturedOutput output) {
        // The greeting runs in a transaction marked rollback-only, so its event must never be
        // sent.
        transactionTemplate.executeWithoutResult(status -> {
            greetingService.greet(new GreetCommand("Rolled"));
            status.setRollbackOnly();
        });
        greetingService.greet(new GreetCommand("Ann"));

        // Rolled is checked only after Ann has been handled, because the rolled-back greeting was
        // made first and would have had the same time to arrive.
        await().atMost(DELIVERY).until(() -> handled(output, "Ann"));
        assertThat(handled(output, "Rolled")).isFalse();
    }

    @Test
    @Order(3)
    void anEventProducedWhileDaysmanIsDownIsSentOnceItIsUp(CapturedOutput output) throws Exception {
        // With daysman down, the greeting's send must fail and be reported in the output before
        // daysman comes back.
        daysman.stop();
        greetingService.greet(new GreetCommand("Held"));
        await().atMost(DELIVERY).until(() -> output.getOut().contains("didn't send message"));

        daysman = new DaysmanStandIn(DAYSMAN_PORT).start();
        eventSubscriptionService.subscribe("example", "localhost", CONSUMER_PORT, "example");

        await().atMost(DELIVERY).until(() -> handled(output, "Held"));
    }

    @Test
    @Order(4)
    void unsubscribeRemovesTheSubscriptionAndANullHostIsRefused() {
        eventSubscriptionService.unsubscribe("example", "localhost", CONSUMER_PORT, "example");

        assertThat(eventSubscriptionService.findSubscribers("example")).isEmpty();
        // The constructor must refuse a null host with IllegalArgumentException.
        assertThatThrownBy(() -> new EventSubscriptionRemoteClient(null, DAYSMAN_PORT)).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    @Order(5)
    void closingTheServiceStopsItsSender() {
        // Threads counted before the second context starts are removed from the count below, so
        // only the new context's sender is left.
        Set<Thread> running = senders();
        // grpc.port=0 keeps the second context off CONSUMER_PORT, which the first context still
        // holds.
        ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, "--spring.profiles.active=local",
                "--grpc.port=0", "--nara.daysman.service-port=" + DAYSMAN_PORT);
        Set<Thread> started = senders();
        started.removeAll(running);
        assertThat(started).hasSize(1);

        context.close();

        // Closing the context must end the sender thread, which the await checks through isAlive.
        await().atMost(DELIVERY).until(() -> started.stream().noneMatch(Thread::isAlive));
    }
}
