package capture;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TriggerConfig extends GeneratedMessageLite<TriggerConfig, TriggerConfig.Builder> implements MessageLiteOrBuilder {
    private static final TriggerConfig DEFAULT_INSTANCE;
    private static volatile Parser<TriggerConfig> PARSER = null;
    public static final int TIMEOUT_MILLISECONDS_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int timeoutMilliseconds_;
    private int type_;

    public enum TriggerType implements Internal.EnumLite {
        TRIGGER_TYPE_INVALID(0),
        TRIGGER_TYPE_INTERACTIVE(1),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<TriggerType> converter = new Internal.EnumLiteMap<TriggerType>() {
            @Override
            public TriggerType findValueByNumber(int number) {
                return TriggerType.forNumber(number);
            }
        };
        private final int number;

        public static TriggerType forNumber(int value) {
            if (value != 0) {
                if (value != 1) {
                    return null;
                }
                return TRIGGER_TYPE_INTERACTIVE;
            }
            return TRIGGER_TYPE_INVALID;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        TriggerType(int value) {
            this.number = value;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TriggerConfig, Builder> implements MessageLiteOrBuilder {
        public Builder setTimeoutMilliseconds(int value) {
            copyOnWrite();
            ((TriggerConfig) instance).setTimeoutMilliseconds(value);
            return this;
        }

        public Builder setType(TriggerType value) {
            copyOnWrite();
            ((TriggerConfig) instance).setType(value);
            return this;
        }

        private Builder() {
            super(TriggerConfig.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setTimeoutMilliseconds(int value) {
        this.timeoutMilliseconds_ = value;
    }

    private void setType(TriggerType value) {
        this.type_ = value.getNumber();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TriggerConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"type_", "timeoutMilliseconds_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TriggerConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (TriggerConfig.class) {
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
        TriggerConfig defaultInstance = new TriggerConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TriggerConfig.class, defaultInstance);
    }

    private TriggerConfig() {
    }
}
