/*
 * Declares a single request keyed by a consumer's id, host and port.
 */
package io.calteza.daysman.mediator.spec;

public interface EventControlService {
    void requestUnreceivedEvent(String consumerId, String consumerHost, int consumerPort);
}
