package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TimeWindowConfig extends GeneratedMessageLite<TimeWindowConfig, TimeWindowConfig.Builder> implements MessageLiteOrBuilder {
    private static final TimeWindowConfig DEFAULT_INSTANCE;
    private static volatile Parser<TimeWindowConfig> PARSER = null;

    public static final int TIME_WINDOW_MS_FIELD_NUMBER = 1;
    private int timeWindowMs_;

    private TimeWindowConfig() {
    }

    public static TimeWindowConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TimeWindowConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TimeWindowConfig.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
            return new TimeWindowConfig();
        }
        if (method == MethodToInvoke.NEW_BUILDER) {
            return new Builder();
        }
        if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"timeWindowMs_"});
        }
        if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
            return DEFAULT_INSTANCE;
        }
        if (method == MethodToInvoke.GET_PARSER) {
            Parser<TimeWindowConfig> parser = PARSER;
            if (parser == null) {
                synchronized (TimeWindowConfig.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        if (method == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            return (byte) 1;
        }
        if (method != MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
            throw new UnsupportedOperationException();
        }
        return null;
    }

    static {
        TimeWindowConfig defaultInstance = new TimeWindowConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TimeWindowConfig.class, defaultInstance);
    }
}
