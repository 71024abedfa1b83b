package barcode.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StringListCondition extends
        GeneratedMessageLite<StringListCondition, StringListCondition.Builder> implements
        MessageLiteOrBuilder {
    private StringListCondition() {
        strings_ = GeneratedMessageLite.emptyProtobufList();
    }
    public static final int NEGATE_FIELD_NUMBER = 1;
    private boolean negate_;

    public static final int STRINGS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> strings_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StringListCondition, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StringListCondition();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "negate_",
                        "strings_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0007\u0002\u021a";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StringListCondition> parser = PARSER;
                if (parser == null) {
                    synchronized (StringListCondition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<StringListCondition>(
                                            DEFAULT_INSTANCE);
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


    private static final StringListCondition DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StringListCondition();
        GeneratedMessageLite.registerDefaultInstance(
                StringListCondition.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<StringListCondition> PARSER;

}
