package probe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Gatekeeper
        extends GeneratedMessageLite<Gatekeeper, Gatekeeper.Builder>
        implements MessageLiteOrBuilder {

    private static final Gatekeeper DEFAULT_INSTANCE;

    public static final int STATE_FIELD_NUMBER = 1;
    private static volatile Parser<Gatekeeper> PARSER;
    private int state_;

    static {
        Gatekeeper defaultInstance = new Gatekeeper();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Gatekeeper.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new Gatekeeper();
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
                Parser<Gatekeeper> parser = PARSER;
                if (parser == null) {
                    synchronized(Gatekeeper.class) {
                        Parser<Gatekeeper> parser2 = PARSER;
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

    private Gatekeeper() {}

    public static final class Builder extends GeneratedMessageLite.Builder<Gatekeeper, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Gatekeeper.DEFAULT_INSTANCE);
        }
    }

}
