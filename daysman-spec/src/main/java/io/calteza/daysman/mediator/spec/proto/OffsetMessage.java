/*
 * Holds two int32 values, offset and limit, as an immutable protobuf message and converts it to
 * and from the protobuf wire format. Bytes enter through the static parseFrom and
 * parseDelimitedFrom methods, which hand them to the shared PARSER. The parser runs the
 * stream-reading constructor, which fills both fields and keeps any unrecognised fields so they
 * are written back out unchanged. New values are set on the mutable nested Builder, whose
 * buildPartial copies them into a fresh message. Serialized size and hash code are computed on
 * first request and cached in inherited fields, so an instance must not be altered once it has
 * been handed out.
 */
package io.calteza.daysman.mediator.spec.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OffsetMessage extends GeneratedMessageV3 implements OffsetMessageOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * The base constructor takes the builder's unknown fields; buildPartial copies the two int
     * values in right after this call.
     */
    private OffsetMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Both fields stay at 0, which proto3 treats as unset; DEFAULT_INSTANCE, newInstance and the
     * parsing constructor all start from this state.
     */
    private OffsetMessage() {
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new OffsetMessage();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tag/value pairs until the input ends. If a field number appears more than once, the
     * last value read overwrites the earlier ones.
     */
    private OffsetMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();

        // A null registry is rejected before any bytes are consumed, so nothing is read from the
        // stream in that case.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which is the normal way this loop
                // stops.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field number 1 shifted left three bits with wire type 0 (varint),
                    // that is, offset.
                    case 8: {
                        offset_ = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 (2 << 3 = 16) with wire type 0, that is, limit; a limit
                    // sent with any other wire type falls to the default branch instead.
                    case 16: {
                        limit_ = input.readInt32();
                        break;
                    }
                    default:
                        // Unrecognised fields are stored in unknownFields; parseUnknownField
                        // returns false on an end-group tag, which also ends this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so callers such as
            // Builder.mergeFrom can keep whatever fields were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);

        } finally {
            // Runs on success and on failure alike, so even a partial message has a built,
            // non-null unknownFields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return EventStream.internal_static_daysman_OffsetMessage_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this class and its Builder on first use; reflective
        // calls such as setField depend on this table.
        return EventStream.internal_static_daysman_OffsetMessage_fieldAccessorTable
                .ensureFieldAccessorsInitialized(OffsetMessage.class, OffsetMessage.Builder.class);
    }

    public static final int OFFSET_FIELD_NUMBER = 1;
    private int offset_;

    /**
     * <code>int32 offset = 1;</code>
     */
    @Override
    public int getOffset() {
        return offset_;
    }

    public static final int LIMIT_FIELD_NUMBER = 2;
    private int limit_;

    /**
     * <code>int32 limit = 2;</code>
     */
    @Override
    public int getLimit() {
        return limit_;
    }

    /**
     * Uses -1 for not yet checked, 1 for initialized and 0 for not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // The message has no required fields to check, so the first call records 1 and every call
        // returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Proto3 omits a zero field from the output, so an all-zero message with no unknown fields
        // writes no bytes at all.
        if (offset_ != 0) {
            output.writeInt32(1, offset_);
        }
        if (limit_ != 0) {
            output.writeInt32(2, limit_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; the cached value stays correct only
        // because the fields never change after the message is handed out.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (offset_ != 0) {
            // Example: offset 5 takes 1 tag byte plus 1 varint byte, 2 in total; limit 300 takes 1
            // plus 2, 3 in total, giving a size of 5. A negative int32 always takes 10 varint
            // bytes.
            size += CodedOutputStream.computeInt32Size(1, offset_);
        }
        if (limit_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, limit_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OffsetMessage)) {
            // For any object that is not an OffsetMessage, the comparison is left to the base
            // class.
            return super.equals(obj);
        }
        OffsetMessage other = (OffsetMessage) obj;

        if (getOffset() != other.getOffset())
            return false;
        if (getLimit() != other.getLimit())
            return false;
        // Unknown fields count toward equality, so two messages with the same offset and limit but
        // different unknown data are not equal.
        if (!unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not yet computed", so a hash that happens to come out as 0 is worked out again
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Mixing in each field number as well as its value keeps equal values in different fields
        // from producing the same contribution.
        hash = (37 * hash) + OFFSET_FIELD_NUMBER;
        hash = (53 * hash) + getOffset();
        hash = (37 * hash) + LIMIT_FIELD_NUMBER;
        hash = (53 * hash) + getLimit();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static OffsetMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Every parseFrom overload goes through PARSER, which also rejects a message that fails
        // the isInitialized check.
        return PARSER.parseFrom(data);
    }

    public static OffsetMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OffsetMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OffsetMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OffsetMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OffsetMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OffsetMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OffsetMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static OffsetMessage parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on one stream; it returns null when the stream is already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static OffsetMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static OffsetMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OffsetMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public OffsetMessage.Builder newBuilderForType() {
        return newBuilder();
    }

    public static OffsetMessage.Builder newBuilder() {
        // Starts from the default instance, so a new builder begins with both fields at 0.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static OffsetMessage.Builder newBuilder(OffsetMessage prototype) {
        // Gives a builder preloaded with the prototype's values and unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public OffsetMessage.Builder toBuilder() {
        // The default instance holds nothing worth copying, so it skips the merge and returns an
        // empty builder.
        return this == DEFAULT_INSTANCE ? new OffsetMessage.Builder() : new OffsetMessage.Builder().mergeFrom(this);
    }

    @Override
    protected OffsetMessage.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // A builder attached to a parent reports its changes upward through onChanged.
        OffsetMessage.Builder builder = new OffsetMessage.Builder(parent);
        return builder;
    }

    /**
     * Mutable and not thread-safe; it keeps its own offset_ and limit_ values until build or
     * buildPartial copies them into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<OffsetMessage.Builder>
            implements
                OffsetMessageOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return EventStream.internal_static_daysman_OffsetMessage_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EventStream.internal_static_daysman_OffsetMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(OffsetMessage.class, OffsetMessage.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (OffsetMessage.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public OffsetMessage.Builder clear() {
            // Zero is the proto3 unset value, so after clear the builder produces a message equal
            // to the default instance.
            super.clear();
            offset_ = 0;

            limit_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return EventStream.internal_static_daysman_OffsetMessage_descriptor;
        }

        @Override
        public OffsetMessage getDefaultInstanceForType() {
            return OffsetMessage.getDefaultInstance();
        }

        @Override
        public OffsetMessage build() {
            OffsetMessage result = buildPartial();
            // This check never fails, because isInitialized always returns true for this message.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public OffsetMessage buildPartial() {
            OffsetMessage result = new OffsetMessage(this);
            result.offset_ = offset_;
            result.limit_ = limit_;
            // onBuilt lets the base class know a message was produced from this builder.
            onBuilt();
            return result;
        }

        @Override
        public OffsetMessage.Builder clone() {
            return (OffsetMessage.Builder) super.clone();
        }
        @Override
        public OffsetMessage.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (OffsetMessage.Builder) super.setField(field, value);
        }
        @Override
        public OffsetMessage.Builder clearField(Descriptors.FieldDescriptor field) {
            return (OffsetMessage.Builder) super.clearField(field);
        }
        @Override
        public OffsetMessage.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (OffsetMessage.Builder) super.clearOneof(oneof);
        }
        @Override
        public OffsetMessage.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (OffsetMessage.Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public OffsetMessage.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (OffsetMessage.Builder) super.addRepeatedField(field, value);
        }
        @Override
        public OffsetMessage.Builder mergeFrom(Message other) {
            // An OffsetMessage takes the typed merge below; any other Message is merged by the
            // base class through its descriptor fields.
            if (other instanceof OffsetMessage) {
                return mergeFrom((OffsetMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public OffsetMessage.Builder mergeFrom(OffsetMessage other) {
            // This is an identity check, so a separate all-zero instance still goes on to merge
            // its unknown fields and fire onChanged.
            if (other == OffsetMessage.getDefaultInstance())
                return this;
            // Zero fields are skipped, so a merge can never reset a value to 0. Example: a builder
            // with offset 7 merged with offset 0, limit 5 ends up with offset 7 and limit 5.
            if (other.getOffset() != 0) {
                setOffset(other.getOffset());
            }
            if (other.getLimit() != 0) {
                setLimit(other.getLimit());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder can always be built.
            return true;
        }

        @Override
        public OffsetMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            OffsetMessage parsedMessage = null;
            try {
                // The parser reads the whole input into a new message first; the builder's own
                // fields change only in the finally block.
                parsedMessage = OffsetMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (OffsetMessage) e.getUnfinishedMessage();
                // Rethrows as a plain IOException when that was the cause, after the partial
                // message has been recovered.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Fields read before a failure are still merged into the builder, so a failed
                    // merge can leave it partly updated.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int offset_;

        /**
         * <code>int32 offset = 1;</code>
         */
        @Override
        public int getOffset() {
            return offset_;
        }

        /**
         * <code>int32 offset = 1;</code>
         */
        public OffsetMessage.Builder setOffset(int value) {

            // Any int is accepted, including negatives; onChanged then notifies a parent builder,
            // if one is attached, that this one has changed.
            offset_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 offset = 1;</code>
         */
        public OffsetMessage.Builder clearOffset() {

            // Resetting to 0 means the field is left out of the output of a message built
            // afterwards.
            offset_ = 0;
            onChanged();
            return this;
        }

        private int limit_;

        /**
         * <code>int32 limit = 2;</code>
         */
        @Override
        public int getLimit() {
            return limit_;
        }

        /**
         * <code>int32 limit = 2;</code>
         */
        public OffsetMessage.Builder setLimit(int value) {

            limit_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 limit = 2;</code>
         */
        public OffsetMessage.Builder clearLimit() {

            limit_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final OffsetMessage.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return (OffsetMessage.Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final OffsetMessage.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (OffsetMessage.Builder) super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared all-zero instance; toBuilder, mergeFrom and getDefaultInstance compare against it by
     * identity.
     */
    private static final OffsetMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new OffsetMessage();
    }

    public static OffsetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<OffsetMessage> PARSER = new AbstractParser<OffsetMessage>() {
            // Each call creates a new message through the stream constructor; AbstractParser's
            // parseFrom methods add the initialization check on top of this partial parse.
            @Override
            public OffsetMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new OffsetMessage(input, extensionRegistry);
            }
        };

    public static Parser<OffsetMessage> parser() {
        // Exposes the same single PARSER that getParserForType returns, so both paths behave
        // identically.
        return PARSER;
    }

    @Override
    public Parser<OffsetMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public OffsetMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


}
