package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ImageOrientation extends GeneratedMessageLite<ImageOrientation, ImageOrientation.ImageOrientationBuilder> implements MessageLiteOrBuilder {
    public static final int INVERSE_FIELD_NUMBER = 2;
    public static final int MIRROR_FIELD_NUMBER = 3;
    private static final ImageOrientation DEFAULT_INSTANCE = new ImageOrientation();
    private static volatile Parser<ImageOrientation> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int inverse_ = 0;
    private int mirror_ = 0;
    private int state_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(ImageOrientation.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
        Parser<ImageOrientation> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImageOrientation();
            case NEW_BUILDER:
                return new ImageOrientationBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0004\u0003\u0004", new Object[]{"state_", "inverse_", "mirror_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ImageOrientation.class) {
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

    private ImageOrientation() {
    }

    public static ImageOrientation defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setState(CodeState value) {
        this.state_ = value.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static final class ImageOrientationBuilder extends GeneratedMessageLite.Builder<ImageOrientation, ImageOrientationBuilder> implements MessageLiteOrBuilder {
        public ImageOrientationBuilder setState(CodeState value) {
            copyOnWrite();
            ((ImageOrientation) this.instance).setState(value);
            return this;
        }

        private ImageOrientationBuilder() {
            super(ImageOrientation.DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }
    }
}
