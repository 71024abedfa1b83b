package devicesettings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyConfig extends
    GeneratedMessageLite<
        EmptyConfig, EmptyConfig.EmptyConfigBuilder> implements
    MessageLiteOrBuilder {
  private EmptyConfig() {
  }

  public static final class EmptyConfigBuilder extends
      GeneratedMessageLite.Builder<
          EmptyConfig, EmptyConfigBuilder> implements
      MessageLiteOrBuilder {
    private EmptyConfigBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Entry point the protobuf runtime uses for construction, schema lookup and parsing.
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyConfig();
      }
      case NEW_BUILDER: {
        return new EmptyConfigBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<EmptyConfig> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final EmptyConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyConfig();
    GeneratedMessageLite.registerDefaultInstance(
      EmptyConfig.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<EmptyConfig> PARSER;

}
