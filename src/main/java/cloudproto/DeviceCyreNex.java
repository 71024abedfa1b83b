package cloudproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Device settings the cloud pushes to the app.
 */
public  final class DeviceCyreNex extends
    GeneratedMessageLite<
        DeviceCyreNex, DeviceCyreNex.Builder> implements
    MessageLiteOrBuilder {
  private DeviceCyreNex() {
  }
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  private CyreNexPayload payload_;
  public boolean hasPayload() {
    return payload_ != null;
  }
  public CyreNexPayload getPayload() {
    return payload_ == null ? CyreNexPayload.getDefaultInstance() : payload_;
  }
  private void setPayload(CyreNexPayload value) {
    value.getClass();
  payload_ = value;
    
    }
  private void clearPayload() {
    payload_ = null;
    
  }

  public static DeviceCyreNex parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DeviceCyreNex prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DeviceCyreNex, Builder> implements
      MessageLiteOrBuilder {
    // Construct using DeviceCyreNex.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public boolean hasPayload() {
      return instance.hasPayload();
    }
    public CyreNexPayload getPayload() {
      return instance.getPayload();
    }
    public Builder setPayload(CyreNexPayload value) {
      copyOnWrite();
      instance.setPayload(value);
      return this;
      }
    public Builder clearPayload() {  copyOnWrite();
      instance.clearPayload();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceCyreNex();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "payload_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceCyreNex> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceCyreNex.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeviceCyreNex>(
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


  private static final DeviceCyreNex DEFAULT_INSTANCE;
  static {
    DeviceCyreNex defaultInstance = new DeviceCyreNex();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DeviceCyreNex.class, defaultInstance);
  }

  public static DeviceCyreNex getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceCyreNex> PARSER;

  public static Parser<DeviceCyreNex> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
