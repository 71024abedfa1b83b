package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import scan.settings.ScanSettings;

public final class BarcodeReport extends GeneratedMessageLite<BarcodeReport, BarcodeReport.Builder> implements MessageLiteOrBuilder {
    public static final int BARCODES_FIELD_NUMBER = 1;
    private static final BarcodeReport DEFAULT_INSTANCE;
    public static final int METRICS_FIELD_NUMBER = 2;
    private static volatile Parser<BarcodeReport> PARSER = null;
    private Internal.ProtobufList<BarcodeCode> barcodes_ = GeneratedMessageLite.emptyProtobufList();
    private ScanSettings metrics_;

    private BarcodeReport() {
    }

    public static BarcodeReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<BarcodeCode> getBarcodesList() {
        return this.barcodes_;
    }

    public ScanSettings getMetrics() {
        ScanSettings scanSettings = this.metrics_;
        return scanSettings == null ? ScanSettings.getDefaultInstance() : scanSettings;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
            return new BarcodeReport();
        }
        if (method == MethodToInvoke.NEW_BUILDER) {
            return new Builder();
        }
        if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0009", new Object[]{"barcodes_", BarcodeCode.class, "metrics_"});
        }
        if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
            return DEFAULT_INSTANCE;
        }
        if (method == MethodToInvoke.GET_PARSER) {
            Parser<BarcodeReport> parser = PARSER;
            if (parser == null) {
                synchronized (BarcodeReport.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<BarcodeReport, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BarcodeReport.DEFAULT_INSTANCE);
        }

    }

    static {
        BarcodeReport defaultInstance = new BarcodeReport();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BarcodeReport.class, defaultInstance);
    }
}
