package app.log;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LogEntry extends
        GeneratedMessageLite<LogEntry, LogEntry.Builder> implements MessageLiteOrBuilder {
    private LogEntry() {
        msg_ = ByteString.EMPTY;
    }

    public static final int ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int SEVERITY_FIELD_NUMBER = 3;
    public static final int MSG_FIELD_NUMBER = 4;
    private static final LogEntry DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LogEntry();
        GeneratedMessageLite.registerDefaultInstance(LogEntry.class, DEFAULT_INSTANCE);
    }

    private int id_;
    private int timestamp_;
    private int severity_;
    private ByteString msg_;

    /**
     * @return The id.
     */
    public int getId() {
        return id_;
    }

    /**
     * @return The timestamp.
     */
    public int getTimestamp() {
        return timestamp_;
    }

    /**
     * @return The enum numeric value on the wire for severity.
     */
    public int getSeverityValue() {
        return severity_;
    }

    /**
     * @return The severity.
     */
    public LogSeverity getSeverity() {
        LogSeverity result = LogSeverity.forNumber(severity_);
        return result == null ? LogSeverity.UNRECOGNIZED : result;
    }

    /**
     * @return The msg.
     */
    public ByteString getMsg() {
        return msg_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LogEntry, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LogEntry();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                        "timestamp_",
                        "severity_",
                        "msg_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u000c\u0004\n";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LogEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (LogEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static volatile Parser<LogEntry> PARSER;

    public static LogEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
