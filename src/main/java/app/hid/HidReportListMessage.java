package app.hid;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import hid.HidReport;

public final class HidReportListMessage extends
        GeneratedMessageLite<HidReportListMessage,
                HidReportListMessage.Builder> implements
        MessageLiteOrBuilder {
    private HidReportListMessage() {
    }

    public static final int HID_REPORT_LIST_FIELD_NUMBER = 1;
    private static final HidReportListMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new HidReportListMessage();
        GeneratedMessageLite.registerDefaultInstance(
                HidReportListMessage.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<HidReport> hidReportList_ =
            GeneratedMessageLite.emptyProtobufList();

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HidReportListMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "hidReportList_",
                        HidReport.class,
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HidReportListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (HidReportListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HidReportListMessage,
                    Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile Parser<
            HidReportListMessage> PARSER;
}
