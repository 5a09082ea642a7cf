/*
 * Stand-in for the io.naradrama prologue library: where a message comes from in a trace.
 */
package io.naradrama.prologue.domain.cqrs;

import java.util.UUID;

public class TraceHeader {
    private String traceId;
    private String userId;
    private String parentService;
    private String parentMessage;
    private String service;
    private String message;
    private long time;

    public TraceHeader() {
    }

    public TraceHeader(String userId) {
        this.traceId = UUID.randomUUID().toString();
        this.userId = userId;
        this.time = System.currentTimeMillis();
    }

    public TraceHeader(TraceHeader parent, String service, String message) {
        this.traceId = parent.getTraceId();
        this.userId = parent.getUserId();
        this.parentService = parent.getService();
        this.parentMessage = parent.getMessage();
        this.service = service;
        this.message = message;
        this.time = System.currentTimeMillis();
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParentService() {
        return parentService;
    }

    public void setParentService(String parentService) {
        this.parentService = parentService;
    }

    public String getParentMessage() {
        return parentMessage;
    }

    public void setParentMessage(String parentMessage) {
        this.parentMessage = parentMessage;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
