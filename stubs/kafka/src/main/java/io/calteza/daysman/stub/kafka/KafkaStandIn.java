/*
 * Stand-in for a Kafka broker, which can't be installed here: spring-kafka-test's embedded broker,
 * with its ZooKeeper, on a port of this machine (9092 by default).
 */
package io.calteza.daysman.stub.kafka;

import org.springframework.kafka.test.EmbeddedKafkaBroker;

public class KafkaStandIn {
    public static void main(String[] args) throws InterruptedException {
        EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1)
                .kafkaPorts(args.length > 0 ? Integer.parseInt(args[0]) : 9092);
        broker.afterPropertiesSet();
        System.out.println("Kafka stand-in at " + broker.getBrokersAsString());
        Thread.currentThread().join();
    }
}
