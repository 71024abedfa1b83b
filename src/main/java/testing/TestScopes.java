package testing;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class TestScopes extends
        GeneratedMessageLite<TestScopes, TestScopes.Builder> implements
        MessageLiteOrBuilder {
    public static final int TEST_SCOPES_FIELD_NUMBER = 1;
    // Maps stored enum numbers to TestScope values, unknown numbers to UNRECOGNIZED.
    private static final Internal.ListAdapter.Converter<Integer, TestScope> testScopes_converter_ =
            new Internal.ListAdapter.Converter<Integer, TestScope>() {
                @Override
                public TestScope convert(Integer from) {
                    TestScope result = TestScope.forNumber(from);
                    return result == null ? TestScope.UNRECOGNIZED : result;
                }
            };

    private Internal.IntList testScopes_ =
            GeneratedMessageLite.emptyIntList();

    private int testScopesMemoizedSerializedSize;

    private TestScopes() {
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TestScopes();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u002c", new Object[]{"testScopes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TestScopes> parser = PARSER;
                if (parser == null) {
                    synchronized (TestScopes.class) {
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<TestScopes, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final TestScopes DEFAULT_INSTANCE = new TestScopes();
    private static volatile Parser<TestScopes> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                TestScopes.class, DEFAULT_INSTANCE);
    }
}
