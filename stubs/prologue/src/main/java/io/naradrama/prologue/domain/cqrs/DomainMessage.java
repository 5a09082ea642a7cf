/*
 * Stand-in for the io.naradrama prologue library: the base of commands, queries and events.
 */
package io.naradrama.prologue.domain.cqrs;

import io.naradrama.prologue.util.json.JsonSerializable;

import java.util.UUID;

public abstract class DomainMessage implements JsonSerializable {
    private String id;
    private TraceHeader traceHeader;

    protected DomainMessage() {
        this.id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TraceHeader getTraceHeader() {
        return traceHeader;
    }

    public void setTraceHeader(TraceHeader traceHeader) {
        this.traceHeader = traceHeader;
    }
}
