/*
 * Builds trace headers for outgoing domain messages and events. The message variant of fillHeader
 * copies the message's own header, or starts an anonymous one when there is none. It stamps that
 * header with the service and the message class name, then stores it on the message and in
 * DaysboyContext for the current thread. The event variant reads that thread header back as its
 * parent, so it relies on the message variant having run earlier on the same thread.
 */
package io.calteza.daysman.daysboy.context;

import io.naradrama.prologue.domain.cqrs.DomainMessage;
import io.naradrama.prologue.domain.cqrs.TraceHeader;
import io.naradrama.prologue.domain.cqrs.event.CqrsEvent;

import java.util.Optional;

public class TraceHeaderController {
    private static final String ANONYMOUS = "anonymous";

    public TraceHeaderController() {

    }

    public void fillHeader(DomainMessage domainMessage, String service) {
        TraceHeader header
                = generate(domainMessage, service);
        domainMessage.setTraceHeader(header);
        DaysboyContext.setTraceHeader(header);
    }

    public void fillHeader(CqrsEvent event) {
        TraceHeader parentHeader = DaysboyContext.getTraceHeader();
        String service = parentHeader.getService();
        String message = event.getClass().getSimpleName();
        // When the event's class name equals the parent's message name, no new header is built and
        // the event keeps whatever header it already had.
        if (!message.equals(parentHeader.getMessage())) {
            TraceHeader traceHeader
                    = new TraceHeader(parentHeader, service, message);
            event.setTraceHeader(traceHeader);
        }
    }

    private TraceHeader generate(DomainMessage domainMessage, String service) {
        TraceHeader oldHeader = domainMessage.getTraceHeader();
        TraceHeader newHeader
                = oldHeader != null ? copy(oldHeader) : new TraceHeader(ANONYMOUS);
        // A null service keeps the service copied from the old header, or the one the anonymous
        // header starts with.
        newHeader.setService(Optional.ofNullable(service).orElse(newHeader.getService()));
        newHeader.setMessage(domainMessage.getClass().getSimpleName());
        return newHeader;
    }

    private TraceHeader copy(TraceHeader oldHeader) {
        TraceHeader header = new TraceHeader();
        header.setTraceId(oldHeader.getTraceId());
        header.setUserId(oldHeader.getUserId());
        header.setParentService(oldHeader.getParentService());
        header.setParentMessage(oldHeader.getParentMessage());
        header.setService(oldHeader.getService());
        header.setMessage(oldHeader.getMessage());
        header.setTime(oldHeader.getTime());
        return header;
    }
}
