/*
 * A protobuf lite message with no declared fields, driven entirely by the lite runtime through
 * dynamicMethod. The runtime uses it to obtain new instances, builders, schema info, the default
 * instance and a parser built on first request. DEFAULT_INSTANCE is set and registered during
 * class initialization, before any of these calls.
 */
package app.hid;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyMessageB extends
        GeneratedMessageLite<EmptyMessageB, EmptyMessageB.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Private; instances come only from the runtime via NEW_MUTABLE_INSTANCE or the registered
     * default.
     */
    private EmptyMessageB() {
    }

    private static final EmptyMessageB DEFAULT_INSTANCE;

    static {
        // Must be assigned before registerDefaultInstance, which receives it, and before any
        // Builder is made, since Builder passes it to super.
        DEFAULT_INSTANCE = new EmptyMessageB();
        GeneratedMessageLite.registerDefaultInstance(EmptyMessageB.class, DEFAULT_INSTANCE);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessageB();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // No field names are listed, so objects is null and newMessageInfo builds the
                // schema from the info string and DEFAULT_INSTANCE.
                Object[] objects = null;
                String info = "\0\0";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy parser creation: a first volatile read, then a locked re-read. Two threads
                // that both saw null end up sharing the single parser stored by whichever locked
                // first.
                Parser<EmptyMessageB> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessageB.class) {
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
            // Fixed at 1, so every instance passes the initialization check and the memoized value
            // is never stored.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any operation without a case above throws.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EmptyMessageB, Builder> implements
            MessageLiteOrBuilder {
        /**
         * Seeds the builder with DEFAULT_INSTANCE; there are no fields to set.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile Parser<EmptyMessageB> PARSER;
}
