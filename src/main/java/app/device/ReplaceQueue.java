package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReplaceQueue extends GeneratedMessageLite<ReplaceQueue, ReplaceQueue.Builder>
        implements MessageLiteOrBuilder {
    private ReplaceQueue() {
    }

    public static final int REPLACEQUEUE_FIELD_NUMBER = 1;
    private boolean replaceQueue_;

    /**
     * <code>bool replaceQueue = 1;</code>
     * @return The replaceQueue.
     */
    public boolean getReplaceQueue() {
        return replaceQueue_;
    }

    public static ReplaceQueue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReplaceQueue();
            }
            case NEW_BUILDER: {
                return new ReplaceQueue.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "replaceQueue_",
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    info,
                    objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ReplaceQueue> parser = PARSER;
                if (parser == null) {
                    synchronized (ReplaceQueue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<ReplaceQueue>(DEFAULT_INSTANCE);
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


    private static final ReplaceQueue DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new ReplaceQueue();
        GeneratedMessageLite.registerDefaultInstance(
            ReplaceQueue.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ReplaceQueue, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile Parser<ReplaceQueue> PARSER;
}
