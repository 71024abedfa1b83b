package app.triggers;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

import fenritix.ButtonGesture;

public final class ButtonEvent extends
        z_2<ButtonEvent, ButtonEvent.Builder> implements
        s0_2 {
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

    public ButtonGesture getGesture() {
        ButtonGesture result = ButtonGesture.forNumber(gesture_);
        return result == null ? ButtonGesture.UNRECOGNIZED : result;
    }

    public static final class Builder extends
            z_2.a_2<
                    ButtonEvent, Builder>
            implements
            s0_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object x(
            z_2.f_2 method, Object arg1, Object arg2) {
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
                        "";
                return I(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                z0_2<ButtonEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new z_2.b_2<ButtonEvent>(DEFAULT_INSTANCE);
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
        z_2.O(
                ButtonEvent.class, defaultInstance);
    }

    public static ButtonEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile z0_2<ButtonEvent> PARSER;
}
