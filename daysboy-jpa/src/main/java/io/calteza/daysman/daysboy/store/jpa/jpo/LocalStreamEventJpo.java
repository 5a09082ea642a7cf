/*
 * A JPA entity that holds one stream event message as a row of the LOCAL_STREAM_EVENT table.
 * BeanUtils copies properties by name in both directions between the entity and
 * StreamEventMessage, so the field names here must match the message's property names. Equality
 * and hashing use only the id.
 */
package io.calteza.daysman.daysboy.store.jpa.jpo;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.util.json.JsonSerializable;
import io.naradrama.prologue.util.json.JsonUtil;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.springframework.beans.BeanUtils;

@Entity
@Table(name = "LOCAL_STREAM_EVENT")
public class LocalStreamEventJpo implements JsonSerializable {
    /**
     * No generator is declared, so the id always comes from the copied message.
     */
    @Id
    private String id;

    /**
     * Stored as the constant's name, so renaming a constant leaves older rows unreadable.
     */
    @Enumerated(value = EnumType.STRING)
    private DomainMessageType domainMessageType;
    protected String timestamp;
    private String payloadClass;
    /**
     * A TEXT column, so the payload is not held to a short varchar length.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String payload;
    private String serviceName;

    public LocalStreamEventJpo(StreamEventMessage streamEvent) {
        // Only properties with a matching name and a compatible type are copied, and the rest stay
        // null.
        BeanUtils.copyProperties(streamEvent, this);
    }

    public static LocalStreamEventJpo fromJson(String json) {
        return JsonUtil.fromJson(json, LocalStreamEventJpo.class);
    }

    public StreamEventMessage toDomain() {
        StreamEventMessage streamEvent = new StreamEventMessage();
        BeanUtils.copyProperties(this, streamEvent);
        return streamEvent;
    }

    @Override
    public boolean equals(Object target) {
        if (this == target)
            return true;
        // Comparing getClass means an instance of a subclass is never equal to a plain instance.
        if (target == null || getClass() != target.getClass())
            return false;

        LocalStreamEventJpo entity = (LocalStreamEventJpo) target;
        // Two entities whose ids are both null count as equal.
        return Objects.equals(this.id, entity.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return toJson();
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

    /**
     * JPA needs a no-argument constructor to build entities when it loads rows.
     */
    public LocalStreamEventJpo() {
    }
}
