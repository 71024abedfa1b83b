package probe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class BoundaryAlert
        extends GeneratedMessageLite<BoundaryAlert, BoundaryAlert.Builder>
        implements MessageLiteOrBuilder {

    private static final BoundaryAlert DEFAULT_INSTANCE;
    public static final int STATE_FIELD_NUMBER = 1;
    public static final int TIMEOUT_FIELD_NUMBER = 2;
    private static volatile Parser<BoundaryAlert> PARSER;
    private int state_;
    private Duration timeout_;

    static {
        BoundaryAlert defaultInstance = new BoundaryAlert();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BoundaryAlert.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new BoundaryAlert();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[2];
                objArr[0] = "state_";
                objArr[1] = "timeout_";

                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0009", objArr);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BoundaryAlert> parser = PARSER;
                if (parser == null) {
                    synchronized(BoundaryAlert.class) {
                        Parser<BoundaryAlert> parser2 = PARSER;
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

    private BoundaryAlert() {}

    public static final class Builder extends GeneratedMessageLite.Builder<BoundaryAlert, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BoundaryAlert.DEFAULT_INSTANCE);
        }
    }

}
