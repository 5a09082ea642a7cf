package io.calteza.daysman.mediator.spec.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Both LoadResponse and LoadResponse.Builder implement this, so code that only reads the events
 * can accept either one without calling build first.
 */
public interface LoadResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:daysman.LoadResponse)
    MessageOrBuilder {

  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  List<StreamEventMessageMsg>
      getStreamEventsList();
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  StreamEventMessageMsg getStreamEvents(int index);
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  int getStreamEventsCount();
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  List<? extends StreamEventMessageMsgOrBuilder>
      getStreamEventsOrBuilderList();
  /**
   * <code>repeated .daysman.StreamEventMessageMsg streamEvents = 1;</code>
   */
  StreamEventMessageMsgOrBuilder getStreamEventsOrBuilder(
      int index);
}
