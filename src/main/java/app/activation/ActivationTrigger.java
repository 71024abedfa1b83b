package app.activation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message holding a single trigger; the only trigger kind is a foreground activity.
 */
public final class ActivationTrigger extends
        GeneratedMessageLite<
                ActivationTrigger,
                ActivationTrigger.Builder> implements
        MessageLiteOrBuilder {
    private int triggerCase_ = 0;
    private Object trigger_;

    /**
     * Which kind of trigger is set.
     */
    public enum TriggerCase {
        /**
         * The trigger is a {@link ComponentName2}.
         */
        FOREGROUND_ACTIVITY(1),
        TRIGGER_NOT_SET(0),
        ;
        private final int value;

        private TriggerCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static TriggerCase forNumber(int value) {
            switch (value) {
                case 1:
                    return FOREGROUND_ACTIVITY;
                case 0:
                    return TRIGGER_NOT_SET;
                default:
                    return null;
            }
        }
    }

    public static final int FOREGROUND_ACTIVITY_FIELD_NUMBER = 1;
    private static final ActivationTrigger DEFAULT_INSTANCE;
    private static volatile Parser<ActivationTrigger> PARSER;

    static {
        DEFAULT_INSTANCE = new ActivationTrigger();
        GeneratedMessageLite.registerDefaultInstance(
                ActivationTrigger.class, DEFAULT_INSTANCE);
    }

    private ActivationTrigger() {
    }

    /**
     * @return The foreground activity when that trigger is set, otherwise the default
     * {@link ComponentName2}.
     */
    public ComponentName2 getForegroundActivity() {
        if (triggerCase_ == 1) {
            return (ComponentName2) trigger_;
        }
        return ComponentName2.getDefaultInstance();
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE: {
                return new ActivationTrigger();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "trigger_",
                        "triggerCase_",
                        ComponentName2.class,
                };
                String info =
                        "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u003c\u0000";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                Parser<ActivationTrigger> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivationTrigger.class) {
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
     * @return which trigger is set, or null for an unknown number
     */
    public TriggerCase getTriggerCaseEnum() {
        return TriggerCase.forNumber(triggerCase_);
    }

    /**
     * Builder for {@link ActivationTrigger}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ActivationTrigger, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
