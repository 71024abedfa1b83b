package app.tcpdump.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TcpdumpConfig extends GeneratedMessageLite<TcpdumpConfig, TcpdumpConfig.TcpdumpConfigBuilder> implements MessageLiteOrBuilder {
    private static final TcpdumpConfig DEFAULT_INSTANCE;
    private static volatile Parser<TcpdumpConfig> PARSER = null;
    public static final int TCPDUMP_FIELD_NUMBER = 1;
    private TcpdumpState tcpdump_;

    public static final class TcpdumpConfigBuilder extends GeneratedMessageLite.Builder<TcpdumpConfig, TcpdumpConfigBuilder> implements MessageLiteOrBuilder {
        private TcpdumpConfigBuilder() {
            super(TcpdumpConfig.DEFAULT_INSTANCE);
        }
    }

    private TcpdumpConfig() {
    }

    public static final class TcpdumpState extends GeneratedMessageLite<TcpdumpState, TcpdumpState.TcpdumpStateBuilder> implements MessageLiteOrBuilder {
        private static final TcpdumpState DEFAULT_INSTANCE;
        private static volatile Parser<TcpdumpState> PARSER = null;
        public static final int STATE_FIELD_NUMBER = 1;
        private int state_;

        public static final class TcpdumpStateBuilder extends GeneratedMessageLite.Builder<TcpdumpState, TcpdumpStateBuilder> implements MessageLiteOrBuilder {
            private TcpdumpStateBuilder() {
                super(TcpdumpState.DEFAULT_INSTANCE);
            }
        }

        private TcpdumpState() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TcpdumpState();
                case NEW_BUILDER:
                    return new TcpdumpStateBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"state_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TcpdumpState> parser = PARSER;
                    if (parser == null) {
                        synchronized (TcpdumpState.class) {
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

        static {
            TcpdumpState tcpdumpState = new TcpdumpState();
            DEFAULT_INSTANCE = tcpdumpState;
            GeneratedMessageLite.registerDefaultInstance(TcpdumpState.class, tcpdumpState);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TcpdumpConfig();
            case NEW_BUILDER:
                return new TcpdumpConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"tcpdump_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TcpdumpConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (TcpdumpConfig.class) {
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

    static {
        TcpdumpConfig tcpdumpConfig = new TcpdumpConfig();
        DEFAULT_INSTANCE = tcpdumpConfig;
        GeneratedMessageLite.registerDefaultInstance(TcpdumpConfig.class, tcpdumpConfig);
    }
}
