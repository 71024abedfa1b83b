package devicesettings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MemfaultGatewayParameters extends GeneratedMessageLite<MemfaultGatewayParameters, MemfaultGatewayParameters.MemfaultGatewayParametersBuilder> implements MessageLiteOrBuilder
{
    public static final int ENABLED_FIELD_NUMBER = 1;
    private static final MemfaultGatewayParameters DEFAULT_INSTANCE;
    private static volatile Parser<MemfaultGatewayParameters> PARSER;
    private int enabled_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance((Class)MemfaultGatewayParameters.class, DEFAULT_INSTANCE = new MemfaultGatewayParameters());
        PARSER = null;
    }
    
    private MemfaultGatewayParameters() {
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new MemfaultGatewayParameters();
            }
            case NEW_BUILDER: {
                return new MemfaultGatewayParametersBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                o = new Object[] { "enabled_" };
                return newMessageInfo(MemfaultGatewayParameters.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", (Object[])o);
            }
            case GET_DEFAULT_INSTANCE: {
                return MemfaultGatewayParameters.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                o = MemfaultGatewayParameters.PARSER;
                if (o == null) {
                    synchronized (MemfaultGatewayParameters.class) {
                        o = MemfaultGatewayParameters.PARSER;
                        if (o == null) {
                            o = new DefaultInstanceBasedParser(MemfaultGatewayParameters.DEFAULT_INSTANCE);
                            MemfaultGatewayParameters.PARSER = (Parser<MemfaultGatewayParameters>)o;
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
    
    public static final class MemfaultGatewayParametersBuilder extends Builder<MemfaultGatewayParameters, MemfaultGatewayParametersBuilder> implements MessageLiteOrBuilder
    {
        private MemfaultGatewayParametersBuilder() {
            super(MemfaultGatewayParameters.DEFAULT_INSTANCE);
        }
    }
}
