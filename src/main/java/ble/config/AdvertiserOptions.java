package ble.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AdvertiserOptions extends GeneratedMessageLite<AdvertiserOptions, AdvertiserOptions.AdvertiserOptionsBuilder> implements MessageLiteOrBuilder {
    public static final int MODE_FIELD_NUMBER = 2;
    private static final AdvertiserOptions DEFAULT_INSTANCE;
    private static volatile Parser<AdvertiserOptions> PARSER;
    public static final int RANGE_SENSITIVITY_FIELD_NUMBER = 3;
    public static final int STATE_FIELD_NUMBER = 1;

    private int rangeSensitivity_;
    private int state_;

    public static final class AdvertiserOptionsBuilder extends GeneratedMessageLite.Builder<AdvertiserOptions, AdvertiserOptionsBuilder> implements MessageLiteOrBuilder {
        private AdvertiserOptionsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new AdvertiserOptionsBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[] {"state_", "mode_", "rangeSensitivity_"});
            case NEW_MUTABLE_INSTANCE:
                return new AdvertiserOptions();
            case GET_PARSER:
                Parser<AdvertiserOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (AdvertiserOptions.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    private int mode_;

    private AdvertiserOptions() {
    }

    static {
        DEFAULT_INSTANCE = new AdvertiserOptions();
        GeneratedMessageLite.registerDefaultInstance(AdvertiserOptions.class, DEFAULT_INSTANCE);
    }
}
