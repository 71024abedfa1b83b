package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BarcodeCode extends GeneratedMessageLite<BarcodeCode, BarcodeCode.Builder> implements MessageLiteOrBuilder {
    private static final BarcodeCode DEFAULT_INSTANCE;
    public static final int CODE_ID_FIELD_NUMBER = 1;
    private static volatile Parser<BarcodeCode> PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 2;
    private int codeId_;
    private ByteString value_ = ByteString.EMPTY;

    private BarcodeCode() {
    }

    public BarcodeResult.BarcodeFormat getFormat() {
        BarcodeResult.BarcodeFormat format = BarcodeResult.BarcodeFormat.forNumber(this.codeId_);
        return format == null ? BarcodeResult.BarcodeFormat.UNRECOGNIZED : format;
    }

    public ByteString getValue() {
        return this.value_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
            return new BarcodeCode();
        }
        if (method == MethodToInvoke.NEW_BUILDER) {
            return new Builder();
        }
        if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\n", new Object[]{"codeId_", "value_"});
        }
        if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
            return DEFAULT_INSTANCE;
        }
        if (method == MethodToInvoke.GET_PARSER) {
            Parser<BarcodeCode> parser = PARSER;
            if (parser == null) {
                synchronized (BarcodeCode.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        if (method == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            return (byte) 1;
        }
        if (method != MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
            throw new UnsupportedOperationException();
        }
        return null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BarcodeCode, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BarcodeCode.DEFAULT_INSTANCE);
        }

    }

    static {
        BarcodeCode defaultInstance = new BarcodeCode();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BarcodeCode.class, defaultInstance);
    }
}
