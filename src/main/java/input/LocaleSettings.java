package input;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LocaleSettings extends GeneratedMessageLite<LocaleSettings, LocaleSettings.Builder> implements MessageLiteOrBuilder {
    public static final int COUNTRY_EXTENDED_FIELD_NUMBER = 6;
    public static final int COUNTRY_FIELD_NUMBER = 2;
    private static final LocaleSettings DEFAULT_INSTANCE;
    public static final int LANGUAGE_EXTENDED_FIELD_NUMBER = 5;
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    private static volatile Parser<LocaleSettings> PARSER = null;
    public static final int VARIANT_FIELD_NUMBER = 4;
    private int countryExtended_;
    private int country_;
    private int languageExtended_;
    private int language_;
    private int variant_;

    public static final class Builder extends GeneratedMessageLite.Builder<LocaleSettings, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(LocaleSettings.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocaleSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"language_", "country_", "variant_", "languageExtended_", "countryExtended_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0004\u0004\u0005\u0004\u0006\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LocaleSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (LocaleSettings.class) {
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
        LocaleSettings defaultInstance = new LocaleSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LocaleSettings.class, defaultInstance);
    }

    private LocaleSettings() {
    }
}
