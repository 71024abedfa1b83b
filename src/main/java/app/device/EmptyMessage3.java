package app.device;

import com.google.protobuf.Parser;

public final class EmptyMessage3 extends
        com.google.protobuf.GeneratedMessageLite<
                EmptyMessage3, EmptyMessage3.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private EmptyMessage3() {
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  EmptyMessage3, Builder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyMessage3();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = null;
        String info =
                "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Parser is created lazily, once, with double-checked locking.
        Parser<EmptyMessage3> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage3.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                              EmptyMessage3>(DEFAULT_INSTANCE);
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

  private static final EmptyMessage3 DEFAULT_INSTANCE;
  static {
    EmptyMessage3 defaultInstance = new EmptyMessage3();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            EmptyMessage3.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<EmptyMessage3> PARSER;


}
