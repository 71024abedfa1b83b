package asset;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AssetInfo extends
        GeneratedMessageLite<AssetInfo, AssetInfo.AssetInfoBuilder> implements
        MessageLiteOrBuilder {

    private AssetInfo() {
        assetName_ = "";
    }

    public static final int ASSET_NAME_FIELD_NUMBER = 1;
    private String assetName_;

    public static final int ASSET_TYPE_FIELD_NUMBER = 2;
    private int assetType_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AssetInfo();
            case NEW_BUILDER:
                return new AssetInfo.AssetInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004",
                        new Object[]{
                                "assetName_",
                                "assetType_"
                        }
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AssetInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AssetInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class AssetInfoBuilder extends
            GeneratedMessageLite.Builder<AssetInfo, AssetInfo.AssetInfoBuilder>
            implements MessageLiteOrBuilder {
        private AssetInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final AssetInfo DEFAULT_INSTANCE;
    static {
        AssetInfo defaultInstance = new AssetInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AssetInfo.class, defaultInstance);
    }

    private static volatile Parser<AssetInfo> PARSER;
}
