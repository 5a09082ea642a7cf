/*
 * Stand-in for the io.naradrama prologue library: a command, query or event as a stream message,
 * its payload kept as JSON.
 */
package io.naradrama.prologue.domain.cqrs.broker;

import io.naradrama.prologue.domain.cqrs.DomainMessage;
import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;
import io.naradrama.prologue.util.json.JsonSerializable;
import io.naradrama.prologue.util.json.JsonUtil;

import java.sql.Timestamp;

public class StreamEventMessage extends AbstractStreamEventMessage implements JsonSerializable {
    private String payloadClass;
    private String payload;
    private String serviceName;

    public StreamEventMessage() {
    }

    public StreamEventMessage(DomainMessage message) {
        setId(message.getId());
        setDomainMessageType(message instanceof CqrsCommand ? DomainMessageType.CqrsCommand
                : message instanceof CqrsQuery ? DomainMessageType.CqrsQuery : DomainMessageType.CqrsEvent);
        setTimestamp(new Timestamp(System.currentTimeMillis()).toString());
        this.payloadClass = message.getClass().getName();
        this.payload = message.toJson();
        this.serviceName = message.getTraceHeader() == null ? null : message.getTraceHeader().getService();
    }

    public Object payloadObject() {
        try {
            return JsonUtil.fromJson(payload, Class.forName(payloadClass));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return toJson();
    }

    public String getPayloadClass() {
        return payloadClass;
    }

    public void setPayloadClass(String payloadClass) {
        this.payloadClass = payloadClass;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
