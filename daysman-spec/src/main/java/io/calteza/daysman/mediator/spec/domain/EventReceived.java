package io.calteza.daysman.mediator.spec.domain;

/**
 * A record of daysman's own store; daysboy names it and reads none of it.
 */
public class EventReceived {
}
