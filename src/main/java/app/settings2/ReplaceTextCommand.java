package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReplaceTextCommand extends
        GeneratedMessageLite<ReplaceTextCommand, ReplaceTextCommand.Builder> implements MessageLiteOrBuilder {
    public static final int APPLY_TO_ALL_FIELD_NUMBER = 3;
    public static final int DATA_FIELD_NUMBER = 4;
    private static final ReplaceTextCommand DEFAULT_INSTANCE = new ReplaceTextCommand();
    public static final int MATCH_FIELD_NUMBER = 2;
    private static volatile Parser<ReplaceTextCommand> PARSER;
    public static final int TEXT_FIELD_NUMBER = 1;
    private boolean applyToAll_;
    private Action2 data_;
    private String match_ = "";
    private String text_ = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReplaceTextCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0009",
                        new Object[]{"text_", "match_", "applyToAll_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReplaceTextCommand.class) {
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
        GeneratedMessageLite.registerDefaultInstance(ReplaceTextCommand.class, DEFAULT_INSTANCE);
    }

    public static ReplaceTextCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ReplaceTextCommand() {
    }

    public String getText() {
        return this.text_;
    }

    public String getMatch() {
        return this.match_;
    }

    public boolean getApplyToAll() {
        return this.applyToAll_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReplaceTextCommand, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ReplaceTextCommand.DEFAULT_INSTANCE);
        }
    }
}
