package app.proto.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ImagePayload extends GeneratedMessageLite<ImagePayload, ImagePayload.ImagePayloadBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final ImagePayload DEFAULT_INSTANCE;
    public static final int FORMAT_FIELD_NUMBER = 1;
    private static volatile Parser<ImagePayload> PARSER;
    private ByteString data_ = ByteString.EMPTY;
    private int format_;

    public static final class ImagePayloadBuilder extends GeneratedMessageLite.Builder<ImagePayload, ImagePayload.ImagePayloadBuilder> implements MessageLiteOrBuilder {
        private ImagePayloadBuilder() {
            super(ImagePayload.DEFAULT_INSTANCE);
        }
    }

    private ImagePayload() {
    }

    public static ImagePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getData() {
        return this.data_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImagePayload();
            case NEW_BUILDER:
                return new ImagePayloadBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"format_", "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ImagePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ImagePayload.class) {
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

    static {
        DEFAULT_INSTANCE = new ImagePayload();
        GeneratedMessageLite.registerDefaultInstance(ImagePayload.class, DEFAULT_INSTANCE);
    }
}
