/*
 * Manages subscriptions keyed by a consumer's id, host and port plus a serviceId. Lookups return
 * Subscription lists: findSubscribers by serviceId, findSubscriptions by consumerId.
 */
package io.calteza.daysman.mediator.spec;

import io.calteza.daysman.mediator.spec.domain.Subscription;

import java.util.List;

public interface EventSubscriptionService {
    void subscribe(String consumerId, String consumerHost, int consumerPort, String serviceId);
    void unsubscribe(String consumerId, String consumerHost, int consumerPort, String serviceId);
    List<Subscription> findSubscribers(String serviceId);
    List<Subscription> findSubscriptions(String consumerId);
}
