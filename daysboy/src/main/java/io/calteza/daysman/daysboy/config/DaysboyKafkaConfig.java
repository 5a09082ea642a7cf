/*
 * Builds the Kafka wiring daysboy uses while this configuration's profile is active. A
 * String-to-String KafkaTemplate sends, and the listener container factory consumes, both pointed
 * at the bootstrap address from DaysboyConfigProperties. The same properties give the host and
 * port for the subscription and sent-report clients. The stream client is assembled from the
 * application's LocalStreamEventStore, the event publisher, the template and the CDC flag.
 */
package io.calteza.daysman.daysboy.config;

import io.calteza.daysman.daysboy.aspect.DaysboyAspect;
import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.daysboy.event.ApplicationContextUtils;
import io.calteza.daysman.daysboy.event.EventSubscriber;
import io.calteza.daysman.daysboy.mode.kafka.EventSentKafkaClient;
import io.calteza.daysman.daysboy.mode.kafka.EventStreamKafkaClient;
import io.calteza.daysman.daysboy.mode.kafka.EventSubscriptionKafkaClient;
import io.calteza.daysman.daysboy.mode.kafka.consumer.KafkaConsumer;
import io.calteza.daysman.daysboy.mode.kafka.listener.TransactionListenerForKafka;
import io.calteza.daysman.daysboy.store.LocalStreamEventStore;
import io.calteza.daysman.mediator.spec.EventSentService;
import io.calteza.daysman.mediator.spec.EventStreamService;
import io.calteza.daysman.mediator.spec.EventSubscriptionService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;
import org.springframework.kafka.annotation.EnableKafka;
import org.springframework.kafka.config.ConcurrentKafkaListenerContainerFactory;
import org.springframework.kafka.core.DefaultKafkaConsumerFactory;
import org.springframework.kafka.core.DefaultKafkaProducerFactory;
import org.springframework.kafka.core.KafkaTemplate;

/**
 * Active under every profile but default, local and test (k8s is the one named for it). Messages
 * go through Kafka at nara.daysman.bootstrap-address; subscriptions and sent reports go to daysman
 * over gRPC. It imports DaysboyAspect, whose argument check applies under these profiles.
 */
@Configuration
@Profile(DaysboyConfig.PROFILE_FOR_EXCLUDE_LOCAL_REMOTE)
@EnableKafka
@EnableConfigurationProperties(value = {
        DaysboyConfigProperties.class
})
@Import({
        // @Import registers each listed class as a bean whenever this configuration is active, so
        // the listener, consumer, subscriber and aspect come and go with this profile.
        TransactionListenerForKafka.class,
        KafkaConsumer.class,
        EventSubscriber.class,
        ApplicationContextUtils.class,
        DaysboyAspect.class
})
public class DaysboyKafkaConfig implements DaysboyConfig {

    private static final Logger log = LoggerFactory.getLogger(DaysboyKafkaConfig.class);

    // Read by every bean method below for the bootstrap address, the daysman host and port, and
    // the CDC flag.
    private final DaysboyConfigProperties properties;
    // Provided by the application, as for the remote mode.
    private final LocalStreamEventStore localStreamEventStore;
    // Handed to EventStreamKafkaClient; KafkaModeTest checks that in CDC mode the client saves to
    // the store and publishes nothing through it.
    private final ApplicationEventPublisher applicationEventPublisher;

    // Constructor injection: the context must hold a LocalStreamEventStore bean (StoreConfig
    // supplies one in the example), or this configuration cannot be created and startup fails.
    public DaysboyKafkaConfig(DaysboyConfigProperties properties, LocalStreamEventStore localStreamEventStore, ApplicationEventPublisher applicationEventPublisher) {
        this.properties = properties;
        this.localStreamEventStore = localStreamEventStore;
        this.applicationEventPublisher = applicationEventPublisher;
    }

    @PostConstruct
    public void initialize() {
        // PROFILE_FOR_KAFKA is joined into the pattern text itself, so the one {} placeholder
        // still receives the bootstrap address.
        log.info("Initialize daysman-kafka(PROFILE:" + PROFILE_FOR_KAFKA + ")... bootstrap:{}", properties.getBootstrapAddress());
    }

    @Bean
    public KafkaTemplate<String, String> kafkaTemplate() {
        Map<String, Object> config = new HashMap<>();
        // Producer and consumer read the same bootstrap address, so sending and listening use one
        // broker list.
        config.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, properties.getBootstrapAddress());
        // Keys and values are plain strings, matching the StringDeserializer pair in the consumer
        // factory below.
        config.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class);
        config.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class);
        // The producer factory is not a bean of its own; only the template that wraps it is
        // registered.
        return new KafkaTemplate<>(new DefaultKafkaProducerFactory<>(config));
    }

    @Bean
    public ConcurrentKafkaListenerContainerFactory<String, String> kafkaListenerContainerFactory() {
        Map<String, Object> config = new HashMap<>();
        config.put(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, properties.getBootstrapAddress());
        config.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class);
        config.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class);
        // A new group reads its topics from the start, so nothing sent before it joined is missed.
        config.put(ConsumerConfig.AUTO_OFFSET_RESET_CONFIG, "earliest");
        // No concurrency is set, so each listener container runs a single consumer.
        ConcurrentKafkaListenerContainerFactory<String, String> factory = new ConcurrentKafkaListenerContainerFactory<>();
        factory.setConsumerFactory(new DefaultKafkaConsumerFactory<>(config));
        return factory;
    }

    @Bean
    @Override
    public EventSubscriptionService eventSubscriptionService() {
        log.info("create EventSubscriptionKafkaClient... host:{}, port:{}", properties.getServiceHost(), properties.getServicePort());
        // Subscription calls go to daysman at serviceHost and servicePort; KafkaModeTest points
        // the port at its in-process daysman server.
        return new EventSubscriptionKafkaClient(properties.getServiceHost(), properties.getServicePort());
    }

    @Bean
    public EventSentService eventSentService() {
        log.info("create EventSentKafkaClient... host:{}, port:{}", properties.getServiceHost(), properties.getServicePort());
        // Sent and received reports use the same daysman host and port as subscriptions.
        return new EventSentKafkaClient(properties.getServiceHost(), properties.getServicePort());
    }

    @Bean
    @Override
    public EventStreamService eventStreamService() {
        log.info("create EventStreamKafkaClient... cdcMode:{}", properties.isCdcMode());
        // This class is a full @Configuration, so calling kafkaTemplate() here returns the
        // container's single template bean rather than building a second producer. The CDC flag is
        // passed both inside properties and as its own argument.
        return new EventStreamKafkaClient(localStreamEventStore, applicationEventPublisher, kafkaTemplate(), properties, properties.isCdcMode());
    }
}
