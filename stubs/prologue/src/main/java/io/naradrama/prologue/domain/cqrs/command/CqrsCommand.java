/*
 * Stand-in for the io.naradrama prologue library: the base of a service's commands.
 */
package io.naradrama.prologue.domain.cqrs.command;

import io.naradrama.prologue.domain.cqrs.DomainMessage;
import io.naradrama.prologue.domain.cqrs.FailureMessage;

import java.sql.Timestamp;

public abstract class CqrsCommand extends DomainMessage {
    private CqrsCommandType cqrsCommandType;
    private long waitingTime;
    private boolean requestFailed;
    private FailureMessage failureMessage;
    private CommandResponse commandResponse;

    public CqrsCommandType getCqrsCommandType() {
        return cqrsCommandType;
    }

    public String genRequestTimestamp() {
        return new Timestamp(System.currentTimeMillis()).toString();
    }

    public long getWaitingTime() {
        return waitingTime;
    }

    public boolean isRequestFailed() {
        return requestFailed;
    }

    public FailureMessage getFailureMessage() {
        return failureMessage;
    }

    public CommandResponse getCommandResponse() {
        return commandResponse;
    }
}
