package app.port;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PortMessage extends
        GeneratedMessageLite<PortMessage, PortMessage.Builder> implements MessageLiteOrBuilder {
    private void setPortNumber(int value) { this.portNumber_ = value; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private PortMessage() {
    }

    public static final int PORT_NUMBER_FIELD_NUMBER = 1;
    private static final PortMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PortMessage();
        GeneratedMessageLite.registerDefaultInstance(PortMessage.class, DEFAULT_INSTANCE);
    }

    private int portNumber_;

    /**
     * @return The portNumber.
     */
    public int getPortNumber() {
        return portNumber_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
                PortMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setPortNumber(int value) { copyOnWrite(); instance.setPortNumber(value); return this; }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PortMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "portNumber_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PortMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PortMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static volatile Parser<PortMessage> PARSER;

    public static PortMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
