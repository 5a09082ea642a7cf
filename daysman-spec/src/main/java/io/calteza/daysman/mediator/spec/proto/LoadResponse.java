/*
 * Holds an immutable protobuf message carrying an ordered list of StreamEventMessageMsg entries in
 * field 1, plus a mutable Builder to assemble it and a shared PARSER to read it from bytes. Every
 * static parseFrom overload goes through PARSER into the stream-reading constructor, which
 * collects events into a list and freezes it before returning. Builder keeps the events either in
 * a plain list guarded by bit 0 of bitField0_ or, once a nested builder is requested, in a
 * RepeatedFieldBuilderV3, and each accessor checks which store is active. buildPartial shares its
 * list with the new message and clears the bit, so later builder edits copy first instead of
 * changing the built message.
 */
package io.calteza.daysman.mediator.spec.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code daysman.LoadResponse}
 */
public final class LoadResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:daysman.LoadResponse)
    LoadResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use LoadResponse.newBuilder() to construct.
  private LoadResponse(GeneratedMessageV3.Builder<?> builder) {
    // Nothing is copied here, so streamEvents_ stays null until buildPartial assigns it right
    // after this call.
    super(builder);
  }
  private LoadResponse() {
    // Starting from an empty list lets the getters, writeTo and the default instance work when
    // field 1 never appears.
    streamEvents_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new LoadResponse();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private LoadResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // this() installs the shared empty list, which is replaced only when the first field 1 record
    // is read.
    this();
    // The registry is rejected up front even though it is only passed on to nested messages and
    // unknown-field parsing.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records whether a private ArrayList has been created for streamEvents_; it drives both
    // the lazy allocation and the freeze in the finally block.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which is how the loop normally ends.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 = 10; each
          // occurrence appends one event, so three such records give a list of three in wire
          // order.
          case 10: {
            // The first occurrence replaces the shared empty list with a fresh ArrayList, because
            // adding to Collections.emptyList() would throw UnsupportedOperationException.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              streamEvents_ = new java.util.ArrayList<StreamEventMessageMsg>();
              mutable_bitField0_ |= 0x00000001;
            }
            streamEvents_.add(
                input.readMessage(StreamEventMessageMsg.parser(), extensionRegistry));
            break;
          }
          default: {
            // Unrecognized tags are stored in unknownFields so writeTo can emit them again;
            // parseUnknownField returns false on an end-group tag, which stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly built message lets Builder.mergeFrom keep whatever events were read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even an unfinished message exposes an unmodifiable
      // list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        streamEvents_ = java.util.Collections.unmodifiableList(streamEvents_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from EventStream and backs reflective field access and hashCode.
    return EventStream.internal_static_daysman_LoadResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // the first time they are needed.
    return EventStream.internal_static_daysman_LoadResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            LoadResponse.class, LoadResponse.Builder.class);
  }

  public static final int STREAMEVENTS_FIELD_NUMBER = 1;
  /**
   * Holds either the shared empty list or an unmodifiable list and is not reassigned after
   * construction, so the getters below return it directly.
   */
  private List<StreamEventMessageMsg> streamEvents_;
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  public List<StreamEventMessageMsg> getStreamEventsList() {
    return streamEvents_;
  }
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  public List<? extends StreamEventMessageMsgOrBuilder>
      getStreamEventsOrBuilderList() {
    return streamEvents_;
  }
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  public int getStreamEventsCount() {
    return streamEvents_.size();
  }
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  public StreamEventMessageMsg getStreamEvents(int index) {
    // Index must be in 0..getStreamEventsCount()-1; otherwise the list throws
    // IndexOutOfBoundsException.
    return streamEvents_.get(index);
  }
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  public StreamEventMessageMsgOrBuilder getStreamEventsOrBuilder(
      int index) {
    return streamEvents_.get(index);
  }

  /**
   * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true; nothing here can fail
   * the check, so it settles on 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each event becomes its own length-delimited field 1 record in list order, followed by the
    // unknown fields, which is the layout the parsing constructor reads back.
    for (int i = 0; i < streamEvents_.size(); i++) {
      output.writeMessage(1, streamEvents_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize stays -1 until the first call; caching works because neither streamEvents_ nor
    // unknownFields change after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < streamEvents_.size(); i++) {
      // computeMessageSize counts the tag, the length prefix and the encoded body of each event.
      size += CodedOutputStream
        .computeMessageSize(1, streamEvents_.get(i));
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
    if (!(obj instanceof LoadResponse)) {
      // Objects of other types fall back to the superclass comparison.
      return super.equals(obj);
    }
    LoadResponse other = (LoadResponse) obj;

    // List equality is element by element and depends on order, so the same events in a different
    // order compare unequal.
    if (!getStreamEventsList()
        .equals(other.getStreamEventsList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a hash that really works out to 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field number is mixed in only for a non-empty list, so an empty list hashes the same as
    // a message without field 1.
    if (getStreamEventsCount() > 0) {
      hash = (37 * hash) + STREAMEVENTS_FIELD_NUMBER;
      hash = (53 * hash) + getStreamEventsList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static LoadResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each byte-array, ByteBuffer and ByteString overload delegates to PARSER, which runs the
    // stream-reading constructor.
    return PARSER.parseFrom(data);
  }
  public static LoadResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LoadResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LoadResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LoadResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LoadResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LoadResponse parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException makes read failures surface as IOException instead of
    // InvalidProtocolBufferException wrappers.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static LoadResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static LoadResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form reads a varint length prefix first, so several messages can be read one
    // after another from a single stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static LoadResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static LoadResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static LoadResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, whose toBuilder returns a fresh Builder without merging
    // anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LoadResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // A non-default message is copied into a new Builder through mergeFrom, which shares its
    // unmodifiable list until the builder is edited.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent-aware builder is used when this message is edited inside another message's
    // builder, so changes are reported to that parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code daysman.LoadResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:daysman.LoadResponse)
      LoadResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return EventStream.internal_static_daysman_LoadResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EventStream.internal_static_daysman_LoadResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LoadResponse.class, LoadResponse.Builder.class);
    }

    // Construct using io.calteza.daysman.mediator.spec.proto.LoadResponse.newBuilder()
    private Builder() {
      // Only when alwaysUseFieldBuilders is set does the builder switch to nested-builder mode
      // immediately.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (LoadResponse.alwaysUseFieldBuilders) {
        getStreamEventsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Clears whichever store is active; in list mode dropping bit 0 keeps the next edit from
      // writing into the shared empty list.
      if (streamEventsBuilder_ == null) {
        streamEvents_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        streamEventsBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return EventStream.internal_static_daysman_LoadResponse_descriptor;
    }

    @Override
    public LoadResponse getDefaultInstanceForType() {
      return LoadResponse.getDefaultInstance();
    }

    @Override
    public LoadResponse build() {
      LoadResponse result = buildPartial();
      // isInitialized always returns true for this type, so build never throws here and returns
      // the same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public LoadResponse buildPartial() {
      LoadResponse result = new LoadResponse(this);
      int from_bitField0_ = bitField0_;
      if (streamEventsBuilder_ == null) {
        // An owned list is frozen and the bit cleared, so the message and builder share it; adding
        // two events, building, then adding a third leaves the message with two and the builder
        // with a new copy holding three.
        if (((bitField0_ & 0x00000001) != 0)) {
          streamEvents_ = java.util.Collections.unmodifiableList(streamEvents_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.streamEvents_ = streamEvents_;
      } else {
        // In nested-builder mode the RepeatedFieldBuilderV3 builds every pending entry into an
        // immutable list.
        result.streamEvents_ = streamEventsBuilder_.build();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A LoadResponse takes the typed merge below; any other message type is merged reflectively
      // by the superclass.
      if (other instanceof LoadResponse) {
        return mergeFrom((LoadResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(LoadResponse other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == LoadResponse.getDefaultInstance()) return this;
      if (streamEventsBuilder_ == null) {
        if (!other.streamEvents_.isEmpty()) {
          // An empty builder adopts the other message's immutable list without copying and clears
          // bit 0; a non-empty one copies its own list first and appends, so both events sets end
          // up in order.
          if (streamEvents_.isEmpty()) {
            streamEvents_ = other.streamEvents_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureStreamEventsIsMutable();
            streamEvents_.addAll(other.streamEvents_);
          }
          onChanged();
        }
      } else {
        if (!other.streamEvents_.isEmpty()) {
          // An empty nested builder is disposed and the other list adopted directly, with a new
          // field builder created only when alwaysUseFieldBuilders is set.
          if (streamEventsBuilder_.isEmpty()) {
            streamEventsBuilder_.dispose();
            streamEventsBuilder_ = null;
            streamEvents_ = other.streamEvents_;
            bitField0_ = (bitField0_ & ~0x00000001);
            streamEventsBuilder_ = 
              LoadResponse.alwaysUseFieldBuilders ?
                 getStreamEventsFieldBuilder() : null;
          } else {
            streamEventsBuilder_.addAllMessages(other.streamEvents_);
          }
        }
      }
      // Unknown fields from the other message are merged in as well, after the events.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      LoadResponse parsedMessage = null;
      try {
        // Parses a whole message and merges it; on a parse error the partial message from the
        // exception is still merged in the finally block before the underlying IOException is
        // rethrown, so events read before the failure are kept.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (LoadResponse) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0 set means streamEvents_ is a private ArrayList this builder may mutate; clear means
     * the list may be shared with the empty singleton or a built or merged message.
     */
    private int bitField0_;

    private List<StreamEventMessageMsg> streamEvents_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write step that each list-mode mutation calls first, so shared lists are never
     * modified in place.
     */
    private void ensureStreamEventsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        streamEvents_ = new java.util.ArrayList<StreamEventMessageMsg>(streamEvents_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null while in list mode; once created, streamEvents_ is nulled and every accessor routes
     * through it.
     */
    private RepeatedFieldBuilderV3<
        StreamEventMessageMsg, StreamEventMessageMsg.Builder, StreamEventMessageMsgOrBuilder> streamEventsBuilder_;

    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public List<StreamEventMessageMsg> getStreamEventsList() {
      if (streamEventsBuilder_ == null) {
        // Wrapped read-only so callers cannot change the list without going through the
        // copy-on-write check.
        return java.util.Collections.unmodifiableList(streamEvents_);
      } else {
        return streamEventsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public int getStreamEventsCount() {
      if (streamEventsBuilder_ == null) {
        return streamEvents_.size();
      } else {
        return streamEventsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public StreamEventMessageMsg getStreamEvents(int index) {
      if (streamEventsBuilder_ == null) {
        return streamEvents_.get(index);
      } else {
        return streamEventsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder setStreamEvents(
        int index, StreamEventMessageMsg value) {
      if (streamEventsBuilder_ == null) {
        // List mode rejects null explicitly because ArrayList would otherwise accept it.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStreamEventsIsMutable();
        streamEvents_.set(index, value);
        onChanged();
      } else {
        streamEventsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder setStreamEvents(
        int index, StreamEventMessageMsg.Builder builderForValue) {
      if (streamEventsBuilder_ == null) {
        ensureStreamEventsIsMutable();
        // build() takes a snapshot, so later changes to builderForValue do not reach the stored
        // entry.
        streamEvents_.set(index, builderForValue.build());
        onChanged();
      } else {
        streamEventsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder addStreamEvents(StreamEventMessageMsg value) {
      if (streamEventsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStreamEventsIsMutable();
        streamEvents_.add(value);
        onChanged();
      } else {
        streamEventsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder addStreamEvents(
        int index, StreamEventMessageMsg value) {
      if (streamEventsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStreamEventsIsMutable();
        streamEvents_.add(index, value);
        onChanged();
      } else {
        streamEventsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder addStreamEvents(
        StreamEventMessageMsg.Builder builderForValue) {
      if (streamEventsBuilder_ == null) {
        ensureStreamEventsIsMutable();
        streamEvents_.add(builderForValue.build());
        onChanged();
      } else {
        streamEventsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder addStreamEvents(
        int index, StreamEventMessageMsg.Builder builderForValue) {
      if (streamEventsBuilder_ == null) {
        ensureStreamEventsIsMutable();
        streamEvents_.add(index, builderForValue.build());
        onChanged();
      } else {
        streamEventsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder addAllStreamEvents(
        Iterable<? extends StreamEventMessageMsg> values) {
      if (streamEventsBuilder_ == null) {
        ensureStreamEventsIsMutable();
        // Appends each element of values in iteration order to the now-private list.
        AbstractMessageLite.Builder.addAll(
            values, streamEvents_);
        onChanged();
      } else {
        streamEventsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder clearStreamEvents() {
      if (streamEventsBuilder_ == null) {
        // Resets to the shared empty list and clears bit 0 rather than emptying the current list,
        // which may be shared.
        streamEvents_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        streamEventsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public Builder removeStreamEvents(int index) {
      if (streamEventsBuilder_ == null) {
        ensureStreamEventsIsMutable();
        streamEvents_.remove(index);
        onChanged();
      } else {
        streamEventsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public StreamEventMessageMsg.Builder getStreamEventsBuilder(
        int index) {
      // Forces the switch to nested-builder mode; the returned builder edits the entry in place
      // until build or buildPartial.
      return getStreamEventsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public StreamEventMessageMsgOrBuilder getStreamEventsOrBuilder(
        int index) {
      if (streamEventsBuilder_ == null) {
        return streamEvents_.get(index);  } else {
        return streamEventsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public List<? extends StreamEventMessageMsgOrBuilder>
         getStreamEventsOrBuilderList() {
      if (streamEventsBuilder_ != null) {
        return streamEventsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(streamEvents_);
      }
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public StreamEventMessageMsg.Builder addStreamEventsBuilder() {
      // Appends a default entry and returns its builder, switching to nested-builder mode if
      // needed.
      return getStreamEventsFieldBuilder()
          .addBuilder(StreamEventMessageMsg.getDefaultInstance());
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public StreamEventMessageMsg.Builder addStreamEventsBuilder(
        int index) {
      return getStreamEventsFieldBuilder()
          .addBuilder(index, StreamEventMessageMsg.getDefaultInstance());
    }
    /**
     * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
     */
    public List<StreamEventMessageMsg.Builder>
         getStreamEventsBuilderList() {
      return getStreamEventsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        StreamEventMessageMsg, StreamEventMessageMsg.Builder, StreamEventMessageMsgOrBuilder>
        getStreamEventsFieldBuilder() {
      if (streamEventsBuilder_ == null) {
        // The current list is handed over together with bit 0, telling RepeatedFieldBuilderV3
        // whether it owns the list or must copy it before mutating.
        streamEventsBuilder_ = new RepeatedFieldBuilderV3<
            StreamEventMessageMsg, StreamEventMessageMsg.Builder, StreamEventMessageMsgOrBuilder>(
                streamEvents_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the list keeps any later code from reading a stale copy once the field builder
        // owns the entries.
        streamEvents_ = null;
      }
      return streamEventsBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:daysman.LoadResponse)
  }

  // @@protoc_insertion_point(class_scope:daysman.LoadResponse)
  private static final LoadResponse DEFAULT_INSTANCE;
  static {
    // The default instance holds the empty list and is the starting point for newBuilder and the
    // target of the merge short-circuit.
    DEFAULT_INSTANCE = new LoadResponse();
  }

  public static LoadResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<LoadResponse>
      PARSER = new AbstractParser<LoadResponse>() {
    @Override
    public LoadResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // The whole parse happens in the stream-reading constructor, including the handling of
      // partial results on error.
      return new LoadResponse(input, extensionRegistry);
    }
  };

  public static Parser<LoadResponse> parser() {
    // Shared by every parseFrom overload and by nested messages that contain a LoadResponse.
    return PARSER;
  }

  @Override
  public Parser<LoadResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public LoadResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
