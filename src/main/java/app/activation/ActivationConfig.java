package app.activation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Configuration container for {@link ActivationTrigger}
 */
public final class ActivationConfig extends
        GeneratedMessageLite<ActivationConfig,
                ActivationConfig.Builder> implements
        MessageLiteOrBuilder {
    public static final int ACTIVATION_TRIGGERS_FIELD_NUMBER = 1;
    private static final ActivationConfig DEFAULT_INSTANCE;
    private static volatile Parser<ActivationConfig> PARSER;

    static {
        DEFAULT_INSTANCE = new ActivationConfig();
        GeneratedMessageLite.registerDefaultInstance(
                ActivationConfig.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<ActivationTrigger> activationTriggers_ = emptyProtobufList();

    private ActivationConfig() {
    }

    /**
     * @return the activation triggers
     */
    public List<ActivationTrigger> getActivationTriggersList() {
        return this.activationTriggers_;
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE: {
                return new ActivationConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "activationTriggers_",
                        ActivationTrigger.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                Parser<ActivationConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivationConfig.class) {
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

    /**
     * Builder for {@link ActivationConfig}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ActivationConfig, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static ActivationConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
