package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ButtonClick extends GeneratedMessageLite<ButtonClick, ButtonClick.Builder> implements MessageLiteOrBuilder {
    public static final int BUTTONID_FIELD_NUMBER = 1;
    private static final ButtonClick DEFAULT_INSTANCE;
    private static volatile Parser<ButtonClick> PARSER = null;
    private int buttonId_;

    private ButtonClick() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ButtonClick, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ButtonClick.DEFAULT_INSTANCE);
        }

        public Builder setButtonId(int value) {
            copyOnWrite();
            ((ButtonClick) this.instance).setButtonId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ButtonClick();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"buttonId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ButtonClick> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonClick.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ButtonClick defaultInstance = new ButtonClick();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ButtonClick.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setButtonId(int value) {
        this.buttonId_ = value;
    }
}
