package fenritix;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class BlockingRule extends
        GeneratedMessageLite<BlockingRule, BlockingRule.Builder> implements
        MessageLiteOrBuilder {
    public static BlockingRule.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    private BlockingRule() {
        blocked_ = GeneratedMessageLite.emptyProtobufList();
        unblockedBy_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static final int BLOCKED_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ButtonTrigger> blocked_;

    public static final int UNBLOCKED_BY_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ButtonTrigger> unblockedBy_;

    public static final int BLOCKING_TIMEOUT_FIELD_NUMBER = 3;
    private Duration blockingTimeout_;

    private void ensureBlockedIsMutable() {
        Internal.ProtobufList<ButtonTrigger> tmp = blocked_;
        if (!tmp.isModifiable()) {
            blocked_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureUnblockedByIsMutable() {
        Internal.ProtobufList<ButtonTrigger> tmp = unblockedBy_;
        if (!tmp.isModifiable()) {
            unblockedBy_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllBlocked(
            Iterable<? extends ButtonTrigger> values) {
        ensureBlockedIsMutable();
        AbstractMessageLite.addAll(values, blocked_);
    }

    private void addAllUnblockedBy(
            Iterable<? extends ButtonTrigger> values) {
        ensureUnblockedByIsMutable();
        AbstractMessageLite.addAll(values, unblockedBy_);
    }

    private void setBlockingTimeout(Duration value) {
        value.getClass();
        blockingTimeout_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BlockingRule();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "blocked_",
                        ButtonTrigger.class,
                        "unblockedBy_",
                        ButtonTrigger.class,
                        "blockingTimeout_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003\u0009";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BlockingRule> parser = PARSER;
                if (parser == null) {
                    synchronized (BlockingRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BlockingRule>(DEFAULT_INSTANCE);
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

    private static final BlockingRule DEFAULT_INSTANCE;

    static {
        BlockingRule defaultInstance = new BlockingRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BlockingRule.class, defaultInstance);
    }

    public static BlockingRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BlockingRule> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BlockingRule, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(
                    DEFAULT_INSTANCE);
        }

        public Builder addAllBlocked(
                Iterable<? extends ButtonTrigger> values) {
            copyOnWrite();
            ((BlockingRule) this.instance).addAllBlocked(values);
            return this;
        }

        public Builder addAllUnblockedBy(
                Iterable<? extends ButtonTrigger> values) {
            copyOnWrite();
            ((BlockingRule) this.instance).addAllUnblockedBy(values);
            return this;
        }

        public Builder setBlockingTimeout(Duration value) {
            copyOnWrite();
            ((BlockingRule) this.instance).setBlockingTimeout(value);
            return this;
        }
    }
}
