package app.proto.model;

import com.google.protobuf.i_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class ImagePayload extends z_2<ImagePayload, ImagePayload.ImagePayloadBuilder> implements s0_2 {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final ImagePayload DEFAULT_INSTANCE;
    public static final int FORMAT_FIELD_NUMBER = 1;
    private static volatile z0_2<ImagePayload> PARSER;
    private i_2 data_ = i_2.p;
    private int format_;

    public static final class ImagePayloadBuilder extends z_2.a_2<ImagePayload, ImagePayload.ImagePayloadBuilder> implements s0_2 {
        private ImagePayloadBuilder() {
            super(ImagePayload.DEFAULT_INSTANCE);
        }
    }

    private ImagePayload() {
    }

    public static ImagePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public i_2 getData() {
        return this.data_;
    }

    @Override
    protected final Object x(f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImagePayload();
            case NEW_BUILDER:
                return new ImagePayloadBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"format_", "data_"};
                return z_2.I(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<ImagePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ImagePayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b_2<>(DEFAULT_INSTANCE);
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
        z_2.O(ImagePayload.class, DEFAULT_INSTANCE);
    }
}
