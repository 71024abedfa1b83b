package testing;

import com.google.protobuf.b0_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class TestScopes extends
        z_2<TestScopes, TestScopes.Builder> implements
        s0_2 {
    public static final int TEST_SCOPES_FIELD_NUMBER = 1;
    // Maps stored enum numbers to TestScope values, unknown numbers to UNRECOGNIZED.
    private static final b0_2.h_2.a_2<Integer, TestScope> testScopes_converter_ =
            new b0_2.h_2.a_2<Integer, TestScope>() {
                @Override
                public TestScope convert(Integer from) {
                    TestScope result = TestScope.forNumber(from);
                    return result == null ? TestScope.UNRECOGNIZED : result;
                }
            };

    private b0_2.g_2 testScopes_ =
            z_2.y();

    private int testScopesMemoizedSerializedSize;

    private TestScopes() {
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object x(z_2.f_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TestScopes();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return I(DEFAULT_INSTANCE, "", new Object[]{"testScopes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<TestScopes> parser = PARSER;
                if (parser == null) {
                    synchronized (TestScopes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new z_2.b_2<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            a_2<TestScopes, Builder> implements
            s0_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final TestScopes DEFAULT_INSTANCE = new TestScopes();
    private static volatile z0_2<TestScopes> PARSER;

    static {
        z_2.O(
                TestScopes.class, DEFAULT_INSTANCE);
    }
}
