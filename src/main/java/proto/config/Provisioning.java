package proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Provisioning extends
        GeneratedMessageLite<Provisioning, Provisioning.Builder> implements
        MessageLiteOrBuilder {
    private Provisioning() {
    }

    private static final Provisioning DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Provisioning();
        GeneratedMessageLite.registerDefaultInstance(Provisioning.class, DEFAULT_INSTANCE);
    }

    public static Provisioning getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ProvisioningQrCode2 qrCode_;
    public static final int QR_CODE_FIELD_NUMBER = 1;
    public ProvisioningQrCode2 getQrCode() {
        return qrCode_ == null ? ProvisioningQrCode2.getDefaultInstance() : qrCode_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Provisioning();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "qrCode_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Provisioning> parser = PARSER;
                if (parser == null) {
                    synchronized (Provisioning.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Provisioning>(DEFAULT_INSTANCE);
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

    private static volatile Parser<Provisioning> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Provisioning, Provisioning.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
