/*
 * Defines the client and server plumbing for the unary gRPC service
 * "daysman.EventSubscriptionProto": subscribe, unsubscribe, findSubscribers and findSubscriptions.
 * Four lazily built method descriptors pair each full method name with protobuf marshallers for
 * its request and response messages, and the service descriptor bundles them. Clients reach the
 * methods through async, blocking or future stubs that open a call on a Channel using those
 * descriptors. On the server side, a subclass of the abstract base overrides the handlers, and
 * bindService routes each incoming call through MethodHandlers by an integer method id. All lazy
 * fields share one class-level lock.
 */
package io.calteza.daysman.mediator.spec.proto;

import com.google.protobuf.Empty;

public final class EventSubscriptionProtoGrpc {

  /**
   * The class only holds static members and nested types, so it is not meant to be instantiated.
   */
  private EventSubscriptionProtoGrpc() {}

  /**
   * The service name is the prefix of every full method name and the name of the service
   * descriptor, so "subscribe" is routed as "daysman.EventSubscriptionProto/subscribe".
   */
  public static final String SERVICE_NAME = "daysman.EventSubscriptionProto";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<SubscriptionRequest,
      Empty> getSubscribeMethod;

  /**
   * Builds the subscribe descriptor on first use with double-checked locking and returns the same
   * instance on every later call. The annotation repeats the name, types and unary kind so tooling
   * can read them without calling the method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "subscribe",
      requestType = SubscriptionRequest.class,
      responseType = Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SubscriptionRequest,
      Empty> getSubscribeMethod() {
    // Reading the volatile field once into a local means the fast path, where the descriptor
    // already exists, costs a single volatile read.
    io.grpc.MethodDescriptor<SubscriptionRequest, Empty> getSubscribeMethod;
    if ((getSubscribeMethod = EventSubscriptionProtoGrpc.getSubscribeMethod) == null) {
      // Holding the class monitor and checking again stops two racing threads from each building
      // and publishing a different descriptor instance.
      synchronized (EventSubscriptionProtoGrpc.class) {
        if ((getSubscribeMethod = EventSubscriptionProtoGrpc.getSubscribeMethod) == null) {
          // The field and the local are assigned together, and the volatile write publishes a
          // fully built descriptor. The marshallers parse bytes using each message's default
          // instance as a prototype. The schema supplier looks up the proto method "subscribe"
          // only when asked, and the call is marked for sampling in local tracing.
          EventSubscriptionProtoGrpc.getSubscribeMethod = getSubscribeMethod =
              io.grpc.MethodDescriptor.<SubscriptionRequest, Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "subscribe"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubscriptionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setSchemaDescriptor(new EventSubscriptionProtoMethodDescriptorSupplier("subscribe"))
              .build();
        }
      }
    }
    return getSubscribeMethod;
  }

  /**
   * This cache starts as null and is filled once by getUnsubscribeMethod under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<SubscriptionRequest,
      Empty> getUnsubscribeMethod;

  /**
   * Uses the same lazy double-checked pattern as getSubscribeMethod. It shares the
   * SubscriptionRequest-to-Empty types and differs only in the method name "unsubscribe".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "unsubscribe",
      requestType = SubscriptionRequest.class,
      responseType = Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SubscriptionRequest,
      Empty> getUnsubscribeMethod() {
    io.grpc.MethodDescriptor<SubscriptionRequest, Empty> getUnsubscribeMethod;
    if ((getUnsubscribeMethod = EventSubscriptionProtoGrpc.getUnsubscribeMethod) == null) {
      synchronized (EventSubscriptionProtoGrpc.class) {
        if ((getUnsubscribeMethod = EventSubscriptionProtoGrpc.getUnsubscribeMethod) == null) {
          // After this point, callers that skip the lock see the published descriptor through the
          // volatile field.
          EventSubscriptionProtoGrpc.getUnsubscribeMethod = getUnsubscribeMethod =
              io.grpc.MethodDescriptor.<SubscriptionRequest, Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "unsubscribe"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubscriptionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setSchemaDescriptor(new EventSubscriptionProtoMethodDescriptorSupplier("unsubscribe"))
              .build();
        }
      }
    }
    return getUnsubscribeMethod;
  }

  /**
   * This cache is for the lookup that maps a SubscriberReadRequest to a SubscriptionList.
   */
  private static volatile io.grpc.MethodDescriptor<SubscriberReadRequest,
      SubscriptionList> getFindSubscribersMethod;

  /**
   * Lazily builds the findSubscribers descriptor. The name here must match the proto method name,
   * or the schema supplier's lookup of the proto method returns null.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "findSubscribers",
      requestType = SubscriberReadRequest.class,
      responseType = SubscriptionList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SubscriberReadRequest,
      SubscriptionList> getFindSubscribersMethod() {
    io.grpc.MethodDescriptor<SubscriberReadRequest, SubscriptionList> getFindSubscribersMethod;
    if ((getFindSubscribersMethod = EventSubscriptionProtoGrpc.getFindSubscribersMethod) == null) {
      synchronized (EventSubscriptionProtoGrpc.class) {
        if ((getFindSubscribersMethod = EventSubscriptionProtoGrpc.getFindSubscribersMethod) == null) {
          // The response marshaller parses replies against SubscriptionList's default instance.
          EventSubscriptionProtoGrpc.getFindSubscribersMethod = getFindSubscribersMethod =
              io.grpc.MethodDescriptor.<SubscriberReadRequest, SubscriptionList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "findSubscribers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubscriberReadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubscriptionList.getDefaultInstance()))
              .setSchemaDescriptor(new EventSubscriptionProtoMethodDescriptorSupplier("findSubscribers"))
              .build();
        }
      }
    }
    return getFindSubscribersMethod;
  }

  /**
   * This is the second lookup that returns a SubscriptionList, and it takes a
   * SubscriptionReadRequest instead.
   */
  private static volatile io.grpc.MethodDescriptor<SubscriptionReadRequest,
      SubscriptionList> getFindSubscriptionsMethod;

  /**
   * Lazily builds the findSubscriptions descriptor under the same class monitor used by the other
   * getters and getServiceDescriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "findSubscriptions",
      requestType = SubscriptionReadRequest.class,
      responseType = SubscriptionList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SubscriptionReadRequest,
      SubscriptionList> getFindSubscriptionsMethod() {
    io.grpc.MethodDescriptor<SubscriptionReadRequest, SubscriptionList> getFindSubscriptionsMethod;
    if ((getFindSubscriptionsMethod = EventSubscriptionProtoGrpc.getFindSubscriptionsMethod) == null) {
      synchronized (EventSubscriptionProtoGrpc.class) {
        if ((getFindSubscriptionsMethod = EventSubscriptionProtoGrpc.getFindSubscriptionsMethod) == null) {
          EventSubscriptionProtoGrpc.getFindSubscriptionsMethod = getFindSubscriptionsMethod =
              io.grpc.MethodDescriptor.<SubscriptionReadRequest, SubscriptionList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "findSubscriptions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubscriptionReadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  SubscriptionList.getDefaultInstance()))
              .setSchemaDescriptor(new EventSubscriptionProtoMethodDescriptorSupplier("findSubscriptions"))
              .build();
        }
      }
    }
    return getFindSubscriptionsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventSubscriptionProtoStub newStub(io.grpc.Channel channel) {
    // A new stub is created on each call. It starts with default call options, and its with-style
    // copies are made through its build override.
    return new EventSubscriptionProtoStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EventSubscriptionProtoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls made through the blocking stub hold the calling thread until the server replies or the
    // call fails.
    return new EventSubscriptionProtoBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EventSubscriptionProtoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The returned futures complete when the unary reply arrives or when the call fails.
    return new EventSubscriptionProtoFutureStub(channel);
  }

  /**
   * Every handler here answers UNIMPLEMENTED until a subclass overrides it. The subclass instance
   * is then registered with a server through bindService.
   */
  public static abstract class EventSubscriptionProtoImplBase implements io.grpc.BindableService {

    public void subscribe(SubscriptionRequest request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      // Fails the call by closing the observer with an UNIMPLEMENTED status that names the
      // subscribe method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeMethod(), responseObserver);
    }

    public void unsubscribe(SubscriptionRequest request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnsubscribeMethod(), responseObserver);
    }

    public void findSubscribers(SubscriberReadRequest request,
        io.grpc.stub.StreamObserver<SubscriptionList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFindSubscribersMethod(), responseObserver);
    }

    public void findSubscriptions(SubscriptionReadRequest request,
        io.grpc.stub.StreamObserver<SubscriptionList> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFindSubscriptionsMethod(), responseObserver);
    }

    /**
     * Because it is final, every subclass exposes the same four methods. Each descriptor is paired
     * with a MethodHandlers carrying the matching id, and that pairing is what makes the casts in
     * invoke hold.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Building on getServiceDescriptor ties the definition to the same service name and
      // descriptor instances that clients use.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSubscribeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SubscriptionRequest,
                Empty>(
                  this, METHODID_SUBSCRIBE)))
          .addMethod(
            getUnsubscribeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SubscriptionRequest,
                Empty>(
                  this, METHODID_UNSUBSCRIBE)))
          .addMethod(
            getFindSubscribersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SubscriberReadRequest,
                SubscriptionList>(
                  this, METHODID_FIND_SUBSCRIBERS)))
          .addMethod(
            getFindSubscriptionsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SubscriptionReadRequest,
                SubscriptionList>(
                  this, METHODID_FIND_SUBSCRIPTIONS)))
          .build();
    }
  }

  /**
   * Async stub whose methods return at once and hand the reply or error to the given
   * StreamObserver.
   */
  public static final class EventSubscriptionProtoStub extends io.grpc.stub.AbstractStub<EventSubscriptionProtoStub> {
    private EventSubscriptionProtoStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventSubscriptionProtoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make a copy when call options change, for example a deadline, so
     * the original stub stays unchanged.
     */
    @Override
    protected EventSubscriptionProtoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventSubscriptionProtoStub(channel, callOptions);
    }

    public void subscribe(SubscriptionRequest request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      // A fresh ClientCall is opened on each invocation using the stub's current call options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubscribeMethod(), getCallOptions()), request, responseObserver);
    }

    public void unsubscribe(SubscriptionRequest request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnsubscribeMethod(), getCallOptions()), request, responseObserver);
    }

    public void findSubscribers(SubscriberReadRequest request,
        io.grpc.stub.StreamObserver<SubscriptionList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFindSubscribersMethod(), getCallOptions()), request, responseObserver);
    }

    public void findSubscriptions(SubscriptionReadRequest request,
        io.grpc.stub.StreamObserver<SubscriptionList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFindSubscriptionsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub that returns the reply value directly and reports failures by throwing.
   */
  public static final class EventSubscriptionProtoBlockingStub extends io.grpc.stub.AbstractStub<EventSubscriptionProtoBlockingStub> {
    private EventSubscriptionProtoBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventSubscriptionProtoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventSubscriptionProtoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventSubscriptionProtoBlockingStub(channel, callOptions);
    }

    public Empty subscribe(SubscriptionRequest request) {
      // blockingUnaryCall waits for the single reply. A non-OK status surfaces as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubscribeMethod(), getCallOptions(), request);
    }

    public Empty unsubscribe(SubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnsubscribeMethod(), getCallOptions(), request);
    }

    public SubscriptionList findSubscribers(SubscriberReadRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFindSubscribersMethod(), getCallOptions(), request);
    }

    public SubscriptionList findSubscriptions(SubscriptionReadRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFindSubscriptionsMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub whose methods return a ListenableFuture, which suits callers that chain callbacks.
   */
  public static final class EventSubscriptionProtoFutureStub extends io.grpc.stub.AbstractStub<EventSubscriptionProtoFutureStub> {
    private EventSubscriptionProtoFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EventSubscriptionProtoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventSubscriptionProtoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EventSubscriptionProtoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Empty> subscribe(
        SubscriptionRequest request) {
      // Each call opens a new ClientCall and returns a future bound to that call's single reply.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubscribeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Empty> unsubscribe(
        SubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnsubscribeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<SubscriptionList> findSubscribers(
        SubscriberReadRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFindSubscribersMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<SubscriptionList> findSubscriptions(
        SubscriptionReadRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFindSubscriptionsMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke and must be distinct. Adding
   * a method means adding an id, a switch case and an addMethod entry.
   */
  private static final int METHODID_SUBSCRIBE = 0;
  private static final int METHODID_UNSUBSCRIBE = 1;
  private static final int METHODID_FIND_SUBSCRIBERS = 2;
  private static final int METHODID_FIND_SUBSCRIPTIONS = 3;

  /**
   * One dispatcher type implements all four call shapes. Only the unary shape is wired by
   * bindService, so the streaming entry point is never reached for this service.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The handler holds the user's service implementation and forwards each call to it.
     */
    private final EventSubscriptionProtoImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(EventSubscriptionProtoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Chooses the implementation method by the id fixed at construction. The unchecked casts match
     * the types that bindService paired with that id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_SUBSCRIBE:
          serviceImpl.subscribe((SubscriptionRequest) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_UNSUBSCRIBE:
          serviceImpl.unsubscribe((SubscriptionRequest) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_FIND_SUBSCRIBERS:
          serviceImpl.findSubscribers((SubscriberReadRequest) request,
              (io.grpc.stub.StreamObserver<SubscriptionList>) responseObserver);
          break;
        case METHODID_FIND_SUBSCRIPTIONS:
          serviceImpl.findSubscriptions((SubscriptionReadRequest) request,
              (io.grpc.stub.StreamObserver<SubscriptionList>) responseObserver);
          break;
        default:
          // This branch is reached only if a handler is built with an id other than 0 to 3.
          throw new AssertionError();
      }
    }

    /**
     * None of the methods stream, so there is no case to match and any call lands on the default
     * and throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives reflection-style tools access to the protobuf schema. The file descriptor comes from
   * EventSubscription, and the service is found inside it by the proto service name.
   */
  private static abstract class EventSubscriptionProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    EventSubscriptionProtoBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return EventSubscription.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null when the file holds no service with that simple name.
      return getFileDescriptor().findServiceByName("EventSubscriptionProto");
    }
  }

  /**
   * Attached to the service descriptor so the whole proto file can be found from the service.
   */
  private static final class EventSubscriptionProtoFileDescriptorSupplier
      extends EventSubscriptionProtoBaseDescriptorSupplier {
    EventSubscriptionProtoFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor with the method's proto name. The method is resolved inside
   * the service each time it is requested.
   */
  private static final class EventSubscriptionProtoMethodDescriptorSupplier
      extends EventSubscriptionProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    EventSubscriptionProtoMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup returns null if methodName does not match a method declared in the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * This holds the cached service descriptor, which is written once under the class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. The four getters are called while
   * this thread already holds the class monitor, which is reentrant, so nested locking does not
   * block.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EventSubscriptionProtoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Every descriptor added here comes from the shared getters, so server definitions and
          // client stubs use identical instances.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new EventSubscriptionProtoFileDescriptorSupplier())
              .addMethod(getSubscribeMethod())
              .addMethod(getUnsubscribeMethod())
              .addMethod(getFindSubscribersMethod())
              .addMethod(getFindSubscriptionsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
