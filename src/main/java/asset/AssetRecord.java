package asset;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AssetRecord extends GeneratedMessageLite<AssetRecord, AssetRecord.AssetRecordBuilder> implements MessageLiteOrBuilder {

    private AssetRecord() {
        this.assetName_ = "";
    }

    public static final int ASSET_NAME_FIELD_NUMBER = 1;

    private String assetName_;

    public static final int ASSET_TYPE_FIELD_NUMBER = 2;

    private int assetType_;

    public static final int ASSET_STATUS_FIELD_NUMBER = 3;

    private int assetStatus_;

    public static final int ASSET_CHECKSUM_FIELD_NUMBER = 4;

    private int assetChecksum_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AssetRecord();
            case NEW_BUILDER:
                return new AssetRecordBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"assetName_", "assetType_", "assetStatus_", "assetChecksum_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AssetRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (AssetRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AssetRecord>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class AssetRecordBuilder extends GeneratedMessageLite.Builder<AssetRecord, AssetRecordBuilder> implements MessageLiteOrBuilder {
        private AssetRecordBuilder() {
            super(AssetRecord.DEFAULT_INSTANCE);
        }
    }

    private static final AssetRecord DEFAULT_INSTANCE;

    static {
        AssetRecord defaultInstance = new AssetRecord();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AssetRecord.class, defaultInstance);
    }

    private static volatile Parser<AssetRecord> PARSER;
}
