/*
 * Holds one stream event message in a Couchbase document, with its message type and its other
 * fields kept as strings. Data moves between this class and StreamEventMessage through
 * bean-property copying, which pairs properties by matching name. Equality and the hash code
 * depend only on id. The class also reads itself from JSON and writes itself to JSON.
 */
package io.calteza.daysman.daysboy.store.couchbase.document;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.util.json.JsonSerializable;
import io.naradrama.prologue.util.json.JsonUtil;

import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.data.couchbase.core.mapping.Document;

@Document
public class LocalStreamEventCBDoc implements JsonSerializable {
    private String id;
    private DomainMessageType domainMessageType;
    private String timestamp;
    private String payloadClass;
    private String payload;
    private String serviceName;

    public LocalStreamEventCBDoc() {
    }

    /**
     * copyProperties only copies a property that has a getter on the source and a setter here with
     * the same name and an assignable type. Any other property stays null, so a new field needs
     * both accessors.
     */
    public LocalStreamEventCBDoc(StreamEventMessage streamEvent) {
        BeanUtils.copyProperties(streamEvent, this);
    }

    /**
     * JsonUtil parses the text into this class, which makes this the reverse of the toJson output
     * that toString returns.
     */
    public static LocalStreamEventCBDoc fromJson(String json) {
        return JsonUtil.fromJson(json, LocalStreamEventCBDoc.class);
    }

    public StreamEventMessage toDomain() {
        StreamEventMessage streamEvent = new StreamEventMessage();
        // The copy runs in the other direction under the same name-matching rule. Any message
        // property with no counterpart here keeps the value a new message gives it.
        BeanUtils.copyProperties(this, streamEvent);
        return streamEvent;
    }

    @Override
    public boolean equals(Object target) {
        if (this == target) return true;
        if (target == null || getClass() != target.getClass()) return false;
        LocalStreamEventCBDoc entity = (LocalStreamEventCBDoc) target;
        // Two documents with the same id are equal even when their payloads differ. Two documents
        // whose ids are both null are also equal.
        return Objects.equals(id, entity.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // The JSON text includes the whole payload, so a large event produces a long log line.
        return this.toJson();
    }

    public String getId() {
        return id;
    }

    public DomainMessageType getDomainMessageType() {
        return domainMessageType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPayloadClass() {
        return payloadClass;
    }

    public String getPayload() {
        return payload;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDomainMessageType(DomainMessageType domainMessageType) {
        this.domainMessageType = domainMessageType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPayloadClass(String payloadClass) {
        this.payloadClass = payloadClass;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
