package probe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PingScanner
        extends GeneratedMessageLite<PingScanner, PingScanner.Builder>
        implements MessageLiteOrBuilder {

    private static final PingScanner DEFAULT_INSTANCE;
    public static final int STATE_FIELD_NUMBER = 1;
    private static volatile Parser<PingScanner> PARSER;
    private int state_;

    static {
        PingScanner defaultInstance = new PingScanner();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PingScanner.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new PingScanner();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[1];
                objArr[0] = "state_";

                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objArr);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PingScanner> parser = PARSER;
                if (parser == null) {
                    synchronized(PingScanner.class) {
                        Parser<PingScanner> parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                        parser = parser2;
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

    private PingScanner() {}

    public static final class Builder extends GeneratedMessageLite.Builder<PingScanner, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PingScanner.DEFAULT_INSTANCE);
        }
    }

}
