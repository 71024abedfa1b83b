package devicesettings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MemfaultParameters extends GeneratedMessageLite<MemfaultParameters, MemfaultParameters.MemfaultParametersBuilder> implements MessageLiteOrBuilder
{
    private static final MemfaultParameters DEFAULT_INSTANCE;
    private static volatile Parser<MemfaultParameters> PARSER;
    public static final int MEMFAULT_GATEWAY_PARAMETERS_FIELD_NUMBER = 1;
    private MemfaultGatewayParameters memfaultGatewayParameters_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance((Class)MemfaultParameters.class, DEFAULT_INSTANCE = new MemfaultParameters());
        PARSER = null;
    }
    
    private MemfaultParameters() {
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new MemfaultParameters();
            }
            case NEW_BUILDER: {
                return new MemfaultParametersBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                o = new Object[] { "memfaultGatewayParameters_" };
                return newMessageInfo(MemfaultParameters.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", (Object[])o);
            }
            case GET_DEFAULT_INSTANCE: {
                return MemfaultParameters.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                o = MemfaultParameters.PARSER;
                if (o == null) {
                    synchronized (MemfaultParameters.class) {
                        o = MemfaultParameters.PARSER;
                        if (o == null) {
                            o = new DefaultInstanceBasedParser(MemfaultParameters.DEFAULT_INSTANCE);
                            MemfaultParameters.PARSER = (Parser<MemfaultParameters>)o;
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
    
    public static final class MemfaultParametersBuilder extends Builder<MemfaultParameters, MemfaultParametersBuilder> implements MessageLiteOrBuilder
    {
        private MemfaultParametersBuilder() {
            super(MemfaultParameters.DEFAULT_INSTANCE);
        }
    }
}
