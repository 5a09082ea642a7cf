/*
 * Holds the protobuf descriptors for the event-subscription proto file, whose message classes read
 * their schema from here. The static initializer parses an embedded serialized file descriptor and
 * links it against the Empty proto. It then picks out five message descriptors by position and
 * builds a field accessor table for each. All of this state is set once during class
 * initialization, so it is ready before getDescriptor or any static field can be read.
 */
package io.calteza.daysman.mediator.spec.proto;

public final class EventSubscription {
  private EventSubscription() {}
  /**
   * The file declares no extensions, so registering it does nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full registry is handed to the lite overload, so both entry points behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * These fields are package-private so that message classes in this package can reach their own
   * descriptor and accessor table.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_SubscriptionRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_SubscriptionRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_SubscriberReadRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_SubscriberReadRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_SubscriptionReadRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_SubscriptionReadRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_SubscriptionList_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_SubscriptionList_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_daysman_SubscriptionMessage_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_daysman_SubscriptionMessage_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Never null once the class has initialized, because the static block assigns the descriptor
    // before any other code can see the class.
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor is stored as character chunks, and the protobuf runtime
    // converts the joined string back into bytes before parsing it.
    String[] descriptorData = {
      "\n daysman/event_subscription.proto\022\007days" +
      "man\032\033google/protobuf/empty.proto\"h\n\023Subs" +
      "criptionRequest\022\022\n\nconsumerId\030\001 \001(\t\022\024\n\014c" +
      "onsumerHost\030\002 \001(\t\022\024\n\014consumerPort\030\003 \001(\005\022" +
      "\021\n\tserviceId\030\004 \001(\t\"*\n\025SubscriberReadRequ" +
      "est\022\021\n\tserviceId\030\001 \001(\t\"-\n\027SubscriptionRe" +
      "adRequest\022\022\n\nconsumerId\030\001 \001(\t\"G\n\020Subscri" +
      "ptionList\0223\n\rsubscriptions\030\001 \003(\0132\034.days" +
      "man.SubscriptionMessage\"t\n\023SubscriptionM" +
      "essage\022\n\n\002id\030\001 \001(\t\022\022\n\nconsumerId\030\002 \001(\t\022\024" +
      "\n\014consumerHost\030\003 \001(\t\022\024\n\014consumerPort\030\004 \001" +
      "(\005\022\021\n\tserviceId\030\005 \001(\t2\310\002\n\026EventSubscript" +
      "ionProto\022C\n\tsubscribe\022\034.daysman.Subscrip" +
      "tionRequest\032\026.google.protobuf.Empty\"\000\022E\n" +
      "\013unsubscribe\022\034.daysman.SubscriptionReques" +
      "t\032\026.google.protobuf.Empty\"\000\022N\n\017findSubsc" +
      "ribers\022\036.daysman.SubscriberReadRequest\032\031" +
      ".daysman.SubscriptionList\"\000\022R\n\021findSubsc" +
      "riptions\022 .daysman.SubscriptionReadReque" +
      "st\032\031.daysman.SubscriptionList\"\000B/\n+io.nar" +
      "aplatform.daysman.mediator.spec.protoP\001b" +
      "\006proto3"
    };
    // Parses the bytes and cross-links the types they reference. Empty must appear in the
    // dependency array, or resolving its references would fail and class initialization would
    // throw.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
        });
    // Indexes 0 to 4 follow the order in which the messages are declared in the proto file, so
    // reordering those messages without updating these indexes would attach tables to the wrong
    // types.
    internal_static_daysman_SubscriptionRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the camel-cased field names that the runtime uses to find getters and setters
    // by reflection, and they must follow the fields' declaration order.
    internal_static_daysman_SubscriptionRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_SubscriptionRequest_descriptor,
        new String[] { "ConsumerId", "ConsumerHost", "ConsumerPort", "ServiceId", });
    internal_static_daysman_SubscriberReadRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_daysman_SubscriberReadRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_SubscriberReadRequest_descriptor,
        new String[] { "ServiceId", });
    internal_static_daysman_SubscriptionReadRequest_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_daysman_SubscriptionReadRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_SubscriptionReadRequest_descriptor,
        new String[] { "ConsumerId", });
    internal_static_daysman_SubscriptionList_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_daysman_SubscriptionList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_SubscriptionList_descriptor,
        new String[] { "Subscriptions", });
    internal_static_daysman_SubscriptionMessage_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_daysman_SubscriptionMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_daysman_SubscriptionMessage_descriptor,
        new String[] { "Id", "ConsumerId", "ConsumerHost", "ConsumerPort", "ServiceId", });
    // The call's result is discarded; it only ensures that the Empty descriptor class has been
    // initialized.
    com.google.protobuf.EmptyProto.getDescriptor();
  }
}
