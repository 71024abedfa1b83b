package telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Temperatures
        extends GeneratedMessageLite<Temperatures, Temperatures.TemperaturesBuilder>
        implements MessageLiteOrBuilder {
    private Temperatures() {
    }
    public static final int TEMPERATURES_FIELD_NUMBER = 1;
    private McuReport temperatures_;

    public static final class TemperaturesBuilder
            extends GeneratedMessageLite.Builder<Temperatures, TemperaturesBuilder>
            implements MessageLiteOrBuilder {
        private TemperaturesBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Temperatures();
            }
            case NEW_BUILDER: {
                return new TemperaturesBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"temperatures_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Temperatures> parser = PARSER;
                if (parser == null) {
                    synchronized (Temperatures.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Temperatures>(
                                            DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final Temperatures DEFAULT_INSTANCE = new Temperatures();
    static {
        GeneratedMessageLite.registerDefaultInstance(
                Temperatures.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<Temperatures> PARSER;
}
