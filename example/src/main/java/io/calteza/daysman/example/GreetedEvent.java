/*
 * The event GreetingService produces per name; GreetingHandler logs its name and the sending
 * service.
 */
package io.calteza.daysman.example;

import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;

public class GreetedEvent extends CqrsEvent {
    private final String name;

    public GreetedEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
