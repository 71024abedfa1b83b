package app.proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrientationConfigMessage extends
        GeneratedMessageLite<OrientationConfigMessage, OrientationConfigMessage.Builder>
        implements MessageLiteOrBuilder {
    public static final int ORIENTATION_FIELD_NUMBER = 1;
    private static volatile Parser<OrientationConfigMessage> PARSER;
    private static final OrientationConfigMessage DEFAULT_INSTANCE = new OrientationConfigMessage();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
        case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                    "orientation_", };
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
            return GeneratedMessageLite
                    .newMessageInfo(DEFAULT_INSTANCE,
                            info, objects);
        }
        case NEW_MUTABLE_INSTANCE: {
            return new OrientationConfigMessage();
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<OrientationConfigMessage> parser = PARSER;
            if (parser == null) {
                synchronized (OrientationConfigMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        default: {
            throw new UnsupportedOperationException();
        }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OrientationConfigMessage, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setOrientation(OrientationValue value) {
            copyOnWrite();
            ((OrientationConfigMessage) instance)
                    .setOrientation(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(OrientationConfigMessage.class,
                DEFAULT_INSTANCE);
    }

    private OrientationConfigMessage() {

    }

    public static OrientationConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private int orientation_;

    private void setOrientation(OrientationValue value) {
        orientation_ = value.getNumber();
    }

}
