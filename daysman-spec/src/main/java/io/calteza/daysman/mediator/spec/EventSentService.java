package io.calteza.daysman.mediator.spec;

public interface EventSentService {
    /**
     * A send is reported with its sending service and event; its receipt by the sent id alone.
     */
    void notifySent(String baseSentId, String senderServiceName, String eventId);
    void notifyReceived(String eventSentId);
}
