package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextMatchAction extends GeneratedMessageLite<TextMatchAction, TextMatchAction.Builder> implements MessageLiteOrBuilder {
    private TextMatchAction() {
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int APPLY_TO_ALL_FIELD_NUMBER = 2;
    public static final int DATA_FIELD_NUMBER = 3;
    private static final TextMatchAction DEFAULT_INSTANCE;
    private static volatile Parser<TextMatchAction> PARSER;
    private String text_ = "";
    private boolean applyToAll_;
    private app.settings2.Action2 data_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextMatchAction();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "text_",
                        "applyToAll_",
                        "data_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextMatchAction> parser = PARSER;
                if (parser == null) {
                    synchronized (TextMatchAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TextMatchAction>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new TextMatchAction();
        GeneratedMessageLite.registerDefaultInstance(TextMatchAction.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextMatchAction, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static TextMatchAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean getApplyToAll() {
        return applyToAll_;
    }

    public String getText() {
        return text_;
    }
}
