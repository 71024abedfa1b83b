package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MagnetometerConfig extends

        GeneratedMessageLite<MagnetometerConfig, MagnetometerConfig.Builder>
        implements MessageLiteOrBuilder {
    public static final int ENABLED_FIELD_NUMBER = 1;

    private int enabled_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MagnetometerConfig();
            }
            case NEW_BUILDER: {
                return new MagnetometerConfig.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"enabled_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MagnetometerConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (MagnetometerConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(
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
    public static final class Builder extends
            GeneratedMessageLite.Builder<MagnetometerConfig, Builder>
                implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final MagnetometerConfig
            DEFAULT_INSTANCE;
    private static volatile Parser<MagnetometerConfig>
            PARSER;
    static {
        MagnetometerConfig defaultInstance =
                new MagnetometerConfig();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MagnetometerConfig.class,
                DEFAULT_INSTANCE);
    }

    private MagnetometerConfig() {
    }
}
