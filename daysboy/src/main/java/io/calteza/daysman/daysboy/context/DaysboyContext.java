/*
 * Keeps the current thread's trace header in a ThreadLocal, so later code on the same thread can
 * read the header that an earlier call stored.
 */
package io.calteza.daysman.daysboy.context;

import io.naradrama.prologue.domain.cqrs.TraceHeader;

public class DaysboyContext {
    private static final ThreadLocal<TraceHeader> threadLocal = new ThreadLocal<>();

    public static void setTraceHeader(TraceHeader traceHeader) {
        threadLocal.set(traceHeader);
    }

    public static TraceHeader getTraceHeader() {
        return threadLocal.get();
    }

    protected static void clearTraceHeader() {
        threadLocal.remove();
    }
}
