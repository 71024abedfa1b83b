/*
 * Field-less protobuf-lite message held as member 5 of Delivery's type oneof, where its presence
 * picks MQTT as the delivery route. The runtime calls dynamicMethod for each lifecycle step, and
 * every instance and builder starts from the single DEFAULT_INSTANCE created in the static block.
 */
package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SendViaMqtt extends
    GeneratedMessageLite<SendViaMqtt, SendViaMqtt.SendViaMqttBuilder> implements
    MessageLiteOrBuilder {
  private SendViaMqtt() {
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SendViaMqtt();
      }
      case NEW_BUILDER: {
        return new SendViaMqttBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\0\0",
              null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SendViaMqtt> parser = PARSER;
        if (parser == null) {
          synchronized (SendViaMqtt.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SendViaMqtt>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Returns 1 on every call, so initialization checks pass without inspecting anything; the
      // matching SET case below stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static final SendViaMqtt DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SendViaMqtt();
    // Registration lets GeneratedMessageLite look this default up by class; it runs during class
    // initialization, before any builder can be made, since the builder constructor starts from
    // DEFAULT_INSTANCE.
    GeneratedMessageLite.registerDefaultInstance(
      SendViaMqtt.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<SendViaMqtt> PARSER;

  public static final class SendViaMqttBuilder extends
      Builder<
        SendViaMqtt, SendViaMqttBuilder>
      implements
      MessageLiteOrBuilder {
    private SendViaMqttBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
