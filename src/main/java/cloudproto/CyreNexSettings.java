package cloudproto;

import devicesettings.ConfigParameters;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Settings part of a DeviceCyreNex payload.
 */
public  final class CyreNexSettings extends
    GeneratedMessageLite<
        CyreNexSettings, CyreNexSettings.Builder> implements
    MessageLiteOrBuilder {
  private CyreNexSettings() {
  }
  public static final int PARAMETERS_FIELD_NUMBER = 1;
  private ConfigParameters parameters_;
  public boolean hasParameters() {
    return parameters_ != null;
  }
  public ConfigParameters getParameters() {
    return parameters_ == null ? ConfigParameters.getDefaultInstance() : parameters_;
  }
  private void setParameters(ConfigParameters value) {
    value.getClass();
  parameters_ = value;
    
    }
  private void clearParameters() {
    parameters_ = null;
    
  }

  public static CyreNexSettings parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CyreNexSettings prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CyreNexSettings, Builder> implements
      MessageLiteOrBuilder {
    // Construct using CyreNexSettings.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public boolean hasParameters() {
      return instance.hasParameters();
    }
    public ConfigParameters getParameters() {
      return instance.getParameters();
    }
    public Builder setParameters(ConfigParameters value) {
      copyOnWrite();
      instance.setParameters(value);
      return this;
      }
    public Builder clearParameters() {  copyOnWrite();
      instance.clearParameters();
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
        return new CyreNexSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "parameters_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CyreNexSettings> parser = PARSER;
        if (parser == null) {
          synchronized (CyreNexSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CyreNexSettings>(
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


  private static final CyreNexSettings DEFAULT_INSTANCE;
  static {
    CyreNexSettings defaultInstance = new CyreNexSettings();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CyreNexSettings.class, defaultInstance);
  }

  public static CyreNexSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CyreNexSettings> PARSER;

  public static Parser<CyreNexSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
