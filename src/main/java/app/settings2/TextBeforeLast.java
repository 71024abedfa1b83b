package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextBeforeLast extends GeneratedMessageLite<TextBeforeLast, TextBeforeLast.Builder> implements MessageLiteOrBuilder {
    private TextBeforeLast() {
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int BEFORE_LAST_FIELD_NUMBER = 2;
    private static final TextBeforeLast DEFAULT_INSTANCE;
    private static volatile Parser<TextBeforeLast> PARSER;
    private String text_ = "";
    private boolean beforeLast_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextBeforeLast();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "text_",
                        "beforeLast_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextBeforeLast> parser = PARSER;
                if (parser == null) {
                    synchronized (TextBeforeLast.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TextBeforeLast>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new TextBeforeLast();
        GeneratedMessageLite.registerDefaultInstance(TextBeforeLast.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextBeforeLast, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static TextBeforeLast getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean getBeforeLast() {
        return beforeLast_;
    }

    public String getText() {
        return text_;
    }
}
