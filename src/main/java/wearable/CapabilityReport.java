package wearable;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class CapabilityReport extends
        GeneratedMessageLite<CapabilityReport, CapabilityReport.Builder> implements
        MessageLiteOrBuilder {
    private CapabilityReport() {
    }

    public static final int MISSING_FIELD_NUMBER = 1;
    private Internal.ProtobufList<NamespaceVersion> missing_ = emptyProtobufList();

    /**
     * <code>repeated NamespaceVersion missing = 1;</code>
     */
    public List<NamespaceVersion> getMissingList() {
        return missing_;
    }

    public static final int SUPPORTED_FIELD_NUMBER = 2;
    private Internal.ProtobufList<NamespaceVersion> supported_ = emptyProtobufList();

    /**
     * <code>repeated NamespaceVersion supported = 2;</code>
     */
    public List<NamespaceVersion> getSupportedList() {
        return supported_;
    }

    public static CapabilityReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CapabilityReport();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "missing_",
                    NamespaceVersion.class,
                    "supported_",
                    NamespaceVersion.class,
                };
                String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b";
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    info,
                    objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CapabilityReport> parser = PARSER;
                if (parser == null) {
                    synchronized (CapabilityReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<CapabilityReport>(DEFAULT_INSTANCE);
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


    private static final CapabilityReport DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new CapabilityReport();
        GeneratedMessageLite.registerDefaultInstance(
            CapabilityReport.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<CapabilityReport, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAllMissing(Iterable<? extends NamespaceVersion> values) {
            copyOnWrite();
            ((CapabilityReport) instance).addAllMissing(values);
            return this;
        }

        public Builder addAllSupported(Iterable<? extends NamespaceVersion> values) {
            copyOnWrite();
            ((CapabilityReport) instance).addAllSupported(values);
            return this;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void addAllMissing(Iterable<? extends NamespaceVersion> values) {
        if (!missing_.isModifiable()) {
            missing_ = GeneratedMessageLite.mutableCopy(missing_);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, missing_);
    }

    private void addAllSupported(Iterable<? extends NamespaceVersion> values) {
        if (!supported_.isModifiable()) {
            supported_ = GeneratedMessageLite.mutableCopy(supported_);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, supported_);
    }

    private static volatile Parser<CapabilityReport> PARSER;
}
