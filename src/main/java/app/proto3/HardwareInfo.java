package app.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class HardwareInfo extends GeneratedMessageLite<HardwareInfo, HardwareInfo.Builder> implements MessageLiteOrBuilder {
    public static final int BCE_VERSION_FIELD_NUMBER = 3;
    public static final int BOOTUP_DURATION_FIELD_NUMBER = 11;
    public static final int BUILD_TIMESTAMP_FIELD_NUMBER = 10;
    private static final HardwareInfo DEFAULT_INSTANCE;
    public static final int FIRMWARE_REVISION_FIELD_NUMBER = 2;
    public static final int HARDWARE_REVISION_FIELD_NUMBER = 1;
    public static final int IMU_DEVICE_NAME_FIELD_NUMBER = 12;
    public static final int MANUFACTURER_NAME_FIELD_NUMBER = 6;
    public static final int MCU_ID_FIELD_NUMBER = 9;
    public static final int MODEL_NUMBER_FIELD_NUMBER = 7;
    private static volatile Parser<HardwareInfo> PARSER;
    public static final int PNP_ID_FIELD_NUMBER = 4;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 5;
    public static final int SUBGHZ_INFO_FIELD_NUMBER = 8;
    private Duration bootupDuration_;
    private String bceVersion_;
    private String buildTimestamp_;
    private String firmwareRevision_;
    private String hardwareRevision_;
    private String imuDeviceName_;
    private String manufacturerName_;
    private ByteString mcuId_;
    private String modelNumber_;
    private ByteString pnpId_;
    private String serialNumber_;
    private SubGhzInfo subghzInfo_;

    public static final class Builder extends GeneratedMessageLite.Builder<HardwareInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HardwareInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        HardwareInfo hardwareInfo = new HardwareInfo();
        DEFAULT_INSTANCE = hardwareInfo;
        GeneratedMessageLite.registerDefaultInstance(HardwareInfo.class, hardwareInfo);
    }

    private HardwareInfo() {
        ByteString empty = ByteString.EMPTY;
        this.hardwareRevision_ = "";
        this.firmwareRevision_ = "";
        this.bceVersion_ = "";
        this.pnpId_ = empty;
        this.serialNumber_ = "";
        this.manufacturerName_ = "";
        this.modelNumber_ = "";
        this.mcuId_ = empty;
        this.buildTimestamp_ = "";
        this.imuDeviceName_ = "";
    }

    public static HardwareInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getBceVersion() {
        return this.bceVersion_;
    }

    public String getFirmwareRevision() {
        return this.firmwareRevision_;
    }

    public String getHardwareRevision() {
        return this.hardwareRevision_;
    }

    public String getManufacturerName() {
        return this.manufacturerName_;
    }

    public String getModelNumber() {
        return this.modelNumber_;
    }

    public ByteString getPnpId() {
        return this.pnpId_;
    }

    public String getSerialNumber() {
        return this.serialNumber_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HardwareInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\n\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0009\u0009\n\n\u0208\u000b\u0009\u000c\u0208", new Object[]{"hardwareRevision_", "firmwareRevision_", "bceVersion_", "pnpId_", "serialNumber_", "manufacturerName_", "modelNumber_", "subghzInfo_", "mcuId_", "buildTimestamp_", "bootupDuration_", "imuDeviceName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<HardwareInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (HardwareInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
