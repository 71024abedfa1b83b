package capture;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import image.ImageFormat;
import image.Resolution;
import app.quality.QualityConfig;

public final class ImageConfig2 extends GeneratedMessageLite<ImageConfig2, ImageConfig2.Builder> implements MessageLiteOrBuilder {
    public static final int FORMAT_FIELD_NUMBER = 1;
    private static final ImageConfig2 DEFAULT_INSTANCE;
    public static final int JPEG_FIELD_NUMBER = 3;
    private static volatile Parser<ImageConfig2> PARSER = null;
    public static final int RESOLUTION_FIELD_NUMBER = 2;
    private Object encoding_;
    private int format_;
    private int resolution_;
    private int encodingCase_ = 0;

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setFormat(ImageFormat value) {
        this.format_ = value.getNumber();
    }

    private void setJpeg(QualityConfig value) {
        value.getClass();
        this.encoding_ = value;
        this.encodingCase_ = 3;
    }

    private void setResolution(Resolution value) {
        this.resolution_ = value.getNumber();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImageConfig2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"encoding_", "encodingCase_", "format_", "resolution_", QualityConfig.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u000c\u0003\u003c\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ImageConfig2> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageConfig2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ImageConfig2, Builder> implements MessageLiteOrBuilder {
        public Builder setFormat(ImageFormat value) {
            copyOnWrite();
            ((ImageConfig2) instance).setFormat(value);
            return this;
        }

        public Builder setJpeg(QualityConfig value) {
            copyOnWrite();
            ((ImageConfig2) instance).setJpeg(value);
            return this;
        }

        public Builder setResolution(Resolution value) {
            copyOnWrite();
            ((ImageConfig2) instance).setResolution(value);
            return this;
        }

        private Builder() {
            super(ImageConfig2.DEFAULT_INSTANCE);
        }
    }

    static {
        ImageConfig2 defaultInstance = new ImageConfig2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ImageConfig2.class, defaultInstance);
    }

    private ImageConfig2() {
    }
}
