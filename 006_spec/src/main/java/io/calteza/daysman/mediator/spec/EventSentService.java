package io.calteza.daysman.mediator.spec;

public interface EventSentService {
    /**
     * Sent is recorded per event and consumer host; received only per consumer.
     */
    void notifySent(String eventId, String consumerId, String ConsumerHost);
    void notifyReceived(String consumerId);
}
