package app.proto.model;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class CacheSnapshot extends GeneratedMessageLite<CacheSnapshot, CacheSnapshot.CacheSnapshotBuilder> implements MessageLiteOrBuilder {
    private static final CacheSnapshot DEFAULT_INSTANCE;
    public static final int EVICTED_FIELD_NUMBER = 2;
    private static volatile Parser<CacheSnapshot> PARSER;
    public static final int SAVED_FIELD_NUMBER = 1;
    private Internal.ProtobufList<UserRole> saved_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<UserRole> evicted_ = GeneratedMessageLite.emptyProtobufList();

    public static final class CacheSnapshotBuilder extends GeneratedMessageLite.Builder<CacheSnapshot, CacheSnapshot.CacheSnapshotBuilder> implements MessageLiteOrBuilder {
        private CacheSnapshotBuilder() {
            super(CacheSnapshot.DEFAULT_INSTANCE);
        }
    }

    private CacheSnapshot() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CacheSnapshot();
            case NEW_BUILDER:
                return new CacheSnapshotBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"saved_", UserRole.class, "evicted_", UserRole.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CacheSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (CacheSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new CacheSnapshot();
        GeneratedMessageLite.registerDefaultInstance(CacheSnapshot.class, DEFAULT_INSTANCE);
    }
}
