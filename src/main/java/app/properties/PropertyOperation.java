package app.properties;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PropertyOperation extends
        GeneratedMessageLite<PropertyOperation, PropertyOperation.Builder> implements
        MessageLiteOrBuilder {
    private PropertyOperation() {
    }

    // Which oneof case is set; operation_ holds the matching message.
    private int operationCase_ = 0;
    private Object operation_;

    public static final int OUTPUT_FIELD_NUMBER = 1;

    public static final int SET_FIELD_NUMBER = 2;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PropertyOperation, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PropertyOperation();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "operation_",
                        "operationCase_",
                        PropertyList.class,
                        PropertyOutput.class,
                };
                String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PropertyOperation> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyOperation.class) {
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

    private static final PropertyOperation DEFAULT_INSTANCE;

    static {
        PropertyOperation defaultInstance = new PropertyOperation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PropertyOperation.class, defaultInstance);
    }

    private static volatile Parser<PropertyOperation> PARSER;

}
