/*
 * Persistence contract for subscriptions, keyed by id and also matched by consumer, service,
 * version and method.
 */
package io.calteza.daysman.mediator.spec.store;

import io.calteza.daysman.mediator.spec.domain.Subscription;

import java.util.List;

public interface SubscriptionStore {

    String save(Subscription subscription);

    Subscription load(String subscriptionId);

    List<Subscription> loadAll();

    List<Subscription> loadByServiceId(String serviceId);

    List<Subscription> loadByConsumerId(String consumerId);

    /**
     * Tests whether a subscription exists for one consumer, service, version and method
     * combination, without returning it.
     */
    boolean exist(String consumer, String service, int version, String method);

    Subscription loadByConsumerAndServiceId(String consumerId, String serviceId, int version, String method);

    void delete(String subscriptionId);
}
