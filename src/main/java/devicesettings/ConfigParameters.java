package devicesettings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import transport.ConnectionParameters;

public final class ConfigParameters extends GeneratedMessageLite<ConfigParameters, ConfigParameters.ConfigParametersBuilder> implements MessageLiteOrBuilder
{
    public static final int BATCHING_PARAMETERS_FIELD_NUMBER = 1;
    public static final int CHARGER_EVENT_PARAMETERS_FIELD_NUMBER = 2;
    public static final int CONNECTION_PARAMETERS_FIELD_NUMBER = 3;
    public static final int NETWORK_PARAMETERS_FIELD_NUMBER = 6;
    public static final int OBSERVABILITY_PARAMETERS_FIELD_NUMBER = 4;
    private static final ConfigParameters DEFAULT_INSTANCE;
    private static volatile Parser<ConfigParameters> PARSER = null;
    public static final int PHOTO_REPORT_PARAMETERS_FIELD_NUMBER = 5;
    private BatchingParameters batchingParameters_;
    private ChargerEventParameters chargerEventParameters_;
    private ConnectionParameters connectionParameters_;
    private NetworkParameters networkParameters_;
    private MemfaultParameters observabilityParameters_;
    private PhotoReportParameters photoReportParameters_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance((Class)ConfigParameters.class, DEFAULT_INSTANCE = new ConfigParameters());
    }
    
    private ConfigParameters() {
    }
    
    public static ConfigParameters getDefaultInstance() {
        return ConfigParameters.DEFAULT_INSTANCE;
    }
    
    public BatchingParameters getBatchingParameters() {
        if (this.batchingParameters_ == null) {
            return BatchingParameters.getDefaultInstance();
        }
        return this.batchingParameters_;
    }
    
    public ChargerEventParameters getChargerEventParameters() {
        if (this.chargerEventParameters_ == null) {
            return ChargerEventParameters.getDefaultInstance();
        }
        return this.chargerEventParameters_;
    }
    
    public PhotoReportParameters getPhotoReportParameters() {
        if (this.photoReportParameters_ == null) {
            return PhotoReportParameters.getDefaultInstance();
        }
        return this.photoReportParameters_;
    }
    
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConfigParameters();
            }
            case NEW_BUILDER: {
                return new ConfigParametersBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                o = new Object[] { "batchingParameters_", "chargerEventParameters_", "connectionParameters_", "observabilityParameters_", "photoReportParameters_", "networkParameters_" };
                return newMessageInfo(ConfigParameters.DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009", (Object[])o);
            }
            case GET_DEFAULT_INSTANCE: {
                return ConfigParameters.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                o = ConfigParameters.PARSER;
                if (o == null) {
                    synchronized (ConfigParameters.class) {
                        o = ConfigParameters.PARSER;
                        if (o == null) {
                            o = new DefaultInstanceBasedParser(ConfigParameters.DEFAULT_INSTANCE);
                            ConfigParameters.PARSER = (Parser<ConfigParameters>)o;
                        }
                    }
                }
                return o;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class ConfigParametersBuilder extends Builder<ConfigParameters, ConfigParametersBuilder> implements MessageLiteOrBuilder
    {
        private ConfigParametersBuilder() {
            super(ConfigParameters.getDefaultInstance());
        }
    }
}
