package app.battery.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BatteryPerformanceConfig extends GeneratedMessageLite<BatteryPerformanceConfig, BatteryPerformanceConfig.BatteryPerformanceConfigBuilder> implements MessageLiteOrBuilder {
    public static final int BATTERY_PERFORMANCE_FIELD_NUMBER = 1;
    private static final BatteryPerformanceConfig DEFAULT_INSTANCE;
    private static volatile Parser<BatteryPerformanceConfig> PARSER;
    private int batteryPerformance_;

    private BatteryPerformanceConfig() {
    }

    public static final class BatteryPerformanceConfigBuilder extends GeneratedMessageLite.Builder<BatteryPerformanceConfig, BatteryPerformanceConfigBuilder> implements MessageLiteOrBuilder {
        private BatteryPerformanceConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatteryPerformanceConfig();
            case NEW_BUILDER:
                return new BatteryPerformanceConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"batteryPerformance_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BatteryPerformanceConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryPerformanceConfig.class) {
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
        BatteryPerformanceConfig batteryPerformanceConfig = new BatteryPerformanceConfig();
        DEFAULT_INSTANCE = batteryPerformanceConfig;
        GeneratedMessageLite.registerDefaultInstance(BatteryPerformanceConfig.class, batteryPerformanceConfig);
    }
}
