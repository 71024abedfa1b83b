package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Beep extends
        GeneratedMessageLite<
                Beep, Beep.Builder> implements
        MessageLiteOrBuilder {
  private Beep() {
  }


  public static final class Builder extends
          GeneratedMessageLite.Builder<Beep, Beep.Builder> implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Beep();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Beep> parser = PARSER;
        if (parser == null) {
          synchronized (Beep.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Beep>(DEFAULT_INSTANCE);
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


  private static final Beep DEFAULT_INSTANCE;

  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    Beep defaultInstance = new Beep();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(Beep.class, defaultInstance);
  }

  private static volatile Parser<Beep> PARSER;
}
