package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class OpenLinkFromScannedContent extends
    GeneratedMessageLite<
        OpenLinkFromScannedContent, OpenLinkFromScannedContent.Builder> implements
    MessageLiteOrBuilder {
  private OpenLinkFromScannedContent() {
  }
  private UrlPrefixConfig urlPrefixConfig_;
  public static final int URL_PREFIX_CONFIG_FIELD_NUMBER = 1;
  public UrlPrefixConfig getUrlPrefixConfig() {
    return urlPrefixConfig_ == null ? UrlPrefixConfig.getDefaultInstance() : urlPrefixConfig_;
  }
  public static OpenLinkFromScannedContent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OpenLinkFromScannedContent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OpenLinkFromScannedContent, Builder> implements
      MessageLiteOrBuilder {
    // Construct using OpenLinkFromScannedContent.newBuilder()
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
        return new OpenLinkFromScannedContent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "urlPrefixConfig_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<OpenLinkFromScannedContent> parser = PARSER;
        if (parser == null) {
          synchronized (OpenLinkFromScannedContent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OpenLinkFromScannedContent>(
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


  private static final OpenLinkFromScannedContent DEFAULT_INSTANCE;
  static {
    OpenLinkFromScannedContent defaultInstance = new OpenLinkFromScannedContent();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      OpenLinkFromScannedContent.class, defaultInstance);
  }

  public static OpenLinkFromScannedContent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<OpenLinkFromScannedContent> PARSER;

  public static Parser<OpenLinkFromScannedContent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
