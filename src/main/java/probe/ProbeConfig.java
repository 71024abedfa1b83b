package probe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import device2.ObserverConfig;

public final class ProbeConfig
        extends GeneratedMessageLite<ProbeConfig, ProbeConfig.Builder>
        implements MessageLiteOrBuilder {

    private static final ProbeConfig DEFAULT_INSTANCE;

    public static final int BOUNDARY_ALERT_FIELD_NUMBER = 3;

    public static final int GATEKEEPER_FIELD_NUMBER = 2;

    public static final int OBSERVER_CONFIG_FIELD_NUMBER = 1;

    private static volatile Parser<ProbeConfig> PARSER;

    public static final int PING_SCANNER_FIELD_NUMBER = 4;

    private BoundaryAlert boundaryAlert_;

    private Gatekeeper gatekeeper_;

    private ObserverConfig observerConfig_;

    private PingScanner pingScanner_;

    static {
        ProbeConfig defaultInstance = new ProbeConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProbeConfig.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProbeConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objectArray = new Object[4];
                objectArray[0] = "observerConfig_";
                objectArray[1] = "gatekeeper_";
                objectArray[2] = "boundaryAlert_";
                objectArray[3] = "pingScanner_";

                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009", objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProbeConfig> parser = PARSER;
                if (parser == null) {
                    synchronized(ProbeConfig.class) {
                        Parser<ProbeConfig> parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<ProbeConfig>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                        parser = parser2;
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

    private ProbeConfig() {}

    public static ProbeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProbeConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ProbeConfig.DEFAULT_INSTANCE);
        }
    }
}
