package subscriptions;

import subscription.EventSource;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The event sources the device sends notifications of, reported in answer to a subscribe request.
 */
public final class Subscriptions extends
    GeneratedMessageLite<
        Subscriptions, Subscriptions.Builder> implements
    MessageLiteOrBuilder {
  private Subscriptions() {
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

  public static Subscriptions parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Subscriptions prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Subscriptions, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Subscriptions.newBuilder()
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
        return new Subscriptions();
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
        Parser<Subscriptions> parser = PARSER;
        if (parser == null) {
          synchronized (Subscriptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Subscriptions>(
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


  private static final Subscriptions DEFAULT_INSTANCE;
  static {
    Subscriptions defaultInstance = new Subscriptions();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Subscriptions.class, defaultInstance);
  }

  public static Subscriptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Subscriptions> PARSER;

  public static Parser<Subscriptions> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
