package app.proto.firmware;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import version.proto.DeviceVersion;

public final class DeploymentTarget extends
        GeneratedMessageLite<DeploymentTarget, DeploymentTarget.Builder> implements
        MessageLiteOrBuilder {
    private DeploymentTarget() {
        firmwareRequirementCase_ = 0;
        locationCase_ = 0;
    }

    // Fields are accessed reflectively through the message info.
    private int firmwareRequirementCase_ = 0;
    private Object firmwareRequirement_;

    public static final int FIRMWARE_FIELD_NUMBER = 1;

    public static final int PLACEHOLDER_FIELD_NUMBER = 2;

    private int locationCase_ = 0;
    private Object location_;

    public static final int ANDROID_FIELD_NUMBER = 3;

    public static final int WEB_FIELD_NUMBER = 4;

    private static final DeploymentTarget DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new DeploymentTarget();
        GeneratedMessageLite.registerDefaultInstance(
                DeploymentTarget.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DeploymentTarget> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeploymentTarget, Builder> implements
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
                return new DeploymentTarget();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"firmwareRequirement_", "firmwareRequirementCase_", "location_", "locationCase_",
                        DeviceVersion.class};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0004\u0002\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u0037\u0000\u0003\u023b\u0001\u0004\u023b\u0001",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<DeploymentTarget> parser = PARSER;
                if (parser == null) {
                    synchronized (DeploymentTarget.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DeploymentTarget>(DEFAULT_INSTANCE);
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
