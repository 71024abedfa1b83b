package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class RuleSet extends GeneratedMessageLite<RuleSet, RuleSet.Builder> implements MessageLiteOrBuilder {
    private static final RuleSet DEFAULT_INSTANCE;
    private static volatile Parser<RuleSet> PARSER;
    public static final int RULE_FIELD_NUMBER = 1;
    public static final int STRING_TEMPLATE_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Rule2> rule_;
    private Enabled stringTemplate_;

    public static final class Builder extends GeneratedMessageLite.Builder<RuleSet, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder addRule(Rule2 value) { copyOnWrite(); instance.addRule(value); return this; }
    }


    private void addRule(Rule2 value) { value.getClass(); if (!this.rule_.isModifiable()) { this.rule_ = GeneratedMessageLite.mutableCopy(this.rule_); } this.rule_.add(value); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private RuleSet() {
        this.rule_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static RuleSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<Rule2> getRuleList() {
        return this.rule_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RuleSet();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"rule_", Rule2.class, "stringTemplate_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RuleSet> parser = PARSER;
                if (parser == null) {
                    synchronized (RuleSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<RuleSet> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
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
        DEFAULT_INSTANCE = new RuleSet();
        GeneratedMessageLite.registerDefaultInstance(RuleSet.class, DEFAULT_INSTANCE);
    }
}
