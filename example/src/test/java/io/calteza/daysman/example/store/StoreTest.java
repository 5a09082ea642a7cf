/*
 * Tests whichever LocalStreamEventStore bean example.store selects, inside a full Spring context.
 * Each subclass sets the property and says through sorts whether pages come back ordered by
 * serviceName. The one test saves three messages, loads one back, looks up an unknown id and pages
 * through the three, two at a time. It then checks that a negative offset is refused.
 */
package io.calteza.daysman.example.store;

import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.naradrama.prologue.domain.Offset;
import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.NestedExceptionUtils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The store that example.store chooses, as the remote mode gets it. Each subclass names a store.
 */
@SpringBootTest(properties = {"spring.profiles.active=local", "grpc.port=0"})
abstract class StoreTest {
    @Autowired
    private LocalStreamEventStore store;

    /**
     * Whether the store's repository sorts a page by serviceName.
     */
    abstract boolean sorts();

    // Builds a message with a random id, so repeated runs never collide, and a fixed timestamp and
    // payload; serviceName is the field the sorted stores order by.
    private static StreamEventMessage message(String serviceName) {
        StreamEventMessage message = new StreamEventMessage();
        message.setId(UUID.randomUUID().toString());
        message.setDomainMessageType(DomainMessageType.CqrsEvent);
        message.setTimestamp("2026-12-17 10:00:00.0");
        message.setPayloadClass("io.calteza.daysman.example.GreetedEvent");
        message.setPayload("{\"name\":\"" + serviceName + "\"}");
        message.setServiceName(serviceName);
        return message;
    }

    @Test
    void savesLoadsAndPagesMessagesOfSeveralServices() {
        StreamEventMessage billing = message("billing");
        store.save(message("shipping"));
        store.save(billing);
        store.save(message("audit"));

        // The loaded message must equal the saved one field by field, and an unknown id must give
        // null rather than throw.
        assertThat(store.load(billing.getId())).usingRecursiveComparison().isEqualTo(billing);
        assertThat(store.load("unknown")).isNull();

        // With three messages saved, offset 0 and size 2 must give the first two, and offset 2 and
        // size 2 must give the one left over.
        List<StreamEventMessage> first = store.loadAll(new Offset(0, 2));
        List<StreamEventMessage> second = store.loadAll(new Offset(2, 2));
        assertThat(first).hasSize(2);
        assertThat(second).hasSize(1);
        if (sorts()) {
            // Sorted by serviceName, the three names audit, billing and shipping fall as two names
            // on the first page and one on the second.
            assertThat(first).extracting(StreamEventMessage::getServiceName).containsExactly("audit", "billing");
            assertThat(second).extracting(StreamEventMessage::getServiceName).containsExactly("shipping");
        } else {
            // Without sorting, the order is not fixed, so the test only requires that no
            // serviceName shows up on both pages.
            assertThat(first).extracting(StreamEventMessage::getServiceName).doesNotContainAnyElementsOf(
                    second.stream().map(StreamEventMessage::getServiceName).collect(Collectors.toList()));
        }
        // PageRequest refuses it; @Repository's exception translation may wrap the refusal.
        assertThatThrownBy(() -> store.loadAll(new Offset(-2, 2)))
                .satisfies(e -> assertThat(NestedExceptionUtils.getMostSpecificCause(e)).isInstanceOf(IllegalArgumentException.class));
    }
}
