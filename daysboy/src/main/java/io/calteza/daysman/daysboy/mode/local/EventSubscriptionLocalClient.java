/*
 * Keeps subscriptions in a plain in-memory list, each identified by consumer id, host, port and
 * service id together. subscribe adds an entry only when none matches all four values, and
 * unsubscribe removes one matching entry. The two finders filter by service id or by consumer id.
 * The contents last only as long as this object.
 */
package io.calteza.daysman.daysboy.mode.local;

import io.calteza.daysman.mediator.spec.EventSubscriptionService;
import io.calteza.daysman.mediator.spec.domain.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventSubscriptionLocalClient implements EventSubscriptionService {
    private static final Logger log = LoggerFactory.getLogger(EventSubscriptionLocalClient.class);

    private List<Subscription> subscriptionStore = new ArrayList<>();

    @Override
    public void subscribe(String consumerId, String consumerHost, int consumerPort, String serviceId) {

        // Duplicates are judged on all four fields. The same consumer and service on a different
        // port counts as a new entry.
        boolean exists = subscriptionStore.stream()
            .anyMatch(s -> s.getConsumerId().equals(consumerId) && s.getConsumerHost().equals(consumerHost) && s.getConsumerPort() == consumerPort && s.getServiceId().equals(serviceId));
        if (exists) {
            log.info("Subscription already exists. {} {} {} {}", consumerId, consumerHost, consumerPort, serviceId);
            return;
        }

        subscriptionStore.add(new Subscription(consumerId, consumerHost, consumerPort, serviceId));
    }

    public void unsubscribe(String consumerId, String consumerHost, int consumerPort, String serviceId) {
        // findAny picks a matching entry, and List.remove then deletes the first element equal to
        // it. When nothing matches, the list is left unchanged.
        subscriptionStore.stream()
            .filter(s -> s.getConsumerId().equals(consumerId) && s.getConsumerHost().equals(consumerHost) && s.getConsumerPort() == consumerPort && s.getServiceId().equals(serviceId))
            .findAny().ifPresent(subscription -> subscriptionStore.remove(subscription));
    }

    public List<Subscription> findSubscribers(String serviceId) {
        // Returns a new list, which is empty for an unknown service id.
        return this.subscriptionStore.stream()
            .filter(s -> s.getServiceId().equals(serviceId))
            .collect(Collectors.toList());
    }

    public List<Subscription> findSubscriptions(String consumerId) {
        // Returns a new list, which is empty when the consumer has no subscriptions.
        return this.subscriptionStore.stream()
            .filter(s -> s.getConsumerId().equals(consumerId))
            .collect(Collectors.toList());
    }


}
