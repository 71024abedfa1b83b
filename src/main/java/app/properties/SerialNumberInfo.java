package app.properties;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SerialNumberInfo extends
        GeneratedMessageLite<SerialNumberInfo, SerialNumberInfo.Builder> implements
        MessageLiteOrBuilder {
    private SerialNumberInfo() {
    }

    public static final int SERIAL_NUMBER_FIELD_NUMBER = 1;
    private static final SerialNumberInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SerialNumberInfo();
        GeneratedMessageLite.registerDefaultInstance(SerialNumberInfo.class, DEFAULT_INSTANCE);
    }

    private String serialNumber_ = "";

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SerialNumberInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "serialNumber_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SerialNumberInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SerialNumberInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<
                    SerialNumberInfo, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile Parser<SerialNumberInfo> PARSER;
}
