package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DataMatchRule extends
        GeneratedMessageLite<DataMatchRule, DataMatchRule.Builder> implements MessageLiteOrBuilder {
    public static final int APPLY_TO_ALL_FIELD_NUMBER = 3;
    public static final int DATA_FIELD_NUMBER = 1;
    private static final DataMatchRule DEFAULT_INSTANCE = new DataMatchRule();
    public static final int MATCH_FIELD_NUMBER = 2;
    private static volatile Parser<DataMatchRule> PARSER = null;
    private boolean applyToAll_;
    private Action2 data_;
    private String match_ = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DataMatchRule();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0007",
                        new Object[]{"data_", "match_", "applyToAll_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DataMatchRule.class) {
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
        GeneratedMessageLite.registerDefaultInstance(DataMatchRule.class, DEFAULT_INSTANCE);
    }

    public static DataMatchRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private DataMatchRule() {
    }

    public Action2 getData() {
        Action2 action2 = this.data_;
        return action2 == null ? Action2.getDefaultInstance() : action2;
    }

    public String getMatch() {
        return this.match_;
    }

    public boolean getApplyToAll() {
        return this.applyToAll_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DataMatchRule, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DataMatchRule.DEFAULT_INSTANCE);
        }
    }
}
