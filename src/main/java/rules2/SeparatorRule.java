package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proto.BleState;

public final class SeparatorRule extends
        GeneratedMessageLite<SeparatorRule, SeparatorRule.Builder>
        implements
        MessageLiteOrBuilder {
    private static final SeparatorRule DEFAULT_INSTANCE;
    public static final int SEPARATOR_FIELD_NUMBER = 2;
    public static final int STATE_FIELD_NUMBER = 1;
    private static volatile Parser<SeparatorRule> PARSER;

    static {
        SeparatorRule defaultInstance = new SeparatorRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SeparatorRule.class, defaultInstance);
    }

    private InputSource separator_;
    private int state_;

    private SeparatorRule() {
    }

    public static SeparatorRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public BleState getState() {
        BleState result = BleState.forNumber(state_);
        return result == null ? BleState.UNRECOGNIZED : result;
    }

    // Dispatch used by the protobuf lite runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SeparatorRule();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"state_", "separator_"};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SeparatorRule> parser = PARSER;
                if (parser == null) {
                    synchronized (SeparatorRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SeparatorRule>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public InputSource getSeparator() {
        return separator_ == null ? InputSource.getDefaultInstance() :
                separator_;
    }

    public boolean hasSeparator() {
        return separator_ != null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SeparatorRule, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
