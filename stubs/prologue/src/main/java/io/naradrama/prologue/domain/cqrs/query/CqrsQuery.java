/*
 * Stand-in for the io.naradrama prologue library: the base of a service's queries, answered with a T.
 */
package io.naradrama.prologue.domain.cqrs.query;

import io.naradrama.prologue.domain.cqrs.DomainMessage;
import io.naradrama.prologue.domain.cqrs.FailureMessage;

import java.sql.Timestamp;

public abstract class CqrsQuery<T> extends DomainMessage {
    private CqrsQueryType cqrsQueryType;
    private long waitingTime;
    private boolean requestFailed;
    private FailureMessage failureMessage;

    public CqrsQueryType getCqrsQueryType() {
        return cqrsQueryType;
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
}
