/*
 * Persistence contract for received-event records, looked up by their own id or by sent-event id.
 */
package io.calteza.daysman.mediator.spec.store;

import io.calteza.daysman.mediator.spec.domain.EventReceived;

public interface EventReceivedStore {

    String save(EventReceived eventReceived);

    EventReceived load(String id);

    EventReceived loadByEventSentId(String eventId);
}
