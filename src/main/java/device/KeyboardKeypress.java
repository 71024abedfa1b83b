package device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class KeyboardKeypress extends
    GeneratedMessageLite<
        KeyboardKeypress, KeyboardKeypress.Builder> implements
    MessageLiteOrBuilder {
  private KeyboardKeypress() {
  }
  private int keycode_;
  public static final int KEYCODE_FIELD_NUMBER = 1;
  public int getKeycode() {
    return keycode_;
  }
  public static KeyboardKeypress parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(KeyboardKeypress prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        KeyboardKeypress, Builder> implements
      MessageLiteOrBuilder {
    // Construct using KeyboardKeypress.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyboardKeypress();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "keycode_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<KeyboardKeypress> parser = PARSER;
        if (parser == null) {
          synchronized (KeyboardKeypress.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<KeyboardKeypress>(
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


  private static final KeyboardKeypress DEFAULT_INSTANCE;
  static {
    KeyboardKeypress defaultInstance = new KeyboardKeypress();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      KeyboardKeypress.class, defaultInstance);
  }

  public static KeyboardKeypress getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<KeyboardKeypress> PARSER;

  public static Parser<KeyboardKeypress> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
