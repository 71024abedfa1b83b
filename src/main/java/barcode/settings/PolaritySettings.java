package barcode.settings;

public final class PolaritySettings extends
        com.google.protobuf.GeneratedMessageLite<
                PolaritySettings, PolaritySettings.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private PolaritySettings() {
    }

    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;
    public static final int INVERSE_FIELD_NUMBER = 2;
    private int inverse_;
    public static final int MIRROR_FIELD_NUMBER = 3;
    private int mirror_;

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PolaritySettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "state_",
                        "inverse_",
                        "mirror_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PolaritySettings> parser = PARSER;
                if (parser == null) {
                    synchronized (PolaritySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PolaritySettings, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final PolaritySettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PolaritySettings();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PolaritySettings.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<PolaritySettings> PARSER;
}
