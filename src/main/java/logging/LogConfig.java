package logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LogConfig extends GeneratedMessageLite<LogConfig, LogConfig.LogConfigBuilder> implements MessageLiteOrBuilder {

    public static final int LOG_LEVEL_FIELD_NUMBER = 1;
    private int logLevel_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LogConfig();
            case NEW_BUILDER:
                return new LogConfigBuilder();
            case BUILD_MESSAGE_INFO:
            {
                Object[] objects = new Object[]{
                        "logLevel_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LogConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LogConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LogConfig>(
                                        DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private LogConfig() {}

    public static final class LogConfigBuilder extends
            GeneratedMessageLite.Builder<LogConfig, LogConfigBuilder>
            implements MessageLiteOrBuilder {

        private LogConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final LogConfig DEFAULT_INSTANCE;
    static {
        LogConfig defaultInstance = new LogConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            LogConfig.class, defaultInstance);
    }

    private static volatile Parser<LogConfig> PARSER;
}
