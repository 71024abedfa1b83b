package capture2;

import app.quality.QualityConfig;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import image.ImageFormat;
import image.Resolution;

public final class CaptureSettings extends
        GeneratedMessageLite<CaptureSettings, CaptureSettings.Builder> implements
        MessageLiteOrBuilder {
    private CaptureSettings() {}

    private int encodingCase_ = 0;
    private Object encoding_;

    public static final int FORMAT_FIELD_NUMBER = 2;
    private int format_;

    private void setFormat(ImageFormat value) {
        format_ = value.getNumber();

    }

    public static final int RESOLUTION_FIELD_NUMBER = 3;
    private int resolution_;

    public Resolution getResolution() {
        Resolution result = Resolution.forNumber(resolution_);
        return result == null ? Resolution.UNRECOGNIZED : result;
    }

    private void setResolution(Resolution value) {
        resolution_ = value.getNumber();

    }

    public static final int JPEG_FIELD_NUMBER = 4;

    /**
     * Stores the JPEG settings as the encoding
     */
    private void setJpeg(QualityConfig value) {
        value.getClass();
        encoding_ = value;
        encodingCase_ = 4;
    }

    /**
     * Returns the JPEG settings, or the default ones when another encoding is set
     */
    public QualityConfig getJpeg() {
        if (encodingCase_ == 4) {
            return (QualityConfig) encoding_;
        }
        return QualityConfig.getDefaultInstance();
    }

    public static final int CAPTURE_TIMEOUT_MILLISECONDS_FIELD_NUMBER = 5;
    private int captureTimeoutMilliseconds_;

    /**
     * Capture timeout in milliseconds.
     * @return The captureTimeoutMilliseconds.
     */
    public int getCaptureTimeoutMilliseconds() {
        return captureTimeoutMilliseconds_;
    }
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CaptureSettings();
            }
            case NEW_BUILDER: {
                return new CaptureSettings.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "encoding_",
                        "encodingCase_",
                        "format_",
                        "resolution_",
                        QualityConfig.class,
                        "captureTimeoutMilliseconds_",
                };
                String info =
                        "\u0000\u0004\u0001\u0000\u0002\u0005\u0004\u0000\u0000\u0000\u0002\u000c\u0003\u000c\u0004\u003c\u0000\u0005\u0004";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CaptureSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CaptureSettings>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final CaptureSettings DEFAULT_INSTANCE;

    static {
        CaptureSettings defaultInstance = new CaptureSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CaptureSettings.class, defaultInstance);
    }

    public static CaptureSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CaptureSettings> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CaptureSettings, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(
                    DEFAULT_INSTANCE);
        }

        public Builder setFormat(
                ImageFormat value) {
            copyOnWrite();
            ((CaptureSettings) this.instance).setFormat(
                    value);
            return this;
        }

        public Builder setResolution(
                Resolution value) {
            copyOnWrite();
            ((CaptureSettings) this.instance).setResolution(
                    value);
            return this;
        }

        public Builder setJpeg(QualityConfig value) {
            copyOnWrite();
            ((CaptureSettings) this.instance).setJpeg(value);
            return this;
        }

    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
