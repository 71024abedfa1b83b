package devicesettings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proto.BleState;

public final class ChargerEventParameters extends GeneratedMessageLite<ChargerEventParameters, ChargerEventParameters.ChargerEventParametersBuilder> implements MessageLiteOrBuilder
{
    public static final int ENABLED_FIELD_NUMBER = 1;
    private static final ChargerEventParameters DEFAULT_INSTANCE;
    private static volatile Parser<ChargerEventParameters> PARSER = null;
    public static final int TIME_WINDOW_SECONDS_FIELD_NUMBER = 2;
    private int enabled_;
    private int timeWindowSeconds_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance((Class)ChargerEventParameters.class, DEFAULT_INSTANCE = new ChargerEventParameters());
    }
    
    private ChargerEventParameters() {
    }
    
    public static ChargerEventParameters getDefaultInstance() {
        return ChargerEventParameters.DEFAULT_INSTANCE;
    }
    
    public BleState getEnabled() {
        final BleState forNumber = BleState.forNumber(this.enabled_);
        BleState unrecognized;
        if (forNumber == null) {
            unrecognized = BleState.UNRECOGNIZED;
        }
        else {
            unrecognized = forNumber;
        }
        return unrecognized;
    }
    
    public int getTimeWindowSeconds() {
        return this.timeWindowSeconds_;
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChargerEventParameters();
            }
            case NEW_BUILDER: {
                return new ChargerEventParametersBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                o = new Object[] { "enabled_", "timeWindowSeconds_" };
                return newMessageInfo(ChargerEventParameters.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004", (Object[])o);
            }
            case GET_DEFAULT_INSTANCE: {
                return ChargerEventParameters.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                o = ChargerEventParameters.PARSER;
                if (o == null) {
                    synchronized (ChargerEventParameters.class) {
                        o = ChargerEventParameters.PARSER;
                        if (o == null) {
                            o = new DefaultInstanceBasedParser(ChargerEventParameters.DEFAULT_INSTANCE);
                            ChargerEventParameters.PARSER = (Parser<ChargerEventParameters>)o;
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
    
    public static final class ChargerEventParametersBuilder extends Builder<ChargerEventParameters, ChargerEventParametersBuilder> implements MessageLiteOrBuilder
    {
        private ChargerEventParametersBuilder() {
            super(ChargerEventParameters.getDefaultInstance());
        }
    }
}
