/*
 * Describes the unary RPC service named by SERVICE_NAME, with notifySent and notifyReceived, each
 * taking its own request message and answering with protobuf Empty. The method descriptors and the
 * service descriptor are built on first use and cached in volatile fields, so every stub and
 * server binding shares one instance of each. Clients get an async-callback, blocking or
 * ListenableFuture stub over a Channel. Servers subclass EventSentProtoImplBase, and its
 * bindService routes each incoming call through MethodHandlers, which picks the overridden method
 * by an integer id. Descriptor suppliers expose the EventSent protobuf schema for reflection.
 */
package io.calteza.daysman.mediator.spec.proto;

public final class EventSentProtoGrpc {

  private EventSentProtoGrpc() {}

  /**
   * generateFullMethodName joins this name and a method name with '/', so the wire name of the
   * first RPC is "daysman.EventSentProto/notifySent"; the same joined form appears in each
   * RpcMethod annotation.
   */
  public static final String SERVICE_NAME = "daysman.EventSentProto";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<NotifySentRequest,
      com.google.protobuf.Empty> getNotifySentMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "notifySent",
      requestType = NotifySentRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<NotifySentRequest,
      com.google.protobuf.Empty> getNotifySentMethod() {
    // Double-checked locking: the volatile field is read once into this local, so the common path
    // takes no lock, and the method returns the local instead of reading the field a second time.
    io.grpc.MethodDescriptor<NotifySentRequest, com.google.protobuf.Empty> getNotifySentMethod;
    if ((getNotifySentMethod = EventSentProtoGrpc.getNotifySentMethod) == null) {
      synchronized (EventSentProtoGrpc.class) {
        // The check is repeated under the class lock so that two threads that both saw null build
        // the descriptor only once, and every caller then gets the same instance.
        if ((getNotifySentMethod = EventSentProtoGrpc.getNotifySentMethod) == null) {
          // The marshallers use the default instances to serialize and parse messages. The
          // supplier looks up the schema method by the literal "notifySent", so that string must
          // match the method name in the EventSent descriptor.
          EventSentProtoGrpc.getNotifySentMethod = getNotifySentMethod =
              io.grpc.MethodDescriptor.<NotifySentRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "notifySent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  NotifySentRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new EventSentProtoMethodDescriptorSupplier("notifySent"))
              .build();
        }
      }
    }
    return getNotifySentMethod;
  }

  private static volatile io.grpc.MethodDescriptor<NotifyReceivedRequest,
      com.google.protobuf.Empty> getNotifyReceivedMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "notifyReceived",
      requestType = NotifyReceivedRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<NotifyReceivedRequest,
      com.google.protobuf.Empty> getNotifyReceivedMethod() {
    io.grpc.MethodDescriptor<NotifyReceivedRequest, com.google.protobuf.Empty> getNotifyReceivedMethod;
    // Same lazy, lock-guarded construction as getNotifySentMethod, keyed to the name
    // "notifyReceived".
    if ((getNotifyReceivedMethod = EventSentProtoGrpc.getNotifyReceivedMethod) == null) {
      synchronized (EventSentProtoGrpc.class) {
        if ((getNotifyReceivedMethod = EventSentProtoGrpc.getNotifyReceivedMethod) == null) {
          EventSentProtoGrpc.getNotifyReceivedMethod = getNotifyReceivedMethod =
              io.grpc.MethodDescriptor.<NotifyReceivedRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "notifyReceived"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  NotifyReceivedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new EventSentProtoMethodDescriptorSupplier("notifyReceived"))
              .build();
        }
      }
    }
    return getNotifyReceivedMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventSentProtoStub newStub(io.grpc.Channel channel) {
    // Each call wraps the channel with default CallOptions; options set later on the stub produce
    // copies through the stub's build override.
    return new EventSentProtoStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EventSentProtoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new EventSentProtoBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EventSentProtoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new EventSentProtoFutureStub(channel);
  }

  /**
   * Each RPC method answers UNIMPLEMENTED until a subclass overrides it; bindService is final, so
   * the routing to those methods cannot be changed.
   */
  public static abstract class EventSentProtoImplBase implements io.grpc.BindableService {

    public void notifySent(NotifySentRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Sends an UNIMPLEMENTED status to responseObserver instead of a response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNotifySentMethod(), responseObserver);
    }

    public void notifyReceived(NotifyReceivedRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNotifyReceivedMethod(), responseObserver);
    }

    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Pairs each method descriptor with a handler that carries the matching method id. The
      // service descriptor and the added methods have to list the same methods, or build() throws
      // IllegalStateException.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getNotifySentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                NotifySentRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_NOTIFY_SENT)))
          .addMethod(
            getNotifyReceivedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                NotifyReceivedRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_NOTIFY_RECEIVED)))
          .build();
    }
  }

  /**
   * Results and errors reach the caller only through the StreamObserver passed to each method, and
   * the call returns at once.
   */
  public static final class EventSentProtoStub extends io.grpc.stub.AbstractStub<EventSentProtoStub> {
    private EventSentProtoStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventSentProtoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventSentProtoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub calls this when derived options (deadline, executor and so on) are set, so
      // each such call yields a new stub over the same channel.
      return new EventSentProtoStub(channel, callOptions);
    }

    public void notifySent(NotifySentRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall is created for every invocation, carrying this stub's current
      // CallOptions.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getNotifySentMethod(), getCallOptions()), request, responseObserver);
    }

    public void notifyReceived(NotifyReceivedRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getNotifyReceivedMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method blocks the calling thread until the response or a failure arrives; a failure is
   * thrown as a StatusRuntimeException.
   */
  public static final class EventSentProtoBlockingStub extends io.grpc.stub.AbstractStub<EventSentProtoBlockingStub> {
    private EventSentProtoBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventSentProtoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventSentProtoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventSentProtoBlockingStub(channel, callOptions);
    }

    public com.google.protobuf.Empty notifySent(NotifySentRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getNotifySentMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty notifyReceived(NotifyReceivedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getNotifyReceivedMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each method returns at once with a ListenableFuture that completes with Empty or fails with
   * the call's status.
   */
  public static final class EventSentProtoFutureStub extends io.grpc.stub.AbstractStub<EventSentProtoFutureStub> {
    private EventSentProtoFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventSentProtoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventSentProtoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventSentProtoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> notifySent(
        NotifySentRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getNotifySentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> notifyReceived(
        NotifyReceivedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getNotifyReceivedMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke; they must stay distinct and
   * match the case labels there.
   */
  private static final int METHODID_NOTIFY_SENT = 0;
  private static final int METHODID_NOTIFY_RECEIVED = 1;

  /**
   * One handler object per RPC. It implements all four call shapes, but bindService registers it
   * only through asyncUnaryCall, so only the unary invoke is reached for the current methods.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final EventSentProtoImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(EventSentProtoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // With methodId 0 (METHODID_NOTIFY_SENT) the request is cast to NotifySentRequest and given
      // to notifySent. The unchecked casts hold because bindService pairs each id with the
      // descriptor of the same request type.
      switch (methodId) {
        case METHODID_NOTIFY_SENT:
          serviceImpl.notifySent((NotifySentRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_NOTIFY_RECEIVED:
          serviceImpl.notifyReceived((NotifyReceivedRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          // Reached only for an id that bindService never creates.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so every id ends in the AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Both suppliers below share these lookups: the file descriptor comes from EventSent, and the
   * service is found in it by the name "EventSentProto". findServiceByName returns null if no
   * service of that name exists.
   */
  private static abstract class EventSentProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    EventSentProtoBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return EventSent.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("EventSentProto");
    }
  }

  /**
   * Used only as the schema of the whole ServiceDescriptor in getServiceDescriptor.
   */
  private static final class EventSentProtoFileDescriptorSupplier
      extends EventSentProtoBaseDescriptorSupplier {
    EventSentProtoFileDescriptorSupplier() {}
  }

  private static final class EventSentProtoMethodDescriptorSupplier
      extends EventSentProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Name of one RPC, resolved against the service descriptor each time getMethodDescriptor is
     * called.
     */
    private final String methodName;

    EventSentProtoMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built lazily with the same double-checked locking as the method getters. Those getters lock
   * the same class monitor from inside this block; Java monitors are reentrant, so the nested
   * calls do not deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EventSentProtoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new EventSentProtoFileDescriptorSupplier())
              .addMethod(getNotifySentMethod())
              .addMethod(getNotifyReceivedMethod())
              .build();
        }
      }
    }
    return result;
  }
}
