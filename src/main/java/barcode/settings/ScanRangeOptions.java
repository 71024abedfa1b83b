package barcode.settings;

public final class ScanRangeOptions extends
        com.google.protobuf.GeneratedMessageLite<
                ScanRangeOptions, ScanRangeOptions.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private ScanRangeOptions() {
    }

    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;
    public static final int RANGE_FIELD_NUMBER = 2;
    private SymbologyRange range_;

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ScanRangeOptions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "state_",
                        "range_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ScanRangeOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanRangeOptions.class) {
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
                    ScanRangeOptions, Builder> implements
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
            ((ScanRangeOptions) this.instance).setState(value);
            return this;
        }
    }

    private static final ScanRangeOptions DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ScanRangeOptions();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ScanRangeOptions.class, DEFAULT_INSTANCE);
    }

    public static ScanRangeOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ScanRangeOptions> PARSER;
}
