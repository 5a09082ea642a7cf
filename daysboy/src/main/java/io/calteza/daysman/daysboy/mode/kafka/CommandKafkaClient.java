/*
 * Implements CommandService for the Kafka mode, where listen receives each command as a
 * StreamEventMessage.
 */
package io.calteza.daysman.daysboy.mode.kafka;

import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.calteza.daysman.mediator.spec.CommandService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class CommandKafkaClient implements CommandService {
    public CommandKafkaClient() {

    }

    @Override
    public void listen(StreamEventMessage command) {
    }
}
