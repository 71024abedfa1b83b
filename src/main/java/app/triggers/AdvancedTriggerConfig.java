package app.triggers;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

import fenritix.StateRule;

public final class AdvancedTriggerConfig extends GeneratedMessageLite<
        AdvancedTriggerConfig, AdvancedTriggerConfig.Builder>
        implements MessageLiteOrBuilder {
    private AdvancedTriggerConfig() {
        advancedTriggerConfig_ = emptyProtobufList();
    }

    private Internal.ProtobufList<StateRule> advancedTriggerConfig_;
    public static final int ADVANCED_TRIGGER_CONFIG_FIELD_NUMBER = 1;

    public static final class Builder
            extends GeneratedMessageLite.Builder<AdvancedTriggerConfig, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg1,
            Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdvancedTriggerConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "advancedTriggerConfig_",
                        fenritix.StateRule.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AdvancedTriggerConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (AdvancedTriggerConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AdvancedTriggerConfig>(DEFAULT_INSTANCE);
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


    private static final AdvancedTriggerConfig DEFAULT_INSTANCE;
    static {
        AdvancedTriggerConfig defaultInstance = new AdvancedTriggerConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AdvancedTriggerConfig.class, defaultInstance);
    }

    public static AdvancedTriggerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AdvancedTriggerConfig> PARSER;

}
