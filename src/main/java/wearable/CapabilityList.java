package wearable;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CapabilityList extends
        GeneratedMessageLite<CapabilityList, CapabilityList.Builder> implements
        MessageLiteOrBuilder {
    private CapabilityList() {
    }

    public static final int CAPABILITIES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<NamespaceVersion> capabilities_ = emptyProtobufList();

    private void ensureCapabilitiesMutable() {
        Internal.ProtobufList<NamespaceVersion> tmp = capabilities_;
        if (!tmp.isModifiable()) {
            capabilities_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }

    }

    /**
     * @param values The capabilities to add.
     */
    private void addAllCapabilities(
            Iterable<? extends NamespaceVersion> values) {
        ensureCapabilitiesMutable();
        AbstractMessageLite.addAll(
                values, capabilities_);
    }

    public java.util.List<NamespaceVersion> getCapabilitiesList() {
        return capabilities_;
    }

    public static CapabilityList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CapabilityList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "capabilities_",
                    NamespaceVersion.class,
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    info,
                    objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CapabilityList> parser = PARSER;
                if (parser == null) {
                    synchronized (CapabilityList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<CapabilityList>(DEFAULT_INSTANCE);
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


    private static final CapabilityList DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new CapabilityList();
        GeneratedMessageLite.registerDefaultInstance(
            CapabilityList.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<CapabilityList, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param values The capabilities to add.
         * @return This builder for chaining.
         */
        public Builder addAllCapabilities(
                Iterable<? extends NamespaceVersion> values) {
            copyOnWrite();
            ((CapabilityList) instance).addAllCapabilities(values);
            return this;
        }
    }

    private static volatile Parser<CapabilityList> PARSER;
}
