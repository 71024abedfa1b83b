package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigEnvelope extends
    GeneratedMessageLite<
        ConfigEnvelope, ConfigEnvelope.ConfigEnvelopeBuilder> implements
    MessageLiteOrBuilder {

  public static final int CONFIG_FIELD_NUMBER = 1;
  private ScanAckConfig config_;

  // Falls back to the default config when none is set.
  public ScanAckConfig getConfig() {
    return config_ == null ? ScanAckConfig.getDefaultInstance() : config_;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConfigEnvelope();
      }
      case NEW_BUILDER: {
        return new ConfigEnvelopeBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "config_",
          };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ConfigEnvelope> parser = PARSER;
        if (parser == null) {
          synchronized (ConfigEnvelope.class) {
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


  public static final class ConfigEnvelopeBuilder extends
      GeneratedMessageLite.Builder<
        ConfigEnvelope, ConfigEnvelopeBuilder> implements
      MessageLiteOrBuilder {
    private ConfigEnvelopeBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static final ConfigEnvelope DEFAULT_INSTANCE;
  static {
    ConfigEnvelope defaultInstance = new ConfigEnvelope();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.
        registerDefaultInstance(ConfigEnvelope.class, defaultInstance);
  }

  private ConfigEnvelope() {}

  public static ConfigEnvelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ConfigEnvelope> PARSER;
}
