package proxy.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * TLS/SSL settings: certificate and key paths, key password and ALPN list.
 */
public final class TlsConfig extends
    GeneratedMessageLite<TlsConfig, TlsConfig.Builder> implements
    MessageLiteOrBuilder {
    public static final int ALPN_LIST_FIELD_NUMBER = 6;
    public static final int CA_CERT_PATH_FIELD_NUMBER = 1;
    public static final int CLIENT_CERT_PATH_FIELD_NUMBER = 2;
    private static volatile Parser<TlsConfig> PARSER_;
    public static final int PRIVATE_KEY_PASSWORD_FIELD_NUMBER = 4;
    public static final int PRIVATE_KEY_PATH_FIELD_NUMBER = 3;
    public static final int PUBLIC_KEY_PATH_FIELD_NUMBER = 5;
    private static final TlsConfig DEFAULT_INSTANCE = new TlsConfig();
    private String caCertPath_ = "";
    private String clientCertPath_ = "";
    private String privateKeyPath_ = "";
    private String privateKeyPassword_ = "";
    private String publicKeyPath_ = "";
    private Internal.ProtobufList<String> alpnList_ = GeneratedMessageLite.emptyProtobufList();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        TlsConfig.class, DEFAULT_INSTANCE);
    }

    private TlsConfig() {}

    public static TlsConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * @return The caCertPath.
     */
    public String getCaCertPath() {
      return caCertPath_;
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TlsConfig();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "caCertPath_",
              "clientCertPath_",
              "privateKeyPath_",
              "privateKeyPassword_",
              "publicKeyPath_",
              "alpnList_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u021a";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TlsConfig> PARSER = PARSER_;
          if (PARSER == null) {
            synchronized (TlsConfig.class) {
              PARSER = PARSER_;
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        TlsConfig>(DEFAULT_INSTANCE);
                PARSER_ = PARSER;
              }
            }
          }
          return PARSER;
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

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TlsConfig, Builder>
        implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
