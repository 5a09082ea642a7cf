/*
 * Sets up the in-process mode under the "default" or "test" profile. Its imports register the
 * in-memory event store, the transaction listener, the context utilities, the subscriber and the
 * aspect. The store, the event publisher and the subscriber are injected into fields and then
 * passed to the stream client built here. That stream client is the EventStreamService bean the
 * imported aspect receives through its constructor. The "local" profile does not activate this
 * class; it maps to the remote configuration instead.
 */
package io.calteza.daysman.daysboy.config;

import io.calteza.daysman.daysboy.aspect.DaysboyAspect;
import io.calteza.daysman.daysboy.event.ApplicationContextUtils;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.daysboy.mode.local.EventStreamLocalClient;
import io.calteza.daysman.daysboy.mode.local.EventSubscriptionLocalClient;
import io.calteza.daysman.daysboy.mode.local.LocalMemoryStreamEventStore;
import io.calteza.daysman.daysboy.mode.local.listener.TransactionListenerForLocal;
import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;

@Configuration
@Profile({DaysboyConfig.PROFILE_FOR_LOCAL_SERVER, DaysboyConfig.PROFILE_FOR_TEST})
@Import({
        LocalMemoryStreamEventStore.class,
        TransactionListenerForLocal.class,
        ApplicationContextUtils.class,
        EventSubscriber.class,
        DaysboyAspect.class
})
public class DaysboyLocalServerConfig implements DaysboyConfig {

    private static final Logger log = LoggerFactory.getLogger(DaysboyLocalServerConfig.class);

    // Filled from the LocalMemoryStreamEventStore bean registered by this class's own @Import.
    @Autowired
    private LocalMemoryStreamEventStore eventStore;
    @Autowired
    private ApplicationEventPublisher applicationEventPublisher;
    @Autowired
    private EventSubscriber eventSubscriber;

    @PostConstruct
    public void initialize() {
        log.info("Initialize local-server(PROFILE:" + PROFILE_FOR_LOCAL_SERVER + ")...");
    }

    // The local subscription client is built without arguments, so none of the injected fields
    // reach it.
    @Bean
    @Override
    public EventSubscriptionService eventSubscriptionService() {
        log.info("create LocalEventSubscriptionService...");
        return new EventSubscriptionLocalClient();
    }

    // Combines the store, the publisher and the subscriber.
    @Bean
    @Override
    public EventStreamService eventStreamService() {
        log.info("create LocalEventStreamService...");
        return new EventStreamLocalClient(eventStore, applicationEventPublisher, eventSubscriber);
    }
}
