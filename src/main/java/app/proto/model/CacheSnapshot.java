package app.proto.model;

import com.google.protobuf.b0_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class CacheSnapshot extends z_2<CacheSnapshot, CacheSnapshot.CacheSnapshotBuilder> implements s0_2 {
    private static final CacheSnapshot DEFAULT_INSTANCE;
    public static final int EVICTED_FIELD_NUMBER = 2;
    private static volatile z0_2<CacheSnapshot> PARSER;
    public static final int SAVED_FIELD_NUMBER = 1;
    private b0_2.j_2<UserRole> saved_ = z_2.z();
    private b0_2.j_2<UserRole> evicted_ = z_2.z();

    public static final class CacheSnapshotBuilder extends z_2.a_2<CacheSnapshot, CacheSnapshot.CacheSnapshotBuilder> implements s0_2 {
        private CacheSnapshotBuilder() {
            super(CacheSnapshot.DEFAULT_INSTANCE);
        }
    }

    private CacheSnapshot() {
    }

    @Override
    protected final Object x(f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CacheSnapshot();
            case NEW_BUILDER:
                return new CacheSnapshotBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"saved_", UserRole.class, "evicted_", UserRole.class};
                return z_2.I(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<CacheSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (CacheSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b_2<>(DEFAULT_INSTANCE);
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
        z_2.O(CacheSnapshot.class, DEFAULT_INSTANCE);
    }
}
