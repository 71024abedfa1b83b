package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BlockingRules extends GeneratedMessageLite<BlockingRules, BlockingRules.Builder> implements MessageLiteOrBuilder {
    public static final int BLOCKED_FIELD_NUMBER = 1;
    public static final int BLOCKING_TIMEOUT_MS_FIELD_NUMBER = 3;
    public static final int BLOCK_ALL_FIELD_NUMBER = 4;
    private static final BlockingRules DEFAULT_INSTANCE;
    private static volatile Parser<BlockingRules> PARSER = null;
    public static final int UNBLOCKED_BY_FIELD_NUMBER = 2;
    private boolean blockAll_;
    private Internal.ProtobufList<ButtonGesture> blocked_ = GeneratedMessageLite.emptyProtobufList();
    private int blockingTimeoutMs_;
    private Internal.ProtobufList<ButtonGesture> unblockedBy_ = GeneratedMessageLite.emptyProtobufList();

    private BlockingRules() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BlockingRules, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BlockingRules.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BlockingRules();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003\u0004\u0004\u0007", new Object[]{"blocked_", ButtonGesture.class, "unblockedBy_", ButtonGesture.class, "blockingTimeoutMs_", "blockAll_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BlockingRules> parser = PARSER;
                if (parser == null) {
                    synchronized (BlockingRules.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        BlockingRules defaultInstance = new BlockingRules();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BlockingRules.class, defaultInstance);
    }

    public List<ButtonGesture> getBlockedList() {
        return this.blocked_;
    }

    public List<ButtonGesture> getUnblockedByList() {
        return this.unblockedBy_;
    }

    public int getBlockingTimeoutMs() {
        return this.blockingTimeoutMs_;
    }

    public boolean getBlockAll() {
        return this.blockAll_;
    }

    public static BlockingRules getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
