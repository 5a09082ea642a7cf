/*
 * Starts the whole example under k8s with its bootstrap address bound to the embedded broker. A
 * daysman gRPC server is started before any test, on a port chosen when the class loads. The tests
 * follow a greeting through Kafka back to the handler and into daysman's sent reports, and check
 * that a rolled-back message is skipped as failed. They also check that the aspect rejects a null
 * argument, that CDC mode publishes no application event, and that subscriptions and reports reach
 * daysman. The context and server are shared by all tests, so each one looks only for its own name
 * or ids.
 */
package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.daysboy.context.DaysboyContext;
import io.calteza.daysman.daysboy.mode.kafka.EventStreamKafkaClient;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.mediator.spec.EventSentService;
import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.calteza.daysman.mediator.spec.proto.NotifySentRequest;
import io.calteza.daysman.stub.daysman.DaysmanStandIn;
import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.TraceHeader;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

import java.io.IOException;
import java.time.Duration;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.SocketUtils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.awaitility.Awaitility.await;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

/**
 * The example under the profile "k8s", with an embedded Kafka broker and the daysman stand-in in
 * this process.
 */
@SpringBootTest(properties = {"spring.profiles.active=k8s", "nara.daysman.bootstrap-address=${spring.embedded.kafka.brokers}"})
@EmbeddedKafka(topics = "example")
@ExtendWith(OutputCaptureExtension.class)
class KafkaModeTest {
    // Chosen once per class load, so the registered property and the server started in
    // startDaysman use the same port.
    private static final int DAYSMAN_PORT = SocketUtils.findAvailableTcpPort();
    private static final Duration DELIVERY = Duration.ofSeconds(30);
    // Static because the @BeforeAll and @AfterAll methods that start and stop it are static.
    private static DaysmanStandIn daysman;

    @Autowired
    private GreetingService greetingService;
    @Autowired
    private EventStreamService eventStreamService;
    @Autowired
    private EventSubscriptionService eventSubscriptionService;
    @Autowired
    private EventSentService eventSentService;
    @Autowired
    private TransactionTemplate transactionTemplate;

    @DynamicPropertySource
    static void ports(DynamicPropertyRegistry registry) {
        // Registered before the context is built, so the daysman clients are created with this
        // port.
        registry.add("nara.daysman.service-port", () -> DAYSMAN_PORT);
    }

    @BeforeAll
    static void startDaysman() throws IOException {
        daysman = new DaysmanStandIn(DAYSMAN_PORT).start();
    }

    @AfterAll
    static void stopDaysman() throws InterruptedException {
        daysman.stop();
    }

    private static boolean handled(CapturedOutput output, String name) {
        // Matches GreetingHandler's log line for this name as sent from the service "example".
        return output.getOut().contains("GreetingHandler got GreetedEvent " + name + " from example");
    }

    @Test
    void aCommittedEventIsConsumedBackFromKafkaAndReportedToDaysman(CapturedOutput output) {
        GreetCommand command = greetingService.greet(new GreetCommand("Ann"));

        await().atMost(DELIVERY).until(() -> handled(output, "Ann"));
        // Picks Ann's GreetedEvent by its JSON payload and class; get() throws if the event was
        // never stored.
        StreamEventMessage event = eventStreamService.loadAll(new Offset(0, 100)).stream()
                .filter(message -> message.getPayload().contains("\"name\":\"Ann\"") && message.getPayloadClass().endsWith("GreetedEvent"))
                .findFirst().get();
        // Waits for daysman to record a sent report carrying that event's id.
        await().atMost(DELIVERY).until(() -> daysman.getSentReports().stream().map(NotifySentRequest::getEventId).anyMatch(event.getId()::equals));

        assertThat(eventStreamService.load(command.getId()).getPayloadClass()).isEqualTo(GreetCommand.class.getName());
        // The pattern needs domainMessageType to come directly before id in the logged JSON, so it
        // depends on the field order of serialisation.
        await().atMost(DELIVERY).until(() -> output.getOut().contains("\"domainMessageType\":\"CqrsCommand\",\"id\":\"" + command.getId() + "\""));
    }

    @Test
    void aRolledBackMessageArrivesFailedAndReachesNoHandler(CapturedOutput output) {
        // greet joins this outer transaction, so setRollbackOnly rolls back its work as well.
        transactionTemplate.executeWithoutResult(status -> {
            greetingService.greet(new GreetCommand("Rolled"));
            status.setRollbackOnly();
        });

        // split with limit -1 keeps trailing empty pieces, so k occurrences give k+1 pieces; more
        // than 2 pieces means the skip line was logged at least twice.
        await().atMost(DELIVERY).until(() -> output.getOut().split("This message is failed message. skip", -1).length > 2);
        assertThat(handled(output, "Rolled")).isFalse();
    }

    @Test
    void theAspectRefusesAFirstArgumentThatIsNotADomainMessage(CapturedOutput output) {
        // The null command is refused before greet runs, and nothing is published.
        assertThatThrownBy(() -> greetingService.greet(null)).isInstanceOf(IllegalArgumentException.class);
        assertThat(output.getOut()).doesNotContain("Publish ...");
    }

    @Test
    void inCdcModeNoApplicationEventIsPublished() {
        LocalStreamEventStore store = mock(LocalStreamEventStore.class);
        ApplicationEventPublisher publisher = mock(ApplicationEventPublisher.class);
        // Built by hand with mocks outside the context, with the last argument true for CDC mode.
        EventStreamKafkaClient client = new EventStreamKafkaClient(store, publisher, mock(KafkaTemplate.class), new DaysboyConfigProperties(), true);
        TraceHeader header = new TraceHeader("user");
        header.setService("example");
        // produce runs on this thread, which now carries this header in DaysboyContext.
        DaysboyContext.setTraceHeader(header);

        client.produce(new GreetedEvent("Cdc"));

        verify(store).save(any());
        // In CDC mode the message is only saved; the publisher is never touched.
        verifyNoInteractions(publisher);
    }

    @Test
    void subscriptionsAndReportsReachDaysmanOverGrpc() {
        // Subscribe, then read back from both sides through daysman over gRPC.
        eventSubscriptionService.subscribe("reader", "localhost", 7001, "example");
        assertThat(eventSubscriptionService.findSubscribers("example")).extracting(Subscription::getConsumerId).containsExactly("reader");
        assertThat(eventSubscriptionService.findSubscriptions("reader")).extracting(Subscription::getServiceId).containsExactly("example");

        eventSubscriptionService.unsubscribe("reader", "localhost", 7001, "example");
        assertThat(eventSubscriptionService.findSubscribers("example")).isEmpty();

        eventSentService.notifySent("sent-1", "example", "event-1");
        eventSentService.notifyReceived("sent-1");
        // Waits until daysman has recorded both the sent report and the received report.
        await().atMost(DELIVERY).until(() -> daysman.getSentReports().stream().anyMatch(report -> report.getEventId().equals("event-1"))
                && daysman.getReceivedReports().stream().anyMatch(report -> report.getEventSentId().equals("sent-1")));
    }
}
