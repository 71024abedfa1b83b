package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class SuffixedGroup extends
        GeneratedMessageLite<SuffixedGroup, SuffixedGroup.Builder>
        implements
        MessageLiteOrBuilder {
    public static final int DELAY_FIELD_NUMBER = 3;
    public static final int GROUP_FIELD_NUMBER = 1;
    private static final SuffixedGroup DEFAULT_INSTANCE;
    public static final int SUFFIX_FIELD_NUMBER = 2;
    private static volatile Parser<SuffixedGroup> PARSER;

    static {
        SuffixedGroup defaultInstance = new SuffixedGroup();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SuffixedGroup.class, defaultInstance);
    }

    private Duration delay_;
    private SeparatorRule group_;
    private FilterSelector suffix_;

    private SuffixedGroup() {
    }

    public static SuffixedGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatch used by the protobuf lite runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SuffixedGroup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"group_", "suffix_", "delay_"};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SuffixedGroup> parser = PARSER;
                if (parser == null) {
                    synchronized (SuffixedGroup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SuffixedGroup>(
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

    public Duration getDelay() {
        return delay_ == null ?
                Duration.getDefaultInstance() :
                delay_;
    }

    public SeparatorRule getGroup() {
        return group_ == null ? SeparatorRule.getDefaultInstance() :
                group_;
    }

    public FilterSelector getSuffix() {
        return suffix_ == null ? FilterSelector.getDefaultInstance() :
                suffix_;
    }

    public boolean hasDelay() {
        return delay_ != null;
    }

    public boolean hasGroup() {
        return group_ != null;
    }

    public boolean hasSuffix() {
        return suffix_ != null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SuffixedGroup, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
