/*
 * Entity recording that a consumer, given by id, host and port, subscribes to a serviceId. The
 * four-argument constructor assigns a random UUID as the entity id. The id-only constructor leaves
 * the four fields unset, so the setters fill them later. toString and fromJson convert through
 * JSON, using the inherited toJson and JsonUtil.
 */
package io.calteza.daysman.mediator.spec.domain;

import io.naradrama.prologue.domain.ddd.DomainEntity;
import io.naradrama.prologue.util.json.JsonUtil;

import java.util.UUID;

public class Subscription extends DomainEntity {
    private String consumerId;
    private String consumerHost;
    private int consumerPort;
    private String serviceId;

    public Subscription(String id) {
        super(id);
    }

    public Subscription(String consumerId, String consumerHost, int consumerPort, String serviceId) {
        // A fresh random UUID on every call, so two subscriptions built from identical arguments
        // still get distinct ids.
        super(UUID.randomUUID().toString());
        this.consumerId = consumerId;
        this.consumerHost = consumerHost;
        this.consumerPort = consumerPort;
        this.serviceId = serviceId;
    }

    public String toString() {
        return toJson();
    }

    /**
     * Counterpart of toString: rebuilds a Subscription from its JSON form through JsonUtil.
     */
    public static Subscription fromJson(String json) {
        return JsonUtil.fromJson(json, Subscription.class);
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

    public String getServiceId() {
        return serviceId;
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

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
