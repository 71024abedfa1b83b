/*
 * Empty protobuf-lite message that fills member 2 of Delivery's type oneof; it has no fields, so
 * its presence alone selects sending to the SDK. GeneratedMessageLite drives it through
 * dynamicMethod, which hands out new instances, builders, the schema, the shared default instance
 * and a parser made lazily on first request.
 */
package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SendToSdk extends
    GeneratedMessageLite<SendToSdk, SendToSdk.SendToSdkBuilder> implements
    MessageLiteOrBuilder {
  private SendToSdk() {
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SendToSdk();
      }
      case NEW_BUILDER: {
        return new SendToSdkBuilder();
      }
      // Passes null instead of a field-name array, because the message declares no fields to bind
      // to schema entries.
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
        // Double-checked lazy creation: the volatile PARSER read skips locking once it is set, and
        // the second read inside the lock keeps two threads from each installing their own parser.
        Parser<SendToSdk> parser = PARSER;
        if (parser == null) {
          synchronized (SendToSdk.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SendToSdk>(DEFAULT_INSTANCE);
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

  private static final SendToSdk DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SendToSdk();
    GeneratedMessageLite.registerDefaultInstance(
      SendToSdk.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<SendToSdk> PARSER;

  public static final class SendToSdkBuilder extends
      Builder<
        SendToSdk, SendToSdkBuilder>
      implements
      MessageLiteOrBuilder {
    private SendToSdkBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
