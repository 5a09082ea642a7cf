/*
 * A command holding one name; GreetingService.greet takes it and hands the same object back.
 */
package io.calteza.daysman.example;

import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;

public class GreetCommand extends CqrsCommand {
    private final String name;

    public GreetCommand(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
