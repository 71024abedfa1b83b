package cyrenex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PrivacySettings extends
        GeneratedMessageLite<
                PrivacySettings, PrivacySettings.PrivacySettingsBuilder> implements
        MessageLiteOrBuilder {
    private PrivacySettings() {
    }

    public static final int SEND_ONLY_METADATA_FIELD_NUMBER = 1;
    private int sendOnlyMetadata_;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PrivacySettings();
            }
            case NEW_BUILDER: {
                return new PrivacySettingsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved by the protobuf runtime
                Object[] objects = new Object[]{
                        "sendOnlyMetadata_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PrivacySettings> parser = PARSER;
                if (parser == null) {
                    synchronized (PrivacySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PrivacySettings>(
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


    private static final PrivacySettings DEFAULT_INSTANCE;

    static {
        PrivacySettings defaultInstance = new PrivacySettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PrivacySettings.class, defaultInstance);
    }

    private static volatile Parser<PrivacySettings> PARSER;

    public static final class PrivacySettingsBuilder extends
            GeneratedMessageLite.Builder<
                    PrivacySettings, PrivacySettingsBuilder> implements
            MessageLiteOrBuilder {
        private PrivacySettingsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
