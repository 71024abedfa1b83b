package app.quality;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class QualityConfig extends
        z_2<QualityConfig, QualityConfig.Builder> implements
        s0_2 {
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
            z_2.a_2<
                    QualityConfig, Builder>
            implements
            s0_2 {
        // Construct using QualityConfig.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The qualityPercent to set.
         * @return This builder for chaining.
         */
        public Builder setQualityPercent(int value) {
            u();
            ((QualityConfig) p).setQualityPercent(value);
            return this;
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object x(
            z_2.f_2 method,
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
                        "";
                return I(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                z0_2<QualityConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (QualityConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new z_2.b_2<QualityConfig>(DEFAULT_INSTANCE);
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
        z_2.O(
                QualityConfig.class, defaultInstance);
    }

    public static QualityConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile z0_2<QualityConfig> PARSER;

    public static QualityConfig.Builder newBuilder() {
        return (QualityConfig.Builder) DEFAULT_INSTANCE.u();
    }

}
