/*
 * Stand-in for the io.naradrama prologue library.
 */
package io.naradrama.prologue.domain.cqrs.broker;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;

public abstract class AbstractStreamEventMessage {
    private String id;
    private DomainMessageType domainMessageType;
    private String timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DomainMessageType getDomainMessageType() {
        return domainMessageType;
    }

    public void setDomainMessageType(DomainMessageType domainMessageType) {
        this.domainMessageType = domainMessageType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
