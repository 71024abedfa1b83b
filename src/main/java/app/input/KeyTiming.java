package app.input;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class KeyTiming extends GeneratedMessageLite<KeyTiming, KeyTiming.Builder> implements MessageLiteOrBuilder {

    private static final KeyTiming DEFAULT_INSTANCE;
    public static final int KEY_PRESS_DELAY_FIELD_NUMBER = 1;
    public static final int KEY_RELEASE_DELAY_FIELD_NUMBER = 2;
    private static volatile Parser<KeyTiming> PARSER;
    public static final int SPECIAL_KEY_RELEASE_DELAY_FIELD_NUMBER = 3;
    private Duration keyPressDelay_;
    private Duration keyReleaseDelay_;
    private Duration specialKeyReleaseDelay_;

    private KeyTiming() {}

    public static final class Builder extends GeneratedMessageLite.Builder<KeyTiming, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(KeyTiming.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyTiming();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"keyPressDelay_", "keyReleaseDelay_", "specialKeyReleaseDelay_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyTiming> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyTiming.class) {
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

    public static KeyTiming getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Duration getKeyPressDelay() {
        Duration delay = this.keyPressDelay_;
        return delay == null ? Duration.getDefaultInstance() : delay;
    }

    public Duration getKeyReleaseDelay() {
        Duration delay = this.keyReleaseDelay_;
        return delay == null ? Duration.getDefaultInstance() : delay;
    }

    public Duration getSpecialKeyReleaseDelay() {
        Duration delay = this.specialKeyReleaseDelay_;
        return delay == null ? Duration.getDefaultInstance() : delay;
    }

    static {
        KeyTiming defaultInstance = new KeyTiming();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyTiming.class, defaultInstance);
    }
}
