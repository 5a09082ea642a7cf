/*
 * Stand-in for the io.naradrama prologue library.
 */
package io.naradrama.prologue.domain.cqrs.command;

import java.util.List;

public class CommandResponse {
    private List<String> entityIds;
    private boolean result;

    public List<String> getEntityIds() {
        return entityIds;
    }

    public boolean isResult() {
        return result;
    }
}
