package proxy.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protocol configuration: either plain text or SSL/TLS.
 */
public final class ProxyProtocol extends
    GeneratedMessageLite<ProxyProtocol, ProxyProtocol.Builder> implements
    MessageLiteOrBuilder {
    private static volatile Parser<ProxyProtocol> PARSER_;
    public static final int PLAIN_TEXT_FIELD_NUMBER = 1;
    public static final int SSL_FIELD_NUMBER = 2;
    private static final ProxyProtocol DEFAULT_INSTANCE = new ProxyProtocol();
    private Object protocol_;
    private int protocolCase_ = 0;
    static {
      GeneratedMessageLite.registerDefaultInstance(
        ProxyProtocol.class, DEFAULT_INSTANCE);
    }

    private ProxyProtocol() {}

    public static ProxyProtocol getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Which of the protocol fields is set.
     */
    public enum ProtocolCase {
      PLAIN_TEXT(1),
      SSL(2),
      PROTOCOL_NOT_SET(0);
      private final int value;
      private ProtocolCase(int value) {
        this.value = value;
      }

      public static ProtocolCase forNumber(int value) {
        switch (value) {
          case 1: return PLAIN_TEXT;
          case 2: return SSL;
          case 0: return PROTOCOL_NOT_SET;
          default: return null;
        }
      }
    }

    public ProtocolCase
        getProtocolCase() {
      return ProtocolCase.forNumber(
          protocolCase_);
    }

    /**
     * @return The ssl settings, or their default instance if plain text is set.
     */
    public TlsConfig getSsl() {
      if (protocolCase_ == 2) {
         return (TlsConfig) protocol_;
      }
      return TlsConfig.getDefaultInstance();
    }
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ProxyProtocol();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "protocol_",
              "protocolCase_",
              PlainText.class,
              TlsConfig.class,
            };
            String info =
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ProxyProtocol> PARSER = PARSER_;
          if (PARSER == null) {
            synchronized (ProxyProtocol.class) {
              PARSER = PARSER_;
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ProxyProtocol>(DEFAULT_INSTANCE);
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
          ProxyProtocol, Builder>
        implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
