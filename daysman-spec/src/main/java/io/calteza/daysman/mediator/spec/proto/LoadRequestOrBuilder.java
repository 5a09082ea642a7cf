package io.calteza.daysman.mediator.spec.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to a LoadRequest or its builder; getIdBytes gives id as UTF-8.
 */
public interface LoadRequestOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The id.
     */
    String getId();
    /**
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();
}
