package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SensorEvent2 extends

        GeneratedMessageLite<SensorEvent2, SensorEvent2.Builder> implements
        MessageLiteOrBuilder {
    public static final int FREE_FALL_FIELD_NUMBER = 1;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SensorEvent2();
            }
            case NEW_BUILDER: {
                return new SensorEvent2.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"type_", "typeCase_", FreeFallEvent.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u003c\u0000", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SensorEvent2> parser = PARSER;
                if (parser == null) {
                    synchronized (SensorEvent2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(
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
        }
        throw new UnsupportedOperationException();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<SensorEvent2, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    public enum TypeCase {
        FREE_FALL(1),
        TYPE_NOT_SET(0);

        private final int value;
        private TypeCase(int value) {
            this.value = value;
        }

        public static TypeCase forNumber(int value) {
            if (value == 0) {
                return TYPE_NOT_SET;
            }
            if (value != 1) {
                return null;
            }
            return FREE_FALL;
        }
    }
    private static final SensorEvent2 DEFAULT_INSTANCE;
    private static volatile Parser<SensorEvent2> PARSER;
    // Holds the member of the "type" oneof that is set, if any.
    private Object type_;
    // Field number of the set oneof member; 0 when none is set.
    private int typeCase_ = 0;

    private SensorEvent2() {
    }

    static {
        SensorEvent2 defaultInstance = new SensorEvent2();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SensorEvent2.class, DEFAULT_INSTANCE);
    }

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    public static SensorEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
