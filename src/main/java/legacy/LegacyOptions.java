package legacy;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LegacyOptions
        extends GeneratedMessageLite<LegacyOptions, LegacyOptions.Builder>
        implements MessageLiteOrBuilder {
    private static final LegacyOptions DEFAULT_INSTANCE;
    public static final int FORCE_LEGACY_FIELD_NUMBER = 1;
    private static volatile Parser<LegacyOptions> PARSER;
    private int forceLegacy_;

    static {
        LegacyOptions defaultInstance = new LegacyOptions();
        DEFAULT_INSTANCE = defaultInstance;

        GeneratedMessageLite.registerDefaultInstance(LegacyOptions.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new LegacyOptions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[1];
                objects[0] = "forceLegacy_";

                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LegacyOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (LegacyOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LegacyOptions>(DEFAULT_INSTANCE);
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

    private LegacyOptions() {}

    public static final class Builder
            extends GeneratedMessageLite.Builder<LegacyOptions, Builder>
            implements MessageLiteOrBuilder {

        private Builder() {
            super(LegacyOptions.DEFAULT_INSTANCE);
        }
    }
}
