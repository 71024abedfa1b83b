package devicesettings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TxPowerConfig extends
    GeneratedMessageLite<
        TxPowerConfig, TxPowerConfig.TxPowerConfigBuilder> implements
    MessageLiteOrBuilder {
  private TxPowerConfig() {
  }

  // Holds the value of whichever oneof field is set; typeCase_ tells which.
  private int typeCase_ = 0;
  private Object type_;

  public static final int TX_POWER_FIELD_NUMBER = 1;

  public static final int TX_POWER_EXTENDED_FIELD_NUMBER = 2;

  public static final class TxPowerConfigBuilder extends
      GeneratedMessageLite.Builder<
          TxPowerConfig, TxPowerConfigBuilder> implements
      MessageLiteOrBuilder {
    private TxPowerConfigBuilder() {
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
        return new TxPowerConfig();
      }
      case NEW_BUILDER: {
        return new TxPowerConfigBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] { "type_", "typeCase_" };
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u0037\u0000", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TxPowerConfig> parser = PARSER;
        if (parser == null) {
          synchronized (TxPowerConfig.class) {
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


  private static final TxPowerConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TxPowerConfig();
    GeneratedMessageLite.registerDefaultInstance(
      TxPowerConfig.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<TxPowerConfig> PARSER;
}
