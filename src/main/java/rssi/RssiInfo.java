package rssi;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import measurement.Rssi;

public final class RssiInfo extends
        GeneratedMessageLite<
                RssiInfo, RssiInfo.Builder> implements
        MessageLiteOrBuilder {
  private RssiInfo() {
  }
  public static RssiInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * @return The rssi, or its default instance when it is not set.
   */
  public Rssi getRssi() {
    return rssi_ == null ? Rssi.getDefaultInstance() : rssi_;
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  RssiInfo, Builder> implements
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
        return new RssiInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "rssi_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RssiInfo> parser = PARSER;
        if (parser == null) {
          synchronized (RssiInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RssiInfo>(DEFAULT_INSTANCE);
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

  private static final RssiInfo DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    RssiInfo defaultInstance = new RssiInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RssiInfo.class, defaultInstance);
  }

  public static final int RSSI_FIELD_NUMBER = 1;
  private measurement.Rssi rssi_;

  private static volatile Parser<RssiInfo> PARSER;
}
