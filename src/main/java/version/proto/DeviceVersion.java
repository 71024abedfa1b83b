package version.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceVersion extends GeneratedMessageLite<DeviceVersion, DeviceVersion.Builder> implements MessageLiteOrBuilder {
    public static final int BUILD_VARIANT_FIELD_NUMBER = 4;
    public static final int HW_SW_VARIANT_FIELD_NUMBER = 2;
    public static final int HW_SW_VARIANT_V2_FIELD_NUMBER = 5;
    public static final int SIGNAGE_VARIANT_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final DeviceVersion DEFAULT_INSTANCE;
    private static volatile Parser<DeviceVersion> PARSER;
    private int buildVariant_;
    private int hwSwVariant_;
    private int signageVariant_;
    private String version_ = "";
    private HardwareVariant hwSwVariantV2_;

    private DeviceVersion() {
    }

    public static DeviceVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceVersion();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objectInfoFields = new Object[]{"version_", "hwSwVariant_", "signageVariant_", "buildVariant_", "hwSwVariantV2_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u000c\u0004\u000c\u0005\u0009", objectInfoFields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceVersion> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (DeviceVersion.class) {
                        Parser<DeviceVersion> tmpPARSER2 = PARSER;
                        tmpPARSER = tmpPARSER2;
                        if (tmpPARSER2 == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<DeviceVersion> parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            tmpPARSER = parser;
                            PARSER = parser;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public BuildVariant getBuildVariant() {
        BuildVariant result = BuildVariant.forNumber(this.buildVariant_);
        if (result == null) {
            result = BuildVariant.UNRECOGNIZED;
        }
        return result;
    }

    public HardwareSoftwareVariant getHwSwVariant() {
        HardwareSoftwareVariant result = HardwareSoftwareVariant.forNumber(this.hwSwVariant_);
        if (result == null) {
            result = HardwareSoftwareVariant.UNRECOGNIZED;
        }
        return result;
    }

    public SignageVariant getSignageVariant() {
        SignageVariant result = SignageVariant.forNumber(this.signageVariant_);
        if (result == null) {
            result = SignageVariant.UNRECOGNIZED;
        }
        return result;
    }

    public HardwareVariant getHwSwVariantV2() {
        HardwareVariant hardwareVariant = this.hwSwVariantV2_;
        HardwareVariant result = hardwareVariant;
        if (hardwareVariant == null) {
            result = HardwareVariant.getDefaultInstance();
        }
        return result;
    }

    public String getVersion() {
        return this.version_;
    }

    static {
        DeviceVersion defaultInstance = new DeviceVersion();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DeviceVersion.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceVersion, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DeviceVersion.DEFAULT_INSTANCE);
        }
    }
}
