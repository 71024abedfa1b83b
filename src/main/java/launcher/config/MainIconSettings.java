package launcher.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import proto.BleState;

public  final class MainIconSettings extends GeneratedMessageLite<MainIconSettings, MainIconSettings.MainIconSettingsBuilder> implements MessageLiteOrBuilder {
    private static final MainIconSettings DEFAULT_INSTANCE;
    private static volatile Parser<MainIconSettings> PARSER;
    public static final int MAIN_ICON_VISIBLE_FIELD_NUMBER = 1;
    private int mainIconVisible_;

    private void setMainIconVisibility(BleState value) { this.mainIconVisible_ = value.getNumber(); }
    public static MainIconSettingsBuilder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private MainIconSettings() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new MainIconSettings();
            case NEW_BUILDER:
                return new MainIconSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"mainIconVisible_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(MainIconSettings.class) {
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



    public  BleState getMainIconVisibility() {
        BleState result = BleState.forNumber(this.mainIconVisible_);

       if (result == null) {
           result = BleState.UNRECOGNIZED;

            }
        return result;
    }

    public static MainIconSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new MainIconSettings();
        GeneratedMessageLite.registerDefaultInstance(MainIconSettings.class, DEFAULT_INSTANCE);
    }

    public static final class MainIconSettingsBuilder extends GeneratedMessageLite.Builder<MainIconSettings,MainIconSettingsBuilder> implements MessageLiteOrBuilder {
        private MainIconSettingsBuilder() {
            super(MainIconSettings.DEFAULT_INSTANCE);
        }
        public MainIconSettingsBuilder setMainIconVisibility(BleState value) { copyOnWrite(); instance.setMainIconVisibility(value); return this; }

    }
}
