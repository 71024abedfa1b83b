package app.proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScreenConfigMessage extends
        GeneratedMessageLite<ScreenConfigMessage, ScreenConfigMessage.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<ScreenConfigMessage> PARSER;
    public static final int SCREEN_TIMEOUT_MS_FIELD_NUMBER = 2;
    public static final int STATE_FIELD_NUMBER = 1;
    private static final ScreenConfigMessage DEFAULT_INSTANCE = new ScreenConfigMessage();
    // Read reflectively through the message info.
    private int screenTimeoutMs_;
    private int state_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
        case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                    "state_",
                    "screenTimeoutMs_", };
            String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
            return GeneratedMessageLite
                    .newMessageInfo(DEFAULT_INSTANCE,
                            info, objects);
        }
        case NEW_MUTABLE_INSTANCE: {
            return new ScreenConfigMessage();
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<ScreenConfigMessage> parser = PARSER;
            if (parser == null) {
                synchronized (ScreenConfigMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        default: {
            throw new UnsupportedOperationException();
        }
        }
    }

    private ScreenConfigMessage() {

    }

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<ScreenConfigMessage, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ScreenConfigMessage.class,
                DEFAULT_INSTANCE);
    }

}
