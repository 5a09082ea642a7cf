/*
 * Stand-in for the io.naradrama prologue library: a read window of offset and limit.
 */
package io.naradrama.prologue.domain;

public class Offset {
    private final int offset;
    private final int limit;

    public Offset(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public int page() {
        return offset / limit;
    }

    public int limit() {
        return limit;
    }
}
