package launcher.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class LauncherSettings extends GeneratedMessageLite<LauncherSettings,LauncherSettings.LauncherSettingsBuilder> implements MessageLiteOrBuilder {
    private static final LauncherSettings DEFAULT_INSTANCE;
    private static volatile Parser<LauncherSettings> PARSER;
    public static final int LAUNCHER_CONFIG_FIELD_NUMBER = 1;
    private MainIconSettings launcherConfig_;

    private void setLauncherConfig(MainIconSettings value) { value.getClass(); this.launcherConfig_ = value; }
    public static LauncherSettingsBuilder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private LauncherSettings() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new LauncherSettings();
            case NEW_BUILDER:
                return new LauncherSettings.LauncherSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"launcherConfig_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(LauncherSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }




    public  MainIconSettings getLauncherConfig() {
        MainIconSettings launcherConfig = this.launcherConfig_;
        return launcherConfig == null ? MainIconSettings.getDefaultInstance() : launcherConfig;
    }

    public static LauncherSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new LauncherSettings();
        GeneratedMessageLite.registerDefaultInstance(LauncherSettings.class, DEFAULT_INSTANCE);
    }

    public static final class LauncherSettingsBuilder extends GeneratedMessageLite.Builder<LauncherSettings,LauncherSettingsBuilder> implements MessageLiteOrBuilder {
        private LauncherSettingsBuilder() {
            super(LauncherSettings.DEFAULT_INSTANCE);
        }
        public LauncherSettingsBuilder setLauncherConfig(MainIconSettings value) { copyOnWrite(); instance.setLauncherConfig(value); return this; }

    }


}
