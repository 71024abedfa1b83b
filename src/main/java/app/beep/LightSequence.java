package app.beep;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LightSequence extends
        GeneratedMessageLite<
                LightSequence, LightSequence.LightSequenceBuilder> implements
        MessageLiteOrBuilder {
    public static LightSequence.LightSequenceBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    private LightSequence() { }
    public static final int SEQUENCE_FIELD_NUMBER = 1;
    private Pattern2 sequence_;

    private void setSequence(Pattern2 value) {
        value.getClass();
        sequence_ = value;
    }

    public static LightSequence defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class LightSequenceBuilder extends
            Builder<
                    LightSequence, LightSequenceBuilder> implements
            MessageLiteOrBuilder {
        private LightSequenceBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public LightSequenceBuilder setSequence(Pattern2 value) {
            copyOnWrite();
            instance.setSequence(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LightSequence();
            }
            case NEW_BUILDER: {
                return new LightSequenceBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "sequence_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LightSequence> parser = PARSER;
                if (parser == null) {
                    synchronized (LightSequence.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LightSequence>(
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


    private static final LightSequence DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new LightSequence();
        GeneratedMessageLite.registerDefaultInstance(
                LightSequence.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<LightSequence> PARSER;

}
