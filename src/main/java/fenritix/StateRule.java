package fenritix;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StateRule extends
        GeneratedMessageLite<StateRule, StateRule.Builder> implements
        MessageLiteOrBuilder {
    private StateRule() {}

    public static final int TRIGGER_FIELD_NUMBER = 1;
    private ButtonTrigger trigger_;

    public static final int STATE_FIELD_NUMBER = 2;
    private int state_;

    public static final int ACTION_FIELD_NUMBER = 3;
    private int action_;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StateRule();
            }
            case NEW_BUILDER: {
                return new StateRule.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "trigger_",
                        "state_",
                        "action_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0004";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StateRule> parser = PARSER;
                if (parser == null) {
                    synchronized (StateRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StateRule>(DEFAULT_INSTANCE);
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

    private static final StateRule DEFAULT_INSTANCE;

    static {
        StateRule defaultInstance = new StateRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                StateRule.class, defaultInstance);
    }

    private static volatile Parser<StateRule> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StateRule, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(
                    DEFAULT_INSTANCE);
        }
    }
}
