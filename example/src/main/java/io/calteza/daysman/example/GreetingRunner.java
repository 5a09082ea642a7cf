/*
 * Runs once the application has started. It greets the non-option arguments one at a time in
 * command-line order, and only then reads the stream.
 */
package io.calteza.daysman.example;

import io.calteza.daysman.mediator.spec.EventStreamService;
import io.naradrama.prologue.domain.Offset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * Greets each name given on the command line (options aside), then lists what the service has produced.
 */
@Component
public class GreetingRunner implements ApplicationRunner {
    private static final Logger log = LoggerFactory.getLogger(GreetingRunner.class);

    private final GreetingService greetingService;
    private final EventStreamService eventStreamService;

    public GreetingRunner(GreetingService greetingService, EventStreamService eventStreamService) {
        this.greetingService = greetingService;
        this.eventStreamService = eventStreamService;
    }

    @Override
    public void run(ApplicationArguments args) {
        // Options such as --x=y are left out; with no plain arguments nothing is greeted, but the
        // stream is still logged.
        for (String name : args.getNonOptionArgs()) {
            greetingService.greet(new GreetCommand(name));
        }
        // Reads from the start and returns at most ten messages, so any later ones are not in the
        // log.
        log.info("Produced: {}", eventStreamService.loadAll(new Offset(0, 10)));
    }
}
