package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.context.DaysboyContext;
import io.calteza.daysman.daysboy.mode.local.EventSubscriptionLocalClient;
import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;
import io.calteza.daysman.mediator.spec.domain.Subscription;
import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.transaction.support.TransactionTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;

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

    private boolean stored(String name) {
        return eventStreamService.loadAll(new Offset(0, 100)).stream().anyMatch(message -> message.getPayload().contains(name));
    }

    @Test
    void producedEventsReachTheHandlerAndCommittedMessagesTheMemoryStore(CapturedOutput output) {
        GreetCommand ann = greetingService.greet(new GreetCommand("Ann"));
        greetingService.greet(new GreetCommand("Bob"));

        await().atMost(Duration.ofSeconds(10)).until(() -> output.getOut().contains("GreetingHandler got GreetedEvent Ann from example")
                && output.getOut().contains("GreetingHandler got GreetedEvent Bob from example"));
        StreamEventMessage command = eventStreamService.load(ann.getId());
        assertThat(command.getPayloadClass()).isEqualTo(GreetCommand.class.getName());
        assertThat(command.getServiceName()).isEqualTo("example");
        assertThat(eventStreamService.load("unknown")).isNull();
        assertThat(stored("Ann")).isTrue();
        assertThat(stored("Bob")).isTrue();
    }

    @Test
    void aRolledBackMessageStaysOutOfTheMemoryStore() {
        transactionTemplate.executeWithoutResult(status -> {
            greetingService.greet(new GreetCommand("Rolled"));
            status.setRollbackOnly();
        });

        assertThat(stored("Rolled")).isFalse();
    }

    @Test
    void theAspectStampsATraceHeaderOnTheCommand() {
        GreetCommand command = greetingService.greet(new GreetCommand("Cid"));

        assertThat(command.getTraceHeader().getService()).isEqualTo("example");
        assertThat(command.getTraceHeader().getMessage()).isEqualTo("GreetCommand");
        assertThat(DaysboyContext.getTraceHeader()).isSameAs(command.getTraceHeader());
    }

    @Test
    void theLocalSubscriptionRegistryKeepsNoDuplicates() {
        assertThat(eventSubscriptionService).isInstanceOf(EventSubscriptionLocalClient.class);
        eventSubscriptionService.subscribe("reader", "localhost", 7001, "example");
        eventSubscriptionService.subscribe("reader", "localhost", 7001, "example");
        eventSubscriptionService.subscribe("reader", "localhost", 7001, "billing");

        assertThat(eventSubscriptionService.findSubscribers("example")).extracting(Subscription::getConsumerId).containsExactly("reader");
        assertThat(eventSubscriptionService.findSubscriptions("reader")).extracting(Subscription::getServiceId)
                .containsExactly("example", "billing");

        eventSubscriptionService.unsubscribe("reader", "localhost", 7001, "example");
        assertThat(eventSubscriptionService.findSubscribers("example")).isEmpty();
    }
}
