package app.triggers;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

import app.device.ButtonGesture.Gesture;

public final class ButtonEvent extends
        GeneratedMessageLite<ButtonEvent, ButtonEvent.Builder> implements
        MessageLiteOrBuilder {
    private ButtonEvent() {
    }

    public static final int BUTTON_ID_FIELD_NUMBER = 1;
    private int buttonId_;

    public int getButtonId() {
        return buttonId_;
    }

    public static final int SCREEN_CONTEXT_FIELD_NUMBER = 2;
    private int screenContext_;

    public static final int GESTURE_FIELD_NUMBER = 3;
    private int gesture_;

    public Gesture getGesture() {
        Gesture result = Gesture.forNumber(gesture_);
        return result == null ? Gesture.UNRECOGNIZED : result;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ButtonEvent, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ButtonEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "buttonId_",
                                "screenContext_",
                                "gesture_",
                        };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ButtonEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ButtonEvent>(DEFAULT_INSTANCE);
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

    private static final ButtonEvent DEFAULT_INSTANCE;
    static {
        ButtonEvent defaultInstance = new ButtonEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ButtonEvent.class, defaultInstance);
    }

    public static ButtonEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ButtonEvent> PARSER;
}
