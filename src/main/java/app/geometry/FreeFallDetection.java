package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FreeFallDetection extends

        GeneratedMessageLite<FreeFallDetection, FreeFallDetection.Builder>
        implements MessageLiteOrBuilder {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int THRESHOLD_FIELD_NUMBER = 2;
    public static final int SLEEP_DURATION_FIELD_NUMBER = 3;
    public static final int WAKE_UP_DURATION_FIELD_NUMBER = 4;

    private int enabled_;
    private int sleepDuration_;
    private int threshold_;
    private int wakeUpDuration_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FreeFallDetection();
            }
            case NEW_BUILDER: {
                return new FreeFallDetection.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"enabled_", "threshold_",
                        "sleepDuration_", "wakeUpDuration_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FreeFallDetection> parser = PARSER;
                if (parser == null) {
                    synchronized (FreeFallDetection.class) {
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
            GeneratedMessageLite.Builder<FreeFallDetection, Builder>
                implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final FreeFallDetection
            DEFAULT_INSTANCE;
    private static volatile Parser<FreeFallDetection>
            PARSER;
    static {
        FreeFallDetection defaultInstance =
                new FreeFallDetection();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FreeFallDetection.class,
                DEFAULT_INSTANCE);
    }

    private FreeFallDetection() {
    }
}
