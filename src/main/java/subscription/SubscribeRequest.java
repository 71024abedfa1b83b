package subscription;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Asks the device to send notifications of the given event sources.
 */
public final class SubscribeRequest extends
    GeneratedMessageLite<
        SubscribeRequest, SubscribeRequest.Builder> implements
    MessageLiteOrBuilder {
  private SubscribeRequest() {
    eventSources_ = emptyIntList();
  }
  public static final int EVENT_SOURCES_FIELD_NUMBER = 1;
  private Internal.IntList eventSources_;
  private static final Internal.ListAdapter.Converter<
      java.lang.Integer, EventSource> eventSources_converter_ =
          new Internal.ListAdapter.Converter<
              java.lang.Integer, EventSource>() {
            @java.lang.Override
            public EventSource convert(java.lang.Integer from) {
              EventSource result = EventSource.forNumber(from);
              return result == null ? EventSource.UNRECOGNIZED : result;
            }
          };
  /**
   * <code>repeated .subscription.EventSource event_sources = 1;</code>
   */
  public java.util.List<EventSource> getEventSourcesList() {
    return new Internal.ListAdapter<
        java.lang.Integer, EventSource>(eventSources_, eventSources_converter_);
  }
  public int getEventSourcesCount() {
    return eventSources_.size();
  }
  public EventSource getEventSources(int index) {
    EventSource result = EventSource.forNumber(eventSources_.getInt(index));
    return result == null ? EventSource.UNRECOGNIZED : result;
  }
  public java.util.List<java.lang.Integer>
  getEventSourcesValueList() {
    return eventSources_;
  }
  public int getEventSourcesValue(int index) {
    return eventSources_.getInt(index);
  }
  private void ensureEventSourcesIsMutable() {
    Internal.IntList tmp = eventSources_;
    if (!tmp.isModifiable()) {
      eventSources_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void addEventSources(EventSource value) {
    value.getClass();
    ensureEventSourcesIsMutable();
    eventSources_.addInt(value.getNumber());
  }
  private void addAllEventSources(
      java.lang.Iterable<? extends EventSource> values) {
    ensureEventSourcesIsMutable();
    for (EventSource value : values) {
      eventSources_.addInt(value.getNumber());
    }
  }
  private void clearEventSources() {
    eventSources_ = emptyIntList();
  }

  public static SubscribeRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SubscribeRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SubscribeRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using SubscribeRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public java.util.List<EventSource> getEventSourcesList() {
      return instance.getEventSourcesList();
    }
    public int getEventSourcesCount() {
      return instance.getEventSourcesCount();
    }
    public EventSource getEventSources(int index) {
      return instance.getEventSources(index);
    }
    public Builder addEventSources(EventSource value) {
      copyOnWrite();
      instance.addEventSources(value);
      return this;
    }
    public Builder addAllEventSources(
        java.lang.Iterable<? extends EventSource> values) {
      copyOnWrite();
      instance.addAllEventSources(values);
      return this;
    }
    public Builder clearEventSources() {
      copyOnWrite();
      instance.clearEventSources();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SubscribeRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "eventSources_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u002c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SubscribeRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SubscribeRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SubscribeRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final SubscribeRequest DEFAULT_INSTANCE;
  static {
    SubscribeRequest defaultInstance = new SubscribeRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SubscribeRequest.class, defaultInstance);
  }

  public static SubscribeRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SubscribeRequest> PARSER;

  public static Parser<SubscribeRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
