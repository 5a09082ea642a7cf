/*
 * Redis-mapped copy of a stream event message, stored under the LOCAL_STREAM_EVENT keyspace and
 * keyed by id. Bean property copying moves values between this hash and the message in both
 * directions. Only properties whose names match on both sides survive the round trip, and equality
 * and hashing depend on id alone.
 */
package io.calteza.daysman.daysboy.store.redis.hash;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.util.json.JsonSerializable;
import io.naradrama.prologue.util.json.JsonUtil;

import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.RedisHash;

@RedisHash("LOCAL_STREAM_EVENT")
public class LocalStreamEventHash implements JsonSerializable {

    /**
     * Spring Data picks up a field named id as the entity identifier, so this value forms the
     * Redis key within the keyspace.
     */
    private String id;
    private DomainMessageType domainMessageType;
    private String timestamp;
    private String payloadClass;
    private String payload;
    private String serviceName;

    public LocalStreamEventHash(StreamEventMessage localStreamEvent) {
        // Only readable message properties with a matching setter here are copied, and any other
        // message property is dropped.
        BeanUtils.copyProperties(localStreamEvent, this);
    }

    public static LocalStreamEventHash fromJson(String json) {
        return JsonUtil.fromJson(json, LocalStreamEventHash.class);
    }

    public StreamEventMessage toDomain() {
        StreamEventMessage localStreamEvent = new StreamEventMessage();
        // The copy runs in reverse, so the rebuilt message carries just these six values.
        BeanUtils.copyProperties(this, localStreamEvent);

        return localStreamEvent;
    }

    @Override
    public boolean equals(Object target) {
        if (this == target) return true;
        if (target == null || getClass() != target.getClass()) return false;
        LocalStreamEventHash
                entity = (LocalStreamEventHash) target;
        // Two hashes with the same id are equal even when their payload or other fields differ.
        return Objects.equals(id, entity.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Logging or printing a hash produces its JSON text through the JsonSerializable toJson
        // method.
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
     * Spring Data's mapping rebuilds stored hashes through this no-argument constructor and the
     * setters.
     */
    public LocalStreamEventHash() {
    }
}
