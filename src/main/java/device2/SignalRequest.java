package device2;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class SignalRequest extends
        GeneratedMessageLite<SignalRequest, SignalRequest.Builder> implements
        MessageLiteOrBuilder {
    public static final int RANGE_SENSITIVITY_FIELD_NUMBER = 2;
    private int rangeSensitivity_;
    private int signal_;
    public static final int SIGNAL_FIELD_NUMBER = 1;
    public static final int TARGET_DEVICE_SERIAL_FIELD_NUMBER = 3;

    private SignalRequest() {
    }

    private void setTargetDeviceSerial(String value) {
        value.getClass();
        this.targetDeviceSerial_ = value;
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SignalRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0004\u0003\u0208", new Object[]{"signal_", "rangeSensitivity_", "targetDeviceSerial_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SignalRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SignalRequest.class) {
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setSignal(SignalKind value) {
        this.signal_ = value.getNumber();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<SignalRequest, Builder> implements
            MessageLiteOrBuilder {
        public Builder setSignal(SignalKind value) {
            copyOnWrite();
            ((SignalRequest) this.instance).setSignal(value);
            return this;
        }

        public Builder setTargetDeviceSerial(String str) {
            copyOnWrite();
            ((SignalRequest) this.instance).setTargetDeviceSerial(str);
            return this;
        }
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final SignalRequest DEFAULT_INSTANCE = new SignalRequest();
    private static volatile Parser<SignalRequest> PARSER;
    private String targetDeviceSerial_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(
                SignalRequest.class, DEFAULT_INSTANCE);
    }
}
