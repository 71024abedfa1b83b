package app.triggers;

import com.google.protobuf.b0_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

import fenritix.StateRule;

public final class AdvancedTriggerConfig extends z_2<
        AdvancedTriggerConfig, AdvancedTriggerConfig.Builder>
        implements s0_2 {
    private AdvancedTriggerConfig() {
        advancedTriggerConfig_ = z();
    }

    private b0_2.j_2<StateRule> advancedTriggerConfig_;
    public static final int ADVANCED_TRIGGER_CONFIG_FIELD_NUMBER = 1;

    public static final class Builder
            extends a_2<AdvancedTriggerConfig, Builder>
            implements s0_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object x(
            f_2 method,
            Object arg1,
            Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdvancedTriggerConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "advancedTriggerConfig_",
                        fenritix.StateRule.class,
                };
                String info =
                        "";
                return I(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                z0_2<AdvancedTriggerConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (AdvancedTriggerConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new b_2<AdvancedTriggerConfig>(DEFAULT_INSTANCE);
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


    private static final AdvancedTriggerConfig DEFAULT_INSTANCE;
    static {
        AdvancedTriggerConfig defaultInstance = new AdvancedTriggerConfig();
        DEFAULT_INSTANCE = defaultInstance;
        z_2.O(
                AdvancedTriggerConfig.class, defaultInstance);
    }

    public static AdvancedTriggerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile z0_2<AdvancedTriggerConfig> PARSER;

}
