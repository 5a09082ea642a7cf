/*
 * The MongoDB form of a stream event message, kept in the LOCAL_STREAM_EVENT collection. Data
 * moves between the two forms by copying same-named bean properties with BeanUtils in both
 * directions, so a property carries over only when its name and type match on both sides.
 * Identity, hashing and equality rest on id alone, and toString renders the whole document as
 * JSON.
 */
package io.calteza.daysman.daysboy.store.mongo.document;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.util.json.JsonSerializable;
import io.naradrama.prologue.util.json.JsonUtil;

import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "LOCAL_STREAM_EVENT")
public class LocalStreamEventDoc implements JsonSerializable {

    /**
     * Spring Data maps a field named id to Mongo's _id, and equals and hashCode use only this
     * field.
     */
    private String id;
    private DomainMessageType domainMessageType;
    private String timestamp;

    private String payloadClass;
    private String payload;
    private String serviceName;

    public LocalStreamEventDoc(StreamEventMessage streamEvent) {
        // copyProperties reads each getter on the message and calls the matching setter here; a
        // property missing or typed differently on either side is skipped silently and stays null.
        BeanUtils.copyProperties(streamEvent, this);
    }

    public static LocalStreamEventDoc fromJson(String json) {
        return JsonUtil.fromJson(json, LocalStreamEventDoc.class);
    }

    public StreamEventMessage toDomain() {
        StreamEventMessage streamEvent = new StreamEventMessage();
        // This is the reverse of the constructor's copy, so the same name and type match decides
        // which fields come back.
        BeanUtils.copyProperties(this, streamEvent);
        return streamEvent;
    }

    @Override
    public boolean equals(Object target) {
        if (this == target)
            return true;
        if (target == null || getClass() != target.getClass())
            return false;
        LocalStreamEventDoc entity = (LocalStreamEventDoc) target;

        // Two documents that both have a null id compare equal, because Objects.equals treats two
        // nulls as equal.
        return Objects.equals(this.id, entity.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so documents equal by id land in the
        // same hash bucket.
        return Objects.hash(this.id);
    }

    @Override
    public String toString() {
        // The JSON includes the full payload string, so logging a document prints its whole
        // content.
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
     * Gives mapping and JSON reading a way to create an empty instance before they fill in its
     * fields.
     */
    public LocalStreamEventDoc() {}
}
