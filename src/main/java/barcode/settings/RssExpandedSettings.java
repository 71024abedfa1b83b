package barcode.settings;

public final class RssExpandedSettings extends
        com.google.protobuf.GeneratedMessageLite<
                RssExpandedSettings, RssExpandedSettings.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RssExpandedSettings() {
    }

    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;
    public static final int LIMITED_FIELD_NUMBER = 2;
    private int limited_;
    public static final int EXPANDED_FIELD_NUMBER = 3;
    private int expanded_;
    public static final int CONVERT_TO_UPC_EAN_JAN_FIELD_NUMBER = 4;
    private int convertToUpcEanJan_;
    public static final int SECURITY_LEVEL_FIELD_NUMBER = 5;
    private int securityLevel_;
    public static final int LIMITED_MARGIN_CHECK_FIELD_NUMBER = 6;
    private int limitedMarginCheck_;

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RssExpandedSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "state_",
                        "limited_",
                        "expanded_",
                        "convertToUpcEanJan_",
                        "securityLevel_",
                        "limitedMarginCheck_",
                };
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000c\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RssExpandedSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (RssExpandedSettings.class) {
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

    private void setState(CodeState value) {
        state_ = value.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RssExpandedSettings, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }

        public Builder setState(
                CodeState value) {
            copyOnWrite();
            ((RssExpandedSettings) this.instance).setState(value);
            return this;
        }
    }

    private static final RssExpandedSettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RssExpandedSettings();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RssExpandedSettings.class, DEFAULT_INSTANCE);
    }

    public static RssExpandedSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RssExpandedSettings> PARSER;
}
