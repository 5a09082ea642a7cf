/*
 * Persistence contract for sent-event records, queried by id, by event id, or by delivery state.
 */
package io.calteza.daysman.mediator.spec.store;

import io.calteza.daysman.mediator.spec.domain.EventSent;

import java.util.List;

public interface EventSentStore {

    String save(EventSent eventSent);

    EventSent load(String id);

    List<EventSent> loadByEventId(String eventId);

    /**
     * Takes an event, a consumer and a retry limit.
     */
    List<EventSent> loadByNotReceived(String eventId, String consumerId, int maxRetryCount);

    boolean exists(String eventId);
}
