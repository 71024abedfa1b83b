package capture2;

import capture.TriggerConfig;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CaptureConfig extends
        GeneratedMessageLite<CaptureConfig, CaptureConfig.Builder> implements
        MessageLiteOrBuilder {
    private CaptureConfig() {}

    public static final int CONFIGURATION_FIELD_NUMBER = 1;
    private CaptureSettings configuration_;

    private void setConfiguration(CaptureSettings value) {
        value.getClass();
        configuration_ = value;
    }

    public static final int TRIGGER_FIELD_NUMBER = 2;
    private TriggerConfig trigger_;

    private void setTrigger(TriggerConfig value) {
        value.getClass();
        trigger_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CaptureConfig();
            }
            case NEW_BUILDER: {
                return new CaptureConfig.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "configuration_",
                        "trigger_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CaptureConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CaptureConfig>(DEFAULT_INSTANCE);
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

    private static final CaptureConfig DEFAULT_INSTANCE;

    static {
        CaptureConfig defaultInstance = new CaptureConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CaptureConfig.class, defaultInstance);
    }

    public static CaptureConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CaptureConfig> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CaptureConfig, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(
                    DEFAULT_INSTANCE);
        }

        public Builder setConfiguration(CaptureSettings value) {
            copyOnWrite();
            ((CaptureConfig) this.instance).setConfiguration(value);
            return this;
        }

        public Builder setTrigger(TriggerConfig value) {
            copyOnWrite();
            ((CaptureConfig) this.instance).setTrigger(value);
            return this;
        }
    }

    public static CaptureConfig.Builder newBuilder() {
        return (CaptureConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
