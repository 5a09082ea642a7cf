/*
 * Provides the client and server bindings for the gRPC service "daysman.EventStreamProto", which
 * has four unary calls: produce, consume, load and loadAll. Each call has a MethodDescriptor that
 * its static getter builds on first use and then caches in a volatile static field. Three stub
 * flavours (async, blocking and future) send calls over a Channel using those descriptors. A
 * server subclasses EventStreamProtoImplBase, and its bindService routes each incoming call
 * through MethodHandlers by an integer id. getServiceDescriptor bundles the four descriptors with
 * a supplier of the proto schema, and the getters can be called in any order.
 */
package io.calteza.daysman.mediator.spec.proto;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class EventStreamProtoGrpc {

  /**
   * The constructor is private so that the class cannot be instantiated, which leaves only its
   * static members and nested types to use.
   */
  private EventStreamProtoGrpc() {}

  public static final String SERVICE_NAME = "daysman.EventStreamProto";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg,
      com.google.protobuf.Empty> getProduceMethod;

  /**
   * Uses double-checked locking on the volatile field so that, after the first call, readers skip
   * the lock. The resulting full name is "daysman.EventStreamProto/produce", because
   * generateFullMethodName joins the service and method names with '/'. The call takes a
   * StreamEventMessageMsg and returns Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "produce",
      requestType = io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg,
      com.google.protobuf.Empty> getProduceMethod() {
    io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg, com.google.protobuf.Empty> getProduceMethod;
    // Fast path: a single read of the volatile field returns a fully built descriptor without
    // locking once one has been published.
    if ((getProduceMethod = EventStreamProtoGrpc.getProduceMethod) == null) {
      synchronized (EventStreamProtoGrpc.class) {
        // The field is read again under the class lock so that two threads racing on first use
        // build and publish only one descriptor.
        if ((getProduceMethod = EventStreamProtoGrpc.getProduceMethod) == null) {
          // Assigns the field and the local in one step, and the method returns the local. The
          // marshallers take prototype default instances to serialize and parse the wire bytes as
          // these message types. The schema supplier looks up the proto method "produce" by name
          // only when it is asked.
          EventStreamProtoGrpc.getProduceMethod = getProduceMethod =
              io.grpc.MethodDescriptor.<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "daysman.EventStreamProto", "produce"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new EventStreamProtoMethodDescriptorSupplier("produce"))
              .build();
        }
      }
    }
    return getProduceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg,
      com.google.protobuf.Empty> getConsumeMethod;

  /**
   * Follows the same lazy, double-checked pattern as getProduceMethod, with the same request and
   * response types; only the method name "consume" differs.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "consume",
      requestType = io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg,
      com.google.protobuf.Empty> getConsumeMethod() {
    io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg, com.google.protobuf.Empty> getConsumeMethod;
    if ((getConsumeMethod = EventStreamProtoGrpc.getConsumeMethod) == null) {
      synchronized (EventStreamProtoGrpc.class) {
        if ((getConsumeMethod = EventStreamProtoGrpc.getConsumeMethod) == null) {
          EventStreamProtoGrpc.getConsumeMethod = getConsumeMethod =
              io.grpc.MethodDescriptor.<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "daysman.EventStreamProto", "consume"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new EventStreamProtoMethodDescriptorSupplier("consume"))
              .build();
        }
      }
    }
    return getConsumeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.LoadRequest,
      io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg> getLoadMethod;

  /**
   * Follows the same lazy pattern, but the request is a LoadRequest and the response is a
   * StreamEventMessageMsg, the reverse of produce and consume.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "load",
      requestType = io.calteza.daysman.mediator.spec.proto.LoadRequest.class,
      responseType = io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.LoadRequest,
      io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg> getLoadMethod() {
    io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.LoadRequest, io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg> getLoadMethod;
    if ((getLoadMethod = EventStreamProtoGrpc.getLoadMethod) == null) {
      synchronized (EventStreamProtoGrpc.class) {
        if ((getLoadMethod = EventStreamProtoGrpc.getLoadMethod) == null) {
          EventStreamProtoGrpc.getLoadMethod = getLoadMethod =
              io.grpc.MethodDescriptor.<io.calteza.daysman.mediator.spec.proto.LoadRequest, io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "daysman.EventStreamProto", "load"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.calteza.daysman.mediator.spec.proto.LoadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg.getDefaultInstance()))
              .setSchemaDescriptor(new EventStreamProtoMethodDescriptorSupplier("load"))
              .build();
        }
      }
    }
    return getLoadMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.OffsetMessage,
      io.calteza.daysman.mediator.spec.proto.LoadResponse> getLoadAllMethod;

  /**
   * Follows the same lazy pattern for loadAll, which takes an OffsetMessage and returns a
   * LoadResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "loadAll",
      requestType = io.calteza.daysman.mediator.spec.proto.OffsetMessage.class,
      responseType = io.calteza.daysman.mediator.spec.proto.LoadResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.OffsetMessage,
      io.calteza.daysman.mediator.spec.proto.LoadResponse> getLoadAllMethod() {
    io.grpc.MethodDescriptor<io.calteza.daysman.mediator.spec.proto.OffsetMessage, io.calteza.daysman.mediator.spec.proto.LoadResponse> getLoadAllMethod;
    if ((getLoadAllMethod = EventStreamProtoGrpc.getLoadAllMethod) == null) {
      synchronized (EventStreamProtoGrpc.class) {
        if ((getLoadAllMethod = EventStreamProtoGrpc.getLoadAllMethod) == null) {
          EventStreamProtoGrpc.getLoadAllMethod = getLoadAllMethod =
              io.grpc.MethodDescriptor.<io.calteza.daysman.mediator.spec.proto.OffsetMessage, io.calteza.daysman.mediator.spec.proto.LoadResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "daysman.EventStreamProto", "loadAll"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.calteza.daysman.mediator.spec.proto.OffsetMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.calteza.daysman.mediator.spec.proto.LoadResponse.getDefaultInstance()))
              .setSchemaDescriptor(new EventStreamProtoMethodDescriptorSupplier("loadAll"))
              .build();
        }
      }
    }
    return getLoadAllMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventStreamProtoStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions; AbstractStub's with-methods return copies made
    // through build().
    return new EventStreamProtoStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EventStreamProtoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new EventStreamProtoBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EventStreamProtoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new EventStreamProtoFutureStub(channel);
  }

  /**
   * Each default method here answers with an UNIMPLEMENTED status, so a subclass has to override
   * only the calls it actually serves.
   */
  public static abstract class EventStreamProtoImplBase implements io.grpc.BindableService {

    public void produce(io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // asyncUnimplementedUnaryCall closes responseObserver with an UNIMPLEMENTED error for the
      // given method rather than throwing.
      asyncUnimplementedUnaryCall(getProduceMethod(), responseObserver);
    }

    public void consume(io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnimplementedUnaryCall(getConsumeMethod(), responseObserver);
    }

    public void load(io.calteza.daysman.mediator.spec.proto.LoadRequest request,
        io.grpc.stub.StreamObserver<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg> responseObserver) {
      asyncUnimplementedUnaryCall(getLoadMethod(), responseObserver);
    }

    public void loadAll(io.calteza.daysman.mediator.spec.proto.OffsetMessage request,
        io.grpc.stub.StreamObserver<io.calteza.daysman.mediator.spec.proto.LoadResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getLoadAllMethod(), responseObserver);
    }

    /**
     * The method is final so that every subclass registers the same four descriptors. Each
     * MethodHandlers pairs this instance with a METHODID constant, and that constant picks the
     * overridden method in MethodHandlers.invoke, so each id here must match the descriptor beside
     * it.
     */
    @Override
    public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getProduceMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg,
                com.google.protobuf.Empty>(
                  this, METHODID_PRODUCE)))
          .addMethod(
            getConsumeMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg,
                com.google.protobuf.Empty>(
                  this, METHODID_CONSUME)))
          .addMethod(
            getLoadMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                io.calteza.daysman.mediator.spec.proto.LoadRequest,
                io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg>(
                  this, METHODID_LOAD)))
          .addMethod(
            getLoadAllMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                io.calteza.daysman.mediator.spec.proto.OffsetMessage,
                io.calteza.daysman.mediator.spec.proto.LoadResponse>(
                  this, METHODID_LOAD_ALL)))
          .build();
    }
  }

  /**
   * This stub is non-blocking: it returns at once, and the response or error arrives on the
   * supplied StreamObserver.
   */
  public static final class EventStreamProtoStub extends io.grpc.stub.AbstractStub<EventStreamProtoStub> {
    private EventStreamProtoStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventStreamProtoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a copy with changed options is needed, for example a
     * deadline, so each copy keeps the concrete stub type.
     */
    @Override
    protected EventStreamProtoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventStreamProtoStub(channel, callOptions);
    }

    public void produce(io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall is created on every invocation because a ClientCall serves one call only.
      // The stub's current CallOptions, such as a deadline, are applied to it.
      asyncUnaryCall(
          getChannel().newCall(getProduceMethod(), getCallOptions()), request, responseObserver);
    }

    public void consume(io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getConsumeMethod(), getCallOptions()), request, responseObserver);
    }

    public void load(io.calteza.daysman.mediator.spec.proto.LoadRequest request,
        io.grpc.stub.StreamObserver<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getLoadMethod(), getCallOptions()), request, responseObserver);
    }

    public void loadAll(io.calteza.daysman.mediator.spec.proto.OffsetMessage request,
        io.grpc.stub.StreamObserver<io.calteza.daysman.mediator.spec.proto.LoadResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getLoadAllMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * This stub blocks the calling thread until the reply arrives, and blockingUnaryCall reports a
   * failed call by throwing StatusRuntimeException.
   */
  public static final class EventStreamProtoBlockingStub extends io.grpc.stub.AbstractStub<EventStreamProtoBlockingStub> {
    private EventStreamProtoBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventStreamProtoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventStreamProtoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventStreamProtoBlockingStub(channel, callOptions);
    }

    /**
     * Passes the channel rather than a ClientCall, because blockingUnaryCall creates the call and
     * waits on it itself.
     */
    public com.google.protobuf.Empty produce(io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request) {
      return blockingUnaryCall(
          getChannel(), getProduceMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty consume(io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request) {
      return blockingUnaryCall(
          getChannel(), getConsumeMethod(), getCallOptions(), request);
    }

    public io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg load(io.calteza.daysman.mediator.spec.proto.LoadRequest request) {
      return blockingUnaryCall(
          getChannel(), getLoadMethod(), getCallOptions(), request);
    }

    public io.calteza.daysman.mediator.spec.proto.LoadResponse loadAll(io.calteza.daysman.mediator.spec.proto.OffsetMessage request) {
      return blockingUnaryCall(
          getChannel(), getLoadAllMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each method returns a ListenableFuture that completes with the response, or fails with the
   * call's error status.
   */
  public static final class EventStreamProtoFutureStub extends io.grpc.stub.AbstractStub<EventStreamProtoFutureStub> {
    private EventStreamProtoFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventStreamProtoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventStreamProtoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventStreamProtoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> produce(
        io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request) {
      return futureUnaryCall(
          getChannel().newCall(getProduceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> consume(
        io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg request) {
      return futureUnaryCall(
          getChannel().newCall(getConsumeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg> load(
        io.calteza.daysman.mediator.spec.proto.LoadRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getLoadMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.calteza.daysman.mediator.spec.proto.LoadResponse> loadAll(
        io.calteza.daysman.mediator.spec.proto.OffsetMessage request) {
      return futureUnaryCall(
          getChannel().newCall(getLoadAllMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are used only to dispatch inside MethodHandlers.invoke, so they must be distinct;
   * the values 0 to 3 have no other meaning.
   */
  private static final int METHODID_PRODUCE = 0;
  private static final int METHODID_CONSUME = 1;
  private static final int METHODID_LOAD = 2;
  private static final int METHODID_LOAD_ALL = 3;

  /**
   * Implements all four ServerCalls handler interfaces so that one class can serve any call type,
   * although bindService registers it only through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final EventStreamProtoImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(EventStreamProtoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatches on the id stored at bind time. The casts are unchecked because Req and Resp are
      // erased, and they hold because bindService pairs each id with its own descriptor's types.
      switch (methodId) {
        case METHODID_PRODUCE:
          serviceImpl.produce((io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CONSUME:
          serviceImpl.consume((io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_LOAD:
          serviceImpl.load((io.calteza.daysman.mediator.spec.proto.LoadRequest) request,
              (io.grpc.stub.StreamObserver<io.calteza.daysman.mediator.spec.proto.StreamEventMessageMsg>) responseObserver);
          break;
        case METHODID_LOAD_ALL:
          serviceImpl.loadAll((io.calteza.daysman.mediator.spec.proto.OffsetMessage) request,
              (io.grpc.stub.StreamObserver<io.calteza.daysman.mediator.spec.proto.LoadResponse>) responseObserver);
          break;
        default:
          // Reached only if a MethodHandlers is built with an id outside 0 to 3, which bindService
          // never does.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming calls, so this streaming entry point fails for every id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies the proto schema for reflection-style lookups. The file-level and method-level
   * suppliers share this base, so both resolve to the same file and service descriptors.
   */
  private static abstract class EventStreamProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    EventStreamProtoBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Delegates to the descriptor holder for the event_stream proto file.
      return io.calteza.daysman.mediator.spec.proto.EventStream.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Protobuf's findServiceByName returns null when no service has that name, so a renamed
      // proto service would surface here as null.
      return getFileDescriptor().findServiceByName("EventStreamProto");
    }
  }

  /**
   * The file-level supplier, attached to the ServiceDescriptor rather than to an individual
   * method.
   */
  private static final class EventStreamProtoFileDescriptorSupplier
      extends EventStreamProtoBaseDescriptorSupplier {
    EventStreamProtoFileDescriptorSupplier() {}
  }

  /**
   * Holds the name of one method so that getMethodDescriptor can resolve that method's proto
   * descriptor lazily.
   */
  private static final class EventStreamProtoMethodDescriptorSupplier
      extends EventStreamProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    EventStreamProtoMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Returns null if the proto service has no method with this name, so the names passed in the
      // getters must match the proto exactly.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters and the same class monitor. Because
   * Java monitors are reentrant, calling those getters while holding the lock cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EventStreamProtoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // When it builds, io.grpc.ServiceDescriptor checks that every method belongs to
          // SERVICE_NAME and that no name is repeated. A mismatch therefore fails here with
          // IllegalArgumentException instead of being published.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new EventStreamProtoFileDescriptorSupplier())
              .addMethod(getProduceMethod())
              .addMethod(getConsumeMethod())
              .addMethod(getLoadMethod())
              .addMethod(getLoadAllMethod())
              .build();
        }
      }
    }
    return result;
  }
}
