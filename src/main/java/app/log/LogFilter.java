package app.log;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LogFilter extends
        GeneratedMessageLite<LogFilter, LogFilter.Builder> implements MessageLiteOrBuilder {
    private LogFilter() {
    }

    public static final int FROM_ID_FIELD_NUMBER = 1;
    public static final int MIN_SEVERITY_FIELD_NUMBER = 2;
    public static final int DURATION_FIELD_NUMBER = 3;
    private static final LogFilter DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LogFilter();
        GeneratedMessageLite.registerDefaultInstance(LogFilter.class, DEFAULT_INSTANCE);
    }

    private int fromId_;
    private int minSeverity_;
    private Duration duration_;

    private void setFromId(int value) {
        fromId_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LogFilter, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setFromId(int value) {
            copyOnWrite();
            instance.setFromId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LogFilter();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "fromId_",
                        "minSeverity_",
                        "duration_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0009";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LogFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (LogFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static volatile Parser<LogFilter> PARSER;

    public static LogFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LogFilter.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
}
