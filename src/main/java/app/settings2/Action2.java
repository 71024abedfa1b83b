package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Action2 extends GeneratedMessageLite<Action2, Action2.Builder> implements MessageLiteOrBuilder {
    private Action2() {
    }

    private Object type_;
    // Number of the oneof field held in type_; 0 when none is set.
    private int typeCase_ = 0;

    public enum TypeCase
            {
                TEXT(1),
                HID_KEY_COMBINATION(2),
                DELAY(3),
                TYPE_NOT_SET(0);
        private final int number;

        TypeCase(int value) {
            this.number = value;
        }

        public static TypeCase forNumber(int value) {
            switch (value) {
                case 1:
                    return TEXT;
                case 2:
                    return HID_KEY_COMBINATION;
                case 3:
                    return DELAY;
                case 0:
                    return TYPE_NOT_SET;
                default:
                    return null;
            }
        }
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int HID_KEY_COMBINATION_FIELD_NUMBER = 2;
    public static final int DELAY_FIELD_NUMBER = 3;
    private static final Action2 DEFAULT_INSTANCE;
    private static volatile Parser<Action2> PARSER;

    public String getText() {
        return typeCase_ == 1 ? (String) type_ : "";
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Action2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "typeCase_",
                        HidReportList.class,
                        com.google.protobuf.Duration.class,
                };
                String info =
                        "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u023b\u0000\u0002\u003c\u0000\u0003\u003c\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Action2> parser = PARSER;
                if (parser == null) {
                    synchronized (Action2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Action2>(DEFAULT_INSTANCE);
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new Action2();
        GeneratedMessageLite.registerDefaultInstance(Action2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Action2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Action2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Action2.TypeCase getTypeCase() {
        return Action2.TypeCase.forNumber(typeCase_);
    }
}
