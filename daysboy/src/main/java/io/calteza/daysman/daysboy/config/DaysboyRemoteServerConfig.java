/*
 * Sets up the client mode under the "local" profile, talking to a separate service. It enables
 * binding of DaysboyConfigProperties and imports the transaction listener, the consumer, the
 * subscriber and the context utilities. Its constructor needs a LocalStreamEventStore bean, which
 * this class does not import. The properties supply the host and port of the subscription client,
 * which is built here. The consumer, the local store and the event publisher feed the stream
 * client. Once construction is done, an InitRequester is started with the subscription client and
 * the same properties.
 */
package io.calteza.daysman.daysboy.config;

import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.daysboy.event.ApplicationContextUtils;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.daysboy.mode.remote.EventStreamRemoteClient;
import io.calteza.daysman.daysboy.mode.remote.EventSubscriptionRemoteClient;
import io.calteza.daysman.daysboy.mode.remote.consumer.DaysmanConsumer;
import io.calteza.daysman.daysboy.mode.remote.listener.TransactionListenerForClient;
import io.calteza.daysman.daysboy.mode.remote.worker.InitRequester;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;

@Configuration
@Profile(DaysboyConfig.PROFILE_FOR_REMOTE_SERVER)
@EnableConfigurationProperties(value = {
        DaysboyConfigProperties.class
})
@Import({
        TransactionListenerForClient.class,
        DaysmanConsumer.class,
        EventSubscriber.class,
        ApplicationContextUtils.class
})
public class DaysboyRemoteServerConfig implements DaysboyConfig {

    private static final Logger log = LoggerFactory.getLogger(DaysboyRemoteServerConfig.class);

    private final DaysboyConfigProperties properties;
    private final DaysmanConsumer daysmanConsumer;
    private final LocalStreamEventStore localStreamEventStore;
    private final ApplicationEventPublisher applicationEventPublisher;

    public DaysboyRemoteServerConfig(DaysboyConfigProperties properties, DaysmanConsumer daysmanConsumer, LocalStreamEventStore localStreamEventStore, ApplicationEventPublisher applicationEventPublisher) {
        this.properties = properties;
        this.daysmanConsumer = daysmanConsumer;
        this.localStreamEventStore = localStreamEventStore;
        this.applicationEventPublisher = applicationEventPublisher;
    }

    // Runs after the constructor has stored the bound properties, so the requester sees the
    // configured host, port and subscriptions. Because this is a full @Configuration class, the
    // call to eventSubscriptionService() is routed through Spring and returns the container's
    // singleton rather than a second client.
    @PostConstruct
    public void initialize() {
        log.info("Initialize daysman-client(PROFILE:" + PROFILE_FOR_REMOTE_SERVER+ ")...");
        new InitRequester(eventSubscriptionService(), properties).start();
    }

    @Bean
    @Override
    public EventSubscriptionService eventSubscriptionService() {
        log.info("create EventSubscriptionDaysmanClient... host:{}, port:{}", properties.getServiceHost(), properties.getServicePort());
        return new EventSubscriptionRemoteClient(properties.getServiceHost(), properties.getServicePort());
    }

    @Bean
    @Override
    public EventStreamService eventStreamService() {
        log.info("create EventStreamDaysmanClient...");
        return new EventStreamRemoteClient(daysmanConsumer, localStreamEventStore, applicationEventPublisher);
    }
}
