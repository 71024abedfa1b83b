package rules2;

import barcode.settings.SessionMode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import proto.BleState;

import java.util.List;

public final class ScanSettings extends GeneratedMessageLite<ScanSettings, ScanSettings.Builder> implements MessageLiteOrBuilder {
    public static final int DEDUPLICATION_FIELD_NUMBER = 4;
    public static final int EXCEPTION_HANDLING_FIELD_NUMBER = 8;
    public static final int FEEDBACK_CONFIG_FIELD_NUMBER = 7;
    public static final int FILTERS_FIELD_NUMBER = 2;
    public static final int NONMATCHED_BARCODE_ACTION_FIELD_NUMBER = 5;
    public static final int OUTPUT_CONFIG_FIELD_NUMBER = 6;
    private static final ScanSettings DEFAULT_INSTANCE;
    private static volatile Parser<ScanSettings> PARSER;
    public static final int SCAN_SESSION_MODE_FIELD_NUMBER = 3;
    private int deduplication_;
    private ConditionFilter exceptionHandling_;
    private FeedbackRule feedbackConfig_;
    private int nonmatchedBarcodeAction_;
    private SuffixedGroup outputConfig_;
    private int scanSessionMode_;
    private Internal.ProtobufList<ConditionGroup> filters_ = GeneratedMessageLite.emptyProtobufList();

    private ScanSettings() {
    }

    public ConditionFilter getExceptionHandling() {
        ConditionFilter conditionFilter = this.exceptionHandling_;
        return conditionFilter == null ? ConditionFilter.getDefaultInstance() : conditionFilter;
    }

    public SuffixedGroup getOutputConfig() {
        SuffixedGroup suffixedGroup = this.outputConfig_;
        return suffixedGroup == null ? SuffixedGroup.getDefaultInstance() : suffixedGroup;
    }

    public List<ConditionGroup> getFiltersList() {
        return this.filters_;
    }

    public SessionMode getScanSessionMode() {
        SessionMode mode = SessionMode.forNumber(this.scanSessionMode_);
        return mode == null ? SessionMode.UNRECOGNIZED : mode;
    }

    public BleState getDeduplication() {
        BleState state = BleState.forNumber(this.deduplication_);
        return state == null ? BleState.UNRECOGNIZED : state;
    }

    public BarcodeAction getNonmatchedBarcodeAction() {
        BarcodeAction action = BarcodeAction.forNumber(this.nonmatchedBarcodeAction_);
        return action == null ? BarcodeAction.UNRECOGNIZED : action;
    }

    public FeedbackRule getFeedbackConfig() {
        FeedbackRule feedbackRule = this.feedbackConfig_;
        return feedbackRule == null ? FeedbackRule.getDefaultInstance() : feedbackRule;
    }

    public boolean hasExceptionHandling() {
        return this.exceptionHandling_ != null;
    }

    public boolean hasOutputConfig() {
        return this.outputConfig_ != null;
    }

    public boolean hasFeedbackConfig() {
        return this.feedbackConfig_ != null;
    }

    public static ScanSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ScanSettings, ScanSettings.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ScanSettings.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScanSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0002\u0008\u0007\u0000\u0001\u0000\u0002\u001b\u0003\u000c\u0004\u000c\u0005\u000c\u0006\u0009\u0007\u0009\u0008\u0009", new Object[]{"filters_", ConditionGroup.class, "scanSessionMode_", "deduplication_", "nonmatchedBarcodeAction_", "outputConfig_", "feedbackConfig_", "exceptionHandling_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ScanSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanSettings.class) {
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

    static {
        ScanSettings scanSettings = new ScanSettings();
        DEFAULT_INSTANCE = scanSettings;
        GeneratedMessageLite.registerDefaultInstance(ScanSettings.class, scanSettings);
    }
}
