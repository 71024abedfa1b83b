package cloudproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Payload of a DeviceCyreNex.
 */
public  final class CyreNexPayload extends
    GeneratedMessageLite<
        CyreNexPayload, CyreNexPayload.Builder> implements
    MessageLiteOrBuilder {
  private CyreNexPayload() {
  }
  public static final int SETTINGS_FIELD_NUMBER = 1;
  private CyreNexSettings settings_;
  public boolean hasSettings() {
    return settings_ != null;
  }
  public CyreNexSettings getSettings() {
    return settings_ == null ? CyreNexSettings.getDefaultInstance() : settings_;
  }
  private void setSettings(CyreNexSettings value) {
    value.getClass();
  settings_ = value;
    
    }
  private void clearSettings() {
    settings_ = null;
    
  }

  public static CyreNexPayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CyreNexPayload prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CyreNexPayload, Builder> implements
      MessageLiteOrBuilder {
    // Construct using CyreNexPayload.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public boolean hasSettings() {
      return instance.hasSettings();
    }
    public CyreNexSettings getSettings() {
      return instance.getSettings();
    }
    public Builder setSettings(CyreNexSettings value) {
      copyOnWrite();
      instance.setSettings(value);
      return this;
      }
    public Builder clearSettings() {  copyOnWrite();
      instance.clearSettings();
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
        return new CyreNexPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "settings_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CyreNexPayload> parser = PARSER;
        if (parser == null) {
          synchronized (CyreNexPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CyreNexPayload>(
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


  private static final CyreNexPayload DEFAULT_INSTANCE;
  static {
    CyreNexPayload defaultInstance = new CyreNexPayload();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CyreNexPayload.class, defaultInstance);
  }

  public static CyreNexPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CyreNexPayload> PARSER;

  public static Parser<CyreNexPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
