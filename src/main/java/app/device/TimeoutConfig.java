package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TimeoutConfig extends GeneratedMessageLite<TimeoutConfig, TimeoutConfig.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIG_FIELD_NUMBER = 1;
    private static final TimeoutConfig DEFAULT_INSTANCE;
    private static volatile Parser<TimeoutConfig> PARSER = null;
    public static final int TIMEOUT_FIELD_NUMBER = 2;
    private ImageConfig2 config_;
    private int timeout_;

    public static final class Builder extends GeneratedMessageLite.Builder<TimeoutConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TimeoutConfig.DEFAULT_INSTANCE);
        }
    }

    public static final class ImageConfig2 extends GeneratedMessageLite<ImageConfig2, ImageConfig2.Builder> implements MessageLiteOrBuilder {
        private static final ImageConfig2 DEFAULT_INSTANCE;
        public static final int IMAGE_RESOLUTION_FIELD_NUMBER = 2;
        public static final int JPEG_QUALITY_FIELD_NUMBER = 1;
        private static volatile Parser<ImageConfig2> PARSER = null;
        private int imageResolution_;
        private int jpegQuality_;

        public static final class Builder extends GeneratedMessageLite.Builder<ImageConfig2, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ImageConfig2.DEFAULT_INSTANCE);
            }
        }

        public enum ImageResolution2 implements Internal.EnumLite {
            LOW(0),
            MEDIUM(1),
            HIGH(2),
            UNRECOGNIZED(-1);
            
            private static final Internal.EnumLiteMap<ImageResolution2> valueMap;
            private final int number;

            static {
                valueMap = new Internal.EnumLiteMap<ImageResolution2>() {
                    @Override
                    public ImageResolution2 findValueByNumber(int number) {
                        return ImageResolution2.forNumber(number);
                    }
                };
            }

            private ImageResolution2(int value) {
                this.number = value;
            }

            public static ImageResolution2 forNumber(int value) {
                if (value == 0) {
                    return LOW;
                }
                if (value == 1) {
                    return MEDIUM;
                }
                if (value != 2) {
                    return null;
                }
                return HIGH;
            }

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.number;
            }
        }

        public ImageResolution2 getImageResolution() {
            ImageResolution2 result = ImageResolution2.forNumber(this.imageResolution_);
            return result == null ? ImageResolution2.UNRECOGNIZED : result;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageConfig2();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u000c", new Object[]{"jpegQuality_", "imageResolution_"});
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
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private ImageConfig2() {
        }

        static {
            DEFAULT_INSTANCE = new ImageConfig2();
            GeneratedMessageLite.registerDefaultInstance(ImageConfig2.class, DEFAULT_INSTANCE);
        }

        public static ImageConfig2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public int getJpegQuality() {
            return this.jpegQuality_;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TimeoutConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004", new Object[]{"config_", "timeout_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TimeoutConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (TimeoutConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private TimeoutConfig() {
    }

    static {
        DEFAULT_INSTANCE = new TimeoutConfig();
        GeneratedMessageLite.registerDefaultInstance(TimeoutConfig.class, DEFAULT_INSTANCE);
    }

    public static TimeoutConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ImageConfig2 getConfig() {
        ImageConfig2 imageConfig2 = this.config_;
        return imageConfig2 == null ? ImageConfig2.getDefaultInstance() : imageConfig2;
    }

    public int getTimeout() {
        return this.timeout_;
    }
}
