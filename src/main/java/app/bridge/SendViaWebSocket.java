/*
 * Empty protobuf-lite marker message held as member 4 of Delivery's type oneof to choose WebSocket
 * delivery. dynamicMethod is its single entry point for the protobuf runtime: it supplies fresh
 * mutable instances, builders, schema info, the shared default instance and a parser that is built
 * once from that default and then reused.
 */
package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SendViaWebSocket extends
    GeneratedMessageLite<SendViaWebSocket, SendViaWebSocket.SendViaWebSocketBuilder> implements
    MessageLiteOrBuilder {
  private SendViaWebSocket() {
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SendViaWebSocket();
      }
      case NEW_BUILDER: {
        return new SendViaWebSocketBuilder();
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
        Parser<SendViaWebSocket> parser = PARSER;
        if (parser == null) {
          synchronized (SendViaWebSocket.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SendViaWebSocket>(DEFAULT_INSTANCE);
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
    // Reached for any MethodToInvoke value without a case above, which then fails with an
    // exception rather than returning null to the runtime.
    throw new UnsupportedOperationException();
  }

  private static final SendViaWebSocket DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SendViaWebSocket();
    GeneratedMessageLite.registerDefaultInstance(
      SendViaWebSocket.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<SendViaWebSocket> PARSER;

  public static final class SendViaWebSocketBuilder extends
      Builder<
        SendViaWebSocket, SendViaWebSocketBuilder>
      implements
      MessageLiteOrBuilder {
    /**
     * Private, so within this class a builder is created only by the NEW_BUILDER case; each one
     * starts from DEFAULT_INSTANCE.
     */
    private SendViaWebSocketBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
