package app.proto.ntp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NtpConfig extends
        GeneratedMessageLite<NtpConfig, NtpConfig.Builder> implements
        MessageLiteOrBuilder {
    private NtpConfig() {
        ntpServers_ = emptyProtobufList();
    }

    public static final int NTP_SERVERS_FIELD_NUMBER = 1;
    // Accessed reflectively through the message info.
    private Internal.ProtobufList<String> ntpServers_;

    private static final NtpConfig DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NtpConfig();
        GeneratedMessageLite.registerDefaultInstance(
                NtpConfig.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<NtpConfig> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NtpConfig, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NtpConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"ntpServers_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NtpConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (NtpConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NtpConfig>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
