/*
 * Builds the protobuf file descriptor for the event stream messages once, when the class is
 * initialized. The static block parses the serialized descriptor data against the Empty and IdName
 * descriptors it depends on, then takes each message type by its index and pairs it with a
 * reflection field table. getDescriptor hands out the result, and message classes use the
 * package-level descriptor and table fields. registerAllExtensions registers nothing.
 */
package io.calteza.daysman.mediator.spec.proto;

public final class EventStream {
  private EventStream() {}
  /**
   * The file declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload, so both overloads share one body.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each message has a descriptor field and a field-table field; they are package-level and final,
   * and they are assigned in the static block below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_StreamEventMessageMsg_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_StreamEventMessageMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_RequesterMsg_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_RequesterMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_LoadRequest_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_LoadRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_LoadResponse_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_LoadResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_OffsetMessage_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_OffsetMessage_fieldAccessorTable;

  /**
   * Returns the descriptor built by the static block; class initialization has finished before any
   * caller outside it can read the value.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split into several string literals;
    // internalBuildGeneratedFileFrom joins and parses them. Any change here must keep the data a
    // valid descriptor and agree with the indexes and field names used below.
    String[] descriptorData = {
      "\n\032daysman/event_stream.proto\022\007daysman\032\033g" +
        "oogle/protobuf/empty.proto\032 naradrama/pro" +
        "tobuf/id_name.proto\"\215\001\n\025StreamEventMessag" +
        "eMsg\022\n\n\002id\030\001 \001(\t\022\031\n\021domainMessageType\030\002 " +
        "\001(\t\022\021\n\ttimestamp\030\005 \001(\t\022\024\n\014payloadClass\030\003" +
        " \001(\t\022\017\n\007payload\030\004 \001(\t\022\023\n\013serviceName\030\006 \001" +
        "(\t\"?\n\014RequesterMsg\022\n\n\002id\030\001 \001(\t\022\014\n\004type\030\002" +
        " \001(\t\022\025\n\rtargetService\030\003 \001(\t\"\031\n\013LoadReque" +
        "st\022\n\n\002id\030\001 \001(\t\"D\n\014LoadResponse\0224\n\014stream" +
        "Events\030\001 \003(\0132\036.daysman.StreamEventMessag" +
        "eMsg\".\n\rOffsetMessage\022\016\n\006offset\030\001 \001(\005\022\r\n" +
        "\005limit\030\002 \001(\0052\230\002\n\020EventStreamProto\022C\n\007pro" +
        "duce\022\036.daysman.StreamEventMessageMsg\032\026.go" +
        "ogle.protobuf.Empty\"\000\022C\n\007consume\022\036.daysm" +
        "an.StreamEventMessageMsg\032\026.google.protobu" +
        "f.Empty\"\000\022>\n\004load\022\024.daysman.LoadRequest\032\036" +
        ".daysman.StreamEventMessageMsg\"\000\022:\n\007load" +
        "All\022\026.daysman.OffsetMessage\032\025.daysman.Lo" +
        "adResponse\"\000B*\n&io.calteza.daysman." +
        "mediator.spec.protoP\001b\006proto3"
    };
    // The array holds the descriptors that the serialized file refers to, so their types can be
    // resolved while it is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
          io.naradrama.protobuf.IdName.getDescriptor(),
        });
    // Message types are taken by their position in the file, so index 0 through 4 map to
    // StreamEventMessageMsg, RequesterMsg, LoadRequest, LoadResponse and OffsetMessage in that
    // order. Reordering the messages in the data without updating these indexes would pair a table
    // with the wrong message.
    internal_static_daysman_StreamEventMessageMsg_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the camel-cased field names in field order. Reflection uses each name to find
    // the matching accessors, for example "Id" leads to getId and setId.
    internal_static_daysman_StreamEventMessageMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_StreamEventMessageMsg_descriptor,
        new String[] { "Id", "DomainMessageType", "Timestamp", "PayloadClass", "Payload", "ServiceName", });
    internal_static_daysman_RequesterMsg_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_daysman_RequesterMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_RequesterMsg_descriptor,
        new String[] { "Id", "Type", "TargetService", });
    internal_static_daysman_LoadRequest_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_daysman_LoadRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_LoadRequest_descriptor,
        new String[] { "Id", });
    // LoadResponse has a single field, so its table lists one name.
    internal_static_daysman_LoadResponse_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_daysman_LoadResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_LoadResponse_descriptor,
        new String[] { "StreamEvents", });
    internal_static_daysman_OffsetMessage_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_daysman_OffsetMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_OffsetMessage_descriptor,
        new String[] { "Offset", "Limit", });
    // These results are discarded; the calls only make sure the dependency classes are loaded and
    // initialized once this block has finished.
    com.google.protobuf.EmptyProto.getDescriptor();
    io.naradrama.protobuf.IdName.getDescriptor();
  }

}
