package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextAfterLast extends GeneratedMessageLite<TextAfterLast, TextAfterLast.Builder> implements MessageLiteOrBuilder {
    private TextAfterLast() {
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int AFTER_LAST_FIELD_NUMBER = 2;
    private static final TextAfterLast DEFAULT_INSTANCE;
    private static volatile Parser<TextAfterLast> PARSER;
    private String text_ = "";
    private boolean afterLast_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextAfterLast();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "text_",
                        "afterLast_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextAfterLast> parser = PARSER;
                if (parser == null) {
                    synchronized (TextAfterLast.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TextAfterLast>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new TextAfterLast();
        GeneratedMessageLite.registerDefaultInstance(TextAfterLast.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextAfterLast, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static TextAfterLast getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean getAfterLast() {
        return afterLast_;
    }

    public String getText() {
        return text_;
    }
}
