package app.properties;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PropertyOutput extends
        GeneratedMessageLite<PropertyOutput, PropertyOutput.Builder> implements
        MessageLiteOrBuilder {
    private PropertyOutput() {
    }

    public static final int PROPERTIES_FIELD_NUMBER = 1;
    private SerialNumberInfo properties_;
    public static final int OUTPUT_FIELD_NUMBER = 2;
    private static final PropertyOutput DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PropertyOutput();
        GeneratedMessageLite.registerDefaultInstance(PropertyOutput.class, DEFAULT_INSTANCE);
    }

    private boolean output_;

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PropertyOutput();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "properties_",
                        "output_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PropertyOutput> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyOutput.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PropertyOutput, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile Parser<PropertyOutput> PARSER;
}
