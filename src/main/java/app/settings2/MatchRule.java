package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MatchRule extends GeneratedMessageLite<MatchRule, MatchRule.Builder> implements MessageLiteOrBuilder {
    private MatchRule() {
    }

    public static final int MATCH_FIELD_NUMBER = 1;
    public static final int APPLY_TO_ALL_FIELD_NUMBER = 2;
    private static final MatchRule DEFAULT_INSTANCE;
    private static volatile Parser<MatchRule> PARSER;
    private String match_ = "";
    private boolean applyToAll_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MatchRule();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "match_",
                        "applyToAll_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MatchRule> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MatchRule>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new MatchRule();
        GeneratedMessageLite.registerDefaultInstance(MatchRule.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MatchRule, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static MatchRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean getApplyToAll() {
        return applyToAll_;
    }

    public String getMatch() {
        return match_;
    }
}
