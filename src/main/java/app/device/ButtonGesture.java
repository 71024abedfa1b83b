package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ButtonGesture extends GeneratedMessageLite<ButtonGesture, ButtonGesture.Builder> implements MessageLiteOrBuilder {
    public static final int BUTTON_ID_FIELD_NUMBER = 1;
    private static final ButtonGesture DEFAULT_INSTANCE;
    public static final int GESTURE_FIELD_NUMBER = 2;
    private static volatile Parser<ButtonGesture> PARSER;
    private int buttonId_;
    private int gesture_;

    public static final class Builder extends GeneratedMessageLite.Builder<ButtonGesture, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ButtonGesture.DEFAULT_INSTANCE);
        }

        public Builder setButtonId(int value) {
            copyOnWrite();
            ((ButtonGesture) this.instance).setButtonId(value);
            return this;
        }

        public Builder setGesture(Gesture value) {
            copyOnWrite();
            ((ButtonGesture) this.instance).setGesture(value);
            return this;
        }
    }

    public enum Gesture implements Internal.EnumLite {
        GESTURE_INVALID(0),
        LONG_PRESS(1),
        SINGLE_CLICK(2),
        DOUBLE_CLICK(3),
        TRIPLE_CLICK(4),
        UNRECOGNIZED(-1);
        
        private static final Internal.EnumLiteMap<Gesture> valueMap;
        private final int number;

        static {
            valueMap = new Internal.EnumLiteMap<Gesture>() {
                @Override
                public Gesture findValueByNumber(int number) {
                    return Gesture.forNumber(number);
                }
            };
        }

        private Gesture(int value) {
            this.number = value;
        }

        public static Gesture forNumber(int value) {
            if (value == 0) {
                return GESTURE_INVALID;
            }
            if (value == 1) {
                return LONG_PRESS;
            }
            if (value == 2) {
                return SINGLE_CLICK;
            }
            if (value == 3) {
                return DOUBLE_CLICK;
            }
            if (value != 4) {
                return null;
            }
            return TRIPLE_CLICK;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ButtonGesture();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u000c", new Object[]{"buttonId_", "gesture_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ButtonGesture> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonGesture.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ButtonGesture() {
    }

    static {
        DEFAULT_INSTANCE = new ButtonGesture();
        GeneratedMessageLite.registerDefaultInstance(ButtonGesture.class, DEFAULT_INSTANCE);
    }

    public int getButtonId() {
        return this.buttonId_;
    }

    private void setButtonId(int value) {
        this.buttonId_ = value;
    }

    public Gesture getGesture() {
        Gesture result = Gesture.forNumber(this.gesture_);
        return result == null ? Gesture.UNRECOGNIZED : result;
    }

    private void setGesture(Gesture value) {
        this.gesture_ = value.getNumber();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
