package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyMatchRule extends
        GeneratedMessageLite<KeyMatchRule, KeyMatchRule.Builder> implements MessageLiteOrBuilder {
    public static final int APPLY_TO_ALL_FIELD_NUMBER = 3;
    public static final int HID_KEY_COMBINATION_FIELD_NUMBER = 1;
    public static final int MATCH_FIELD_NUMBER = 2;
    private static volatile Parser<KeyMatchRule> PARSER = null;
    private static final KeyMatchRule DEFAULT_INSTANCE = new KeyMatchRule();
    private boolean applyToAll_;
    private HidReportList hidKeyCombination_;
    private String match_ = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMatchRule();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0007",
                        new Object[]{"hidKeyCombination_", "match_", "applyToAll_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMatchRule.class) {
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
        GeneratedMessageLite.registerDefaultInstance(KeyMatchRule.class, DEFAULT_INSTANCE);
    }

    private KeyMatchRule() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyMatchRule, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(KeyMatchRule.DEFAULT_INSTANCE);
        }
    }
}
