/*
 * Stand-in for the io.naradrama prologue library: the base of a service's events.
 */
package io.naradrama.prologue.domain.cqrs.event;

import io.naradrama.prologue.domain.cqrs.DomainMessage;

import java.sql.Timestamp;

public abstract class CqrsEvent extends DomainMessage {
    private CqrsEventType cqrsEventType;
    private String commandId;
    private String producedTimestamp;

    protected CqrsEvent() {
        this.producedTimestamp = new Timestamp(System.currentTimeMillis()).toString();
    }

    public CqrsEventType getCqrsEventType() {
        return cqrsEventType;
    }

    public String getCommandId() {
        return commandId;
    }

    public String getProducedTimestamp() {
        return producedTimestamp;
    }
}
