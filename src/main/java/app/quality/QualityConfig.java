package app.quality;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class QualityConfig extends
        GeneratedMessageLite<QualityConfig, QualityConfig.Builder> implements
        MessageLiteOrBuilder {
    private QualityConfig() {
    }

    public static final int QUALITY_PERCENT_FIELD_NUMBER = 1;
    private int qualityPercent_;

    private void setQualityPercent(int value) {

        qualityPercent_ = value;
    }

    public int getQualityPercent() {
        return qualityPercent_;
    }

    /**
     * Protobuf type {@link QualityConfig}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    QualityConfig, Builder>
            implements
            MessageLiteOrBuilder {
        // Construct using QualityConfig.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The qualityPercent to set.
         * @return This builder for chaining.
         */
        public Builder setQualityPercent(int value) {
            copyOnWrite();
            ((QualityConfig) instance).setQualityPercent(value);
            return this;
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QualityConfig();
            }
            case NEW_BUILDER: {
                return new QualityConfig.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "qualityPercent_",
                        };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<QualityConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (QualityConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<QualityConfig>(DEFAULT_INSTANCE);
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

    private static final QualityConfig DEFAULT_INSTANCE;
    static {
        QualityConfig defaultInstance = new QualityConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                QualityConfig.class, defaultInstance);
    }

    public static QualityConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QualityConfig> PARSER;

    public static QualityConfig.Builder newBuilder() {
        return (QualityConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }

}
