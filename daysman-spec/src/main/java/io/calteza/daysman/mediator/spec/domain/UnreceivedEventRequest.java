/*
 * Mutable holder of a consumer's id, host and port, built either through the full constructor or
 * through the no-argument constructor plus setters. Its equals(String, String, int) is an overload
 * that compares against loose values and does not override Object.equals.
 */
package io.calteza.daysman.mediator.spec.domain;

public class UnreceivedEventRequest {
    private String consumerId;
    private String consumerHost;
    private int consumerPort;

    /**
     * Calls equals on this object's own fields, so it throws NullPointerException if consumerId or
     * consumerHost is still null, as after the no-argument constructor. Null arguments simply give
     * false.
     */
    public boolean equals(String consumerId, String consumerHost, int consumerPort) {
        return this.consumerId.equals(consumerId) && this.consumerHost.equals(consumerHost) && this.consumerPort == consumerPort;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getConsumerHost() {
        return consumerHost;
    }

    public int getConsumerPort() {
        return consumerPort;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setConsumerHost(String consumerHost) {
        this.consumerHost = consumerHost;
    }

    public void setConsumerPort(int consumerPort) {
        this.consumerPort = consumerPort;
    }

    public UnreceivedEventRequest() {
    }
    public UnreceivedEventRequest(String consumerId, String consumerHost, int consumerPort) {
        this.consumerId = consumerId;
        this.consumerHost = consumerHost;
        this.consumerPort = consumerPort;
    }
}
