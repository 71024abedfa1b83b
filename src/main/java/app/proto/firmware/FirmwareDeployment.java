package app.proto.firmware;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FirmwareDeployment extends
        GeneratedMessageLite<FirmwareDeployment, FirmwareDeployment.Builder> implements
        MessageLiteOrBuilder {
    private FirmwareDeployment() {
        firmwareTargets_ = emptyProtobufList();
    }

    public static final int FIRMWARE_TARGETS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<DeploymentTarget> firmwareTargets_;

    public static final int DEPLOYMENT_FIELD_NUMBER = 2;
    // Fields are accessed reflectively through the message info.
    private int deployment_;

    private static final FirmwareDeployment DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FirmwareDeployment();
        GeneratedMessageLite.registerDefaultInstance(
                FirmwareDeployment.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<FirmwareDeployment> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FirmwareDeployment, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FirmwareDeployment();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"firmwareTargets_", DeploymentTarget.class, "deployment_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FirmwareDeployment> parser = PARSER;
                if (parser == null) {
                    synchronized (FirmwareDeployment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FirmwareDeployment>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
