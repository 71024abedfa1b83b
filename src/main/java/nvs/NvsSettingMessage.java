package nvs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NvsSettingMessage extends
        GeneratedMessageLite<NvsSettingMessage, NvsSettingMessage.Builder> implements
        MessageLiteOrBuilder {

    private NvsSettingMessage() {
    }

    public static final int NVS_SETTING_FIELD_NUMBER = 1;
    private NvsEntryMessage nvsSetting_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NvsSettingMessage, Builder> implements
            MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NvsSettingMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "nvsSetting_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NvsSettingMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NvsSettingMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<NvsSettingMessage>(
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
        }
        throw new UnsupportedOperationException();
    }

    private static final NvsSettingMessage DEFAULT_INSTANCE;
    static {
        NvsSettingMessage defaultInstance = new NvsSettingMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                NvsSettingMessage.class, defaultInstance);
    }

    private static volatile Parser<NvsSettingMessage> PARSER;
}
