package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtocolMessage extends
        GeneratedMessageLite<ProtocolMessage, ProtocolMessage.Builder> implements MessageLiteOrBuilder {
    private ProtocolMessage() {
    }

    private int typeCase_ = 0;
    private Object type_;

    public static final int PROTOCOL_FIELD_NUMBER = 1;
    public static final int PROTOCOL_EXTENDED_FIELD_NUMBER = 2;
    private static final ProtocolMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtocolMessage();
        GeneratedMessageLite.registerDefaultInstance(ProtocolMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ProtocolMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProtocolMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "typeCase_",
                };
                String info =
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u0037\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProtocolMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocolMessage.class) {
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

    private static volatile Parser<ProtocolMessage> PARSER;
}
