package connection2;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ReconnectionSettings extends
        GeneratedMessageLite<ReconnectionSettings, ReconnectionSettings.Builder> implements
        MessageLiteOrBuilder {
    public static final int RECONNECTION_PROTOCOL_FIELD_NUMBER = 1;
    private int reconnectionProtocol_;

    public static ReconnectionSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setReconnectionProtocol(ReconnectionProtocol reconnectionProtocol) {
        reconnectionProtocol_ = reconnectionProtocol.getNumber();
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReconnectionSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "reconnectionProtocol_"
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c"
                        ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ReconnectionSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ReconnectionSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<ReconnectionSettings>(DEFAULT_INSTANCE);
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
            GeneratedMessageLite.Builder<ReconnectionSettings, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setReconnectionProtocol(ReconnectionProtocol reconnectionProtocol) {
            copyOnWrite();
            ((ReconnectionSettings) instance).setReconnectionProtocol(reconnectionProtocol);
            return this;
        }
    }

    private static volatile Parser<ReconnectionSettings> PARSER;
    private static final ReconnectionSettings DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReconnectionSettings();
        GeneratedMessageLite.registerDefaultInstance(
          ReconnectionSettings.class, DEFAULT_INSTANCE);
    }

    private ReconnectionSettings() {
    }
}
