/*
 * Serializes an EventMessage to JSON and sends it to the Kafka topic named by the configured id.
 * This is the same id the consumer side uses as its group id. The send is asynchronous: produce
 * returns without waiting, and the callback logs the outcome later without throwing anything back
 * to the caller.
 */
package io.calteza.daysman.daysboy.mode.kafka.producer;

import io.naradrama.prologue.util.json.JsonUtil;
import io.calteza.daysman.daysboy.config.properties.DaysboyConfigProperties;
import io.calteza.daysman.mediator.spec.domain.transport.EventMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.support.SendResult;
import org.springframework.stereotype.Service;
import org.springframework.util.concurrent.ListenableFuture;
import org.springframework.util.concurrent.ListenableFutureCallback;

@Service
public class KafkaProducer {
    private static final Logger log = LoggerFactory.getLogger(KafkaProducer.class);

    @Autowired
    private KafkaTemplate<String, String> kafkaTemplate;

    @Autowired
    private DaysboyConfigProperties properties;

    public void produce(EventMessage eventMessage) {
        // Every message goes to this one topic. No key is given, so the partition is left to the
        // producer's partitioner.
        String topic = properties.getId();
        ListenableFuture<SendResult<String, String>> future = kafkaTemplate.send(topic, eventMessage.toJson());
        future.addCallback(new ListenableFutureCallback<SendResult<String, String>>() {
            @Override
            public void onFailure(Throwable throwable) {
                log.error("send to kafka failed... {}", throwable.getMessage());
            }

            @Override
            public void onSuccess(SendResult<String, String> stringStringSendResult) {
                log.info("send to kafka success...");
            }
        });

        // This runs as soon as send returns, before either callback fires. The callback lines
        // report the broker's actual answer.
        log.info("Sent message to Kafka successfully. --> {}", JsonUtil.toPrettyJson(eventMessage));
    }

}
