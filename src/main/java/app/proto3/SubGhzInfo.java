package app.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SubGhzInfo extends GeneratedMessageLite<SubGhzInfo, SubGhzInfo.Builder> implements MessageLiteOrBuilder {
    public static final int CHANNEL_MASK_FIELD_NUMBER = 5;
    private static final SubGhzInfo DEFAULT_INSTANCE;
    public static final int DEST_ADDRESS_FIELD_NUMBER = 3;
    public static final int FIRMWARE_VERSION_FIELD_NUMBER = 1;
    public static final int HOPTABLE_FIELD_NUMBER = 4;
    private static volatile Parser<SubGhzInfo> PARSER;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 2;
    private ByteString channelMask_;
    private int destAddress_;
    private int firmwareVersion_;
    private int hoptable_;
    private int serialNumber_;

    public static final class Builder extends GeneratedMessageLite.Builder<SubGhzInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SubGhzInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        SubGhzInfo subGhzInfo = new SubGhzInfo();
        DEFAULT_INSTANCE = subGhzInfo;
        GeneratedMessageLite.registerDefaultInstance(SubGhzInfo.class, subGhzInfo);
    }

    private SubGhzInfo() {
        ByteString empty = ByteString.EMPTY;
        this.channelMask_ = empty;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SubGhzInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\n", new Object[]{"firmwareVersion_", "serialNumber_", "destAddress_", "hoptable_", "channelMask_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SubGhzInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SubGhzInfo.class) {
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
