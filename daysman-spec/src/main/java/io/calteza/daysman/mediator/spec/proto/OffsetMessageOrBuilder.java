package io.calteza.daysman.mediator.spec.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read side shared by the message and its builder.
 */
public interface OffsetMessageOrBuilder extends MessageOrBuilder {

    /**
     * <code>int32 offset = 1;</code>
     */
    int getOffset();

    /**
     * <code>int32 limit = 2;</code>
     */
    int getLimit();
}
