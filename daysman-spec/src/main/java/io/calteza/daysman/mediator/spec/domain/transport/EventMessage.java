/*
 * Flattens a StreamEventMessage into one serializable record. It holds the message's id, type,
 * timestamp, payload and service name, plus fields copied from the payload object when that object
 * is a CqrsEvent, CqrsCommand or CqrsQuery, and two caller-supplied values, baseSentId and failed.
 * The constructor fills the common message fields first, then the stream fields, then one payload
 * branch; that branch may pull in trace-header, failure and command-response parts, each skipped
 * when null. toStreamEventMessage rebuilds only the six message fields, so the flattened CQRS,
 * trace and failure data stays in this record alone.
 */
package io.calteza.daysman.mediator.spec.domain.transport;

import io.naradrama.prologue.domain.cqrs.DomainMessageType;
import io.naradrama.prologue.domain.cqrs.FailureMessage;
import io.naradrama.prologue.domain.cqrs.TraceHeader;
import io.naradrama.prologue.domain.cqrs.broker.AbstractStreamEventMessage;
import io.naradrama.prologue.domain.cqrs.broker.StreamEventMessage;
import io.naradrama.prologue.domain.cqrs.command.CommandResponse;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommand;
import io.naradrama.prologue.domain.cqrs.command.CqrsCommandType;
import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;
import io.naradrama.prologue.domain.cqrs.event.CqrsEventType;
import io.naradrama.prologue.domain.cqrs.query.CqrsQuery;
import io.naradrama.prologue.domain.cqrs.query.CqrsQueryType;
import io.naradrama.prologue.util.json.JsonSerializable;

import java.sql.Timestamp;
import java.util.List;

public class EventMessage implements JsonSerializable {
    /* AbstractStreamEventMessage */
    private DomainMessageType domainMessageType;
    private String id;
    /**
     * Epoch milliseconds parsed with Timestamp.valueOf from the source timestamp string, in the
     * default time zone. A string not in yyyy-[m]m-[d]d hh:mm:ss[.f...] form makes the constructor
     * throw IllegalArgumentException.
     */
    private long time;

    /* StreamEventMessage */
    private String payloadClass;
    /**
     * The raw payload is kept alongside the flattened fields, which is what lets
     * toStreamEventMessage rebuild the message.
     */
    private String payload;
    private String serviceName;

    /* TraceHeader */
    private String traceId;
    /**
     * All trace fields stay null or 0 when the payload is a CqrsQuery or some other type, or when
     * the header is null, because only the event and command branches call fillByTraceHeader.
     */
    private String userId;
    private String parentService;
    private String service;
    private String parentMessage;
    private String message;
    private long traceTime;

    /* CqrsEvent */
    private CqrsEventType cqrsEventType;
    /**
     * Holds an event's command id, or a command's own id, so the meaning depends on which branch
     * filled it.
     */
    private String commandId;
    /**
     * Comes from the event's produced timestamp, or from genRequestTimestamp() for commands and
     * queries.
     */
    private String producedTimestamp;

    /* CqrsCommand */
    private CqrsCommandType cqrsCommandType;

    /* CqrsQuery */
    private CqrsQueryType cqrsQueryType;
    /**
     * Although grouped under CqrsQuery, this field and requestFailed are also filled from
     * commands.
     */
    private long waitingTime;
    private boolean requestFailed;

    /* FailureMessage */
    private String exceptionName;
    /**
     * The three exception fields are set only when a command or query carries a non-null
     * FailureMessage.
     */
    private String exceptionMessage;
    private String exceptionCode;

    /* CommandResponse */
    private List<String> responseEntityIds;
    /**
     * Filled for commands only; it stays false, and responseEntityIds stays null, when there is no
     * CommandResponse.
     */
    private boolean responseResult;

    /**
     * Supplied by the caller rather than read from the message.
     */
    private String baseSentId;
    private boolean failed;

    /**
     * Shorthand for a record with failed set to false.
     */
    public EventMessage(StreamEventMessage streamEventMessage, String baseSentId) {
        this(streamEventMessage, baseSentId, false);
    }

    public EventMessage(StreamEventMessage streamEventMessage, String baseSentId, boolean failed) {
        // The fill order puts the common and stream fields in place before any payload branch
        // runs. A null message fails at this first call.
        this.fillByAbstractStreamEventMessage(streamEventMessage);
        this.fillByStreamEventMessage(streamEventMessage);
        // If the payload object is none of the three CQRS types, every CQRS-specific field keeps
        // its default.
        this.fillByPayloadObject(streamEventMessage.payloadObject());

        this.baseSentId = baseSentId;
        this.failed = failed;
    }

    /**
     * Tests CqrsEvent, then CqrsCommand, then CqrsQuery, and only the first match fills anything.
     * A null payload matches none and changes nothing.
     */
    private void fillByPayloadObject(Object payloadObject) {
        if (payloadObject instanceof CqrsEvent) {
            this.fillByCqrsEvent((CqrsEvent) payloadObject);
        } else if (payloadObject instanceof CqrsCommand) {
            this.fillByCqrsCommand((CqrsCommand) payloadObject);
        } else if (payloadObject instanceof CqrsQuery) {
            this.fillByCqrsQuery((CqrsQuery<?>) payloadObject);
        }
    }

    private void fillByCqrsEvent(CqrsEvent cqrsEvent) {
        this.fillByTraceHeader(cqrsEvent.getTraceHeader());

        this.cqrsEventType = cqrsEvent.getCqrsEventType();
        this.commandId = cqrsEvent.getCommandId();
        this.producedTimestamp = cqrsEvent.getProducedTimestamp();
    }

    private void fillByCqrsCommand(CqrsCommand cqrsCommand) {
        this.fillByTraceHeader(cqrsCommand.getTraceHeader());

        this.commandId = cqrsCommand.getId();
        this.cqrsCommandType = cqrsCommand.getCqrsCommandType();
        // Commands get a generated request timestamp, not a produced one, in the same
        // producedTimestamp field that events use.
        this.producedTimestamp = cqrsCommand.genRequestTimestamp();
        this.waitingTime = cqrsCommand.getWaitingTime();
        this.requestFailed = cqrsCommand.isRequestFailed();

        // Both helpers return early on null, leaving their fields at defaults.
        this.fillByFailureMessage(cqrsCommand.getFailureMessage());
        this.fillByCommandResponse(cqrsCommand.getCommandResponse());
    }

    /**
     * Unlike the event and command branches, this one reads no trace header and sets no commandId.
     */
    private void fillByCqrsQuery(CqrsQuery<?> cqrsQuery) {
        this.cqrsQueryType = cqrsQuery.getCqrsQueryType();
        this.producedTimestamp = cqrsQuery.genRequestTimestamp();
        this.waitingTime = cqrsQuery.getWaitingTime();
        this.requestFailed = cqrsQuery.isRequestFailed();

        this.fillByFailureMessage(cqrsQuery.getFailureMessage());
    }

    private void fillByAbstractStreamEventMessage(AbstractStreamEventMessage abstractStreamEventMessage) {
        this.domainMessageType = abstractStreamEventMessage.getDomainMessageType();
        this.id = abstractStreamEventMessage.getId();
        // Sub-millisecond digits are dropped: a fraction of .123456 is stored as 123 ms.
        this.time = Timestamp.valueOf(abstractStreamEventMessage.getTimestamp()).getTime();
    }

    private void fillByStreamEventMessage(StreamEventMessage streamEventMessage) {
        this.payloadClass = streamEventMessage.getPayloadClass();
        this.payload = streamEventMessage.getPayload();
        this.serviceName = streamEventMessage.getServiceName();
    }

    private void fillByTraceHeader(TraceHeader traceHeader) {
        if (traceHeader == null) {
            return;
        }
        this.traceId = traceHeader.getTraceId();
        this.userId = traceHeader.getUserId();
        this.parentService = traceHeader.getParentService();
        this.service = traceHeader.getService();
        this.parentMessage = traceHeader.getParentMessage();
        this.message = traceHeader.getMessage();
        this.traceTime = traceHeader.getTime();
    }

    private void fillByFailureMessage(FailureMessage failureMessage) {
        if (failureMessage == null) {
            return;
        }
        this.exceptionName = failureMessage.getExceptionName();
        this.exceptionMessage = failureMessage.getExceptionMessage();
        this.exceptionCode = failureMessage.getExceptionCode();
    }

    private void fillByCommandResponse(CommandResponse commandResponse) {
        if (commandResponse == null) {
            return;
        }
        this.responseEntityIds = commandResponse.getEntityIds();
        this.responseResult = commandResponse.isResult();
    }

    /**
     * Builds a new message from only id, type, payload class, payload, timestamp and service name.
     * Trace, CQRS, failure, baseSentId and failed values are not carried over.
     */
    public StreamEventMessage toStreamEventMessage() {
        StreamEventMessage streamEventMessage = new StreamEventMessage();
        streamEventMessage.setId(this.id);
        streamEventMessage.setDomainMessageType(this.domainMessageType);
        streamEventMessage.setPayloadClass(this.payloadClass);
        streamEventMessage.setPayload(this.payload);
        // Converts the millisecond value back to a string in the default time zone, so a source
        // time of 10:15:30.123456 returns as 10:15:30.123.
        streamEventMessage.setTimestamp(new Timestamp(this.time).toString());
        streamEventMessage.setServiceName(this.serviceName);
        return streamEventMessage;
    }

    public DomainMessageType getDomainMessageType() {
        return domainMessageType;
    }

    public String getId() {
        return id;
    }

    /**
     * Epoch milliseconds, not the timestamp string that the source message carried.
     */
    public long getTime() {
        return time;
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

    public String getTraceId() {
        return traceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getParentService() {
        return parentService;
    }

    public String getService() {
        return service;
    }

    public String getParentMessage() {
        return parentMessage;
    }

    public String getMessage() {
        return message;
    }

    public long getTraceTime() {
        return traceTime;
    }

    public CqrsEventType getCqrsEventType() {
        return cqrsEventType;
    }

    public String getCommandId() {
        return commandId;
    }

    /**
     * Its origin depends on the payload type; see the field.
     */
    public String getProducedTimestamp() {
        return producedTimestamp;
    }

    public CqrsCommandType getCqrsCommandType() {
        return cqrsCommandType;
    }

    public CqrsQueryType getCqrsQueryType() {
        return cqrsQueryType;
    }

    /**
     * Zero unless a command or query filled it.
     */
    public long getWaitingTime() {
        return waitingTime;
    }

    public boolean isRequestFailed() {
        return requestFailed;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    /**
     * Null unless the payload was a command with a CommandResponse.
     */
    public List<String> getResponseEntityIds() {
        return responseEntityIds;
    }

    public boolean isResponseResult() {
        return responseResult;
    }

    /**
     * The caller-supplied value from the constructor, or from setBaseSentId.
     */
    public String getBaseSentId() {
        return baseSentId;
    }

    /**
     * False whenever the two-argument constructor was used, unless setFailed changes it.
     */
    public boolean isFailed() {
        return failed;
    }

    public void setDomainMessageType(DomainMessageType domainMessageType) {
        this.domainMessageType = domainMessageType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Expects epoch milliseconds, because toStreamEventMessage wraps this value in new
     * Timestamp(time).
     */
    public void setTime(long time) {
        this.time = time;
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

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setParentService(String parentService) {
        this.parentService = parentService;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setParentMessage(String parentMessage) {
        this.parentMessage = parentMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stored as given; nothing here relates it to time.
     */
    public void setTraceTime(long traceTime) {
        this.traceTime = traceTime;
    }

    public void setCqrsEventType(CqrsEventType cqrsEventType) {
        this.cqrsEventType = cqrsEventType;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public void setProducedTimestamp(String producedTimestamp) {
        this.producedTimestamp = producedTimestamp;
    }

    public void setCqrsCommandType(CqrsCommandType cqrsCommandType) {
        this.cqrsCommandType = cqrsCommandType;
    }

    public void setCqrsQueryType(CqrsQueryType cqrsQueryType) {
        this.cqrsQueryType = cqrsQueryType;
    }

    public void setWaitingTime(long waitingTime) {
        this.waitingTime = waitingTime;
    }

    public void setRequestFailed(boolean requestFailed) {
        this.requestFailed = requestFailed;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    /**
     * Stores the list reference it is given.
     */
    public void setResponseEntityIds(List<String> responseEntityIds) {
        this.responseEntityIds = responseEntityIds;
    }

    public void setResponseResult(boolean responseResult) {
        this.responseResult = responseResult;
    }

    public void setBaseSentId(String baseSentId) {
        this.baseSentId = baseSentId;
    }

    /**
     * The only way to change the flag after construction.
     */
    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /**
     * Leaves every field at its Java default; the setters then fill it field by field.
     */
    public EventMessage() {

    }
}
