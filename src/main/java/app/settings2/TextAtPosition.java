package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextAtPosition extends GeneratedMessageLite<TextAtPosition, TextAtPosition.Builder> implements MessageLiteOrBuilder {
    private TextAtPosition() {
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int POSITION_FIELD_NUMBER = 2;
    private static final TextAtPosition DEFAULT_INSTANCE;
    private static volatile Parser<TextAtPosition> PARSER;
    private String text_ = "";
    private int position_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextAtPosition();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "text_",
                        "position_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextAtPosition> parser = PARSER;
                if (parser == null) {
                    synchronized (TextAtPosition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TextAtPosition>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new TextAtPosition();
        GeneratedMessageLite.registerDefaultInstance(TextAtPosition.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextAtPosition, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static TextAtPosition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getPosition() {
        return position_;
    }

    public String getText() {
        return text_;
    }
}
