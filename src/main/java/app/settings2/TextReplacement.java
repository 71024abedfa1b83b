package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextReplacement extends
        GeneratedMessageLite<TextReplacement, TextReplacement.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 4;
    private static final TextReplacement DEFAULT_INSTANCE = new TextReplacement();
    public static final int FROM_FIELD_NUMBER = 2;
    private static volatile Parser<TextReplacement> PARSER;
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int TO_FIELD_NUMBER = 3;
    private Action2 data_;
    private int from_;
    private String text_ = "";
    private int to_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TextReplacement();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0009",
                        new Object[]{"text_", "from_", "to_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TextReplacement.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(TextReplacement.class, DEFAULT_INSTANCE);
    }

    public static TextReplacement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private TextReplacement() {
    }

    public String getText() {
        return this.text_;
    }

    public int getFrom() {
        return this.from_;
    }

    public int getTo() {
        return this.to_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextReplacement, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TextReplacement.DEFAULT_INSTANCE);
        }
    }
}
