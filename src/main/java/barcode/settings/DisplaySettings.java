package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DisplaySettings extends GeneratedMessageLite<DisplaySettings, DisplaySettings.Builder> implements MessageLiteOrBuilder {
    public static final int BRIGHTNESS_FIELD_NUMBER = 2;
    private static final DisplaySettings DEFAULT_INSTANCE;
    private static volatile Parser<DisplaySettings> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int brightness_;
    private int state_;

    static {
        DisplaySettings defaultInstance = new DisplaySettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DisplaySettings.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DisplaySettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"state_", "brightness_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<DisplaySettings> parser = PARSER;
                Parser<DisplaySettings> parser2 = parser;
                if (parser == null) {
                    synchronized (DisplaySettings.class) {
                        Parser<DisplaySettings> parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private DisplaySettings() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DisplaySettings, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DisplaySettings.DEFAULT_INSTANCE);
        }
    }
}
