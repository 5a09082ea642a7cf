/*
 * Receives each GreetedEvent through its @DaysmanEventHandler method and logs the name with the
 * service from the event's trace header. Both mode tests wait for exactly this log line.
 */
package io.calteza.daysman.example;

import io.calteza.daysman.daysboy.event.DaysmanEventHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class GreetingHandler {
    private static final Logger log = LoggerFactory.getLogger(GreetingHandler.class);

    @DaysmanEventHandler
    public void on(GreetedEvent event) {
        log.info("GreetingHandler got GreetedEvent {} from {}", event.getName(), event.getTraceHeader().getService());
    }
}
