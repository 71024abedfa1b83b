package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyRemap extends
        GeneratedMessageLite<KeyRemap, KeyRemap.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_FIELD_NUMBER = 2;
    public static final int HID_KEY_COMBINATION_FIELD_NUMBER = 1;
    private static final KeyRemap DEFAULT_INSTANCE = new KeyRemap();
    private static volatile Parser<KeyRemap> PARSER = null;
    public static final int TO_FIELD_NUMBER = 3;
    private int from_;
    private HidReportList hidKeyCombination_;
    private int to_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyRemap();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0004",
                        new Object[]{"hidKeyCombination_", "from_", "to_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyRemap.class) {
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
        GeneratedMessageLite.registerDefaultInstance(KeyRemap.class, DEFAULT_INSTANCE);
    }

    private KeyRemap() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyRemap, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(KeyRemap.DEFAULT_INSTANCE);
        }
    }
}
