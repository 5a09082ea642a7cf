/*
 * Application service that the example's runner and tests call to greet. Each call produces one
 * GreetedEvent inside a transaction and returns the command unchanged.
 */
package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.config.Daysboy;
import io.calteza.daysman.mediator.spec.EventStreamService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GreetingService {
    private final EventStreamService eventStreamService;

    public GreetingService(EventStreamService eventStreamService) {
        this.eventStreamService = eventStreamService;
    }

    /**
     * Produces a GreetedEvent; DaysboyAspect then publishes the command it returns.
     */
    @Daysboy
    @Transactional
    public GreetCommand greet(GreetCommand command) {
        // When the surrounding transaction rolls back, the tests expect this message never to
        // reach the handler.
        eventStreamService.produce(new GreetedEvent(command.getName()));
        return command;
    }
}
