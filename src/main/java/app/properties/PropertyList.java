package app.properties;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PropertyList extends
        GeneratedMessageLite<PropertyList, PropertyList.Builder> implements
        MessageLiteOrBuilder {
    private PropertyList() {
    }

    public static final int PROPERTIES_FIELD_NUMBER = 1;
    // Maps stored numbers to enum values; unknown numbers become UNRECOGNIZED.
    private static final Internal.ListAdapter.Converter<Integer, PropertyType> properties_converter_ =
            new Internal.ListAdapter.Converter<Integer, PropertyType>() {
                @Override
                public PropertyType convert(Integer from) {
                    PropertyType result = PropertyType.forNumber(from);
                    return result == null ? PropertyType.UNRECOGNIZED : result;
                }
            };

    private static final PropertyList DEFAULT_INSTANCE;
    private Internal.IntList properties_ =
            GeneratedMessageLite.emptyIntList();

    static {
        DEFAULT_INSTANCE = new PropertyList();
        GeneratedMessageLite.registerDefaultInstance(PropertyList.class, DEFAULT_INSTANCE);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PropertyList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "properties_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u002c";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PropertyList> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyList.class) {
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
                    PropertyList, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile Parser<PropertyList> PARSER;

    private int propertiesMemoizedSerializedSize;
}
