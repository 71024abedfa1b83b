package fenritix;

import app.device.ButtonGesture.Gesture;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/***
 * A trigger that can be activated by a button gesture
 */
public final class ButtonTrigger extends
        GeneratedMessageLite<ButtonTrigger, ButtonTrigger.Builder> implements
        MessageLiteOrBuilder {
    private ButtonTrigger() {}

    public static final int BUTTON_ID_FIELD_NUMBER = 1;
    private int buttonId_;

    /**
     * Button id
     */
    public int getButtonId() {
        return buttonId_;
    }

    /**
     * Button id
     */
    private void setButtonId(int value) {

        buttonId_ = value;
    }

    public static final int GESTURE_FIELD_NUMBER = 2;
    private int gesture_;

    /**
     * Gesture of the button
     */

    public Gesture getGesture() {
        Gesture result = Gesture.forNumber(gesture_);
        return result == null ? Gesture.UNRECOGNIZED : result;
    }

    /**
     * Gesture of the button
     */
    private void setGesture(Gesture value) {
        gesture_ = value.getNumber();

    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ButtonTrigger();
            }
            case NEW_BUILDER: {
                return new ButtonTrigger.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "buttonId_",
                        "gesture_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u000c";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ButtonTrigger> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonTrigger.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ButtonTrigger>(DEFAULT_INSTANCE);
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

    private static final ButtonTrigger DEFAULT_INSTANCE;

    static {
        ButtonTrigger defaultInstance = new ButtonTrigger();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ButtonTrigger.class, defaultInstance);
    }

    public static ButtonTrigger getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ButtonTrigger> PARSER;

    /**
     * A trigger that can be activated by a button gesture
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ButtonTrigger, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(
                    DEFAULT_INSTANCE);
        }

        /**
         * Button id
         */

        public Builder setButtonId(
                int value) {
            copyOnWrite();
            ((ButtonTrigger) this.instance).setButtonId(value);
            return this;
        }

        /**
         * Gesture of the button
         */
        public Builder setGesture(Gesture value) {
            copyOnWrite();
            ((ButtonTrigger) this.instance).setGesture(value);
            return this;
        }

    }

    public static ButtonTrigger.Builder newBuilder() {
        return (ButtonTrigger.Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
