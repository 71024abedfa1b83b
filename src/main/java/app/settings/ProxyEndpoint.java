package app.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProxyEndpoint extends GeneratedMessageLite<ProxyEndpoint, ProxyEndpoint.ProxyEndpointBuilder> implements MessageLiteOrBuilder {
    private static final ProxyEndpoint DEFAULT_INSTANCE = new ProxyEndpoint();
    public static final int HOST_FIELD_NUMBER = 1;
    public static final int INNER_PROTOCOL_FIELD_NUMBER = 3;
    private static volatile Parser<ProxyEndpoint> PARSER = null;
    public static final int PORT_FIELD_NUMBER = 2;
    private int innerProtocol_;
    private int port_;
    private String host_ = "";

    private ProxyEndpoint() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProxyEndpoint.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyEndpoint();
            case NEW_BUILDER:
                return new ProxyEndpointBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"host_", "port_", "innerProtocol_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProxyEndpoint> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyEndpoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ProxyEndpointBuilder extends GeneratedMessageLite.Builder<ProxyEndpoint, ProxyEndpointBuilder> implements MessageLiteOrBuilder {
        private ProxyEndpointBuilder() {
            super(ProxyEndpoint.DEFAULT_INSTANCE);
        }
    }
}
