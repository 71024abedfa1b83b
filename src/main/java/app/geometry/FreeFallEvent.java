package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class FreeFallEvent extends

        GeneratedMessageLite<FreeFallEvent, FreeFallEvent.Builder> implements
        MessageLiteOrBuilder {
    public static final int TIMESTAMP_FIELD_NUMBER = 1;

    private Timestamp timestamp_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FreeFallEvent();
            }
            case NEW_BUILDER: {
                return new FreeFallEvent.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"timestamp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FreeFallEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FreeFallEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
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
    public static final class Builder extends
            GeneratedMessageLite.Builder<FreeFallEvent, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final FreeFallEvent DEFAULT_INSTANCE;
    private static volatile Parser<FreeFallEvent> PARSER;
    static {
        FreeFallEvent defaultInstance = new FreeFallEvent();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FreeFallEvent.class, DEFAULT_INSTANCE);
    }

    private FreeFallEvent() {
    }
}
