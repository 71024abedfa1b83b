package telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import mcu.McuStatus;

public final class McuReport
        extends GeneratedMessageLite<McuReport, McuReport.McuReportBuilder>
        implements MessageLiteOrBuilder {
    private McuReport() {
    }
    public static final int INTERNAL_MCU_FIELD_NUMBER = 1;
    private McuStatus internalMcu_;

    public static final class McuReportBuilder
            extends GeneratedMessageLite.Builder<McuReport, McuReportBuilder>
            implements MessageLiteOrBuilder {
        private McuReportBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new McuReport();
            }
            case NEW_BUILDER: {
                return new McuReportBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"internalMcu_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<McuReport> parser = PARSER;
                if (parser == null) {
                    synchronized (McuReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<McuReport>(
                                            DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final McuReport DEFAULT_INSTANCE = new McuReport();

    static {
        GeneratedMessageLite.registerDefaultInstance(McuReport.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<McuReport> PARSER;
}
