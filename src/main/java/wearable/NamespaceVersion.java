package wearable;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NamespaceVersion extends
        GeneratedMessageLite<NamespaceVersion, NamespaceVersion.Builder> implements
        MessageLiteOrBuilder {
    private NamespaceVersion() {
    }

    public static final int NAMESPACE_FIELD_NUMBER = 1;
    private int namespace_;

    /**
     * <code>Namespace namespace = 1;</code>
     * @return The namespace.
     */
    public Namespace getNamespace() {
        Namespace result = Namespace.forNumber(namespace_);
        return result == null ? Namespace.UNRECOGNIZED : result;
    }
    /**
     * <code>Namespace namespace = 1;</code>
     * @param value The namespace to set.
     */
    private void setNamespace(Namespace value) {
        namespace_ = value.getNumber();
    }

    public static final int MAJOR_VERSION_FIELD_NUMBER = 2;
    private int majorVersion_;

    /**
     * @return The majorVersion.
     */
    public int getMajorVersion() {
        return majorVersion_;
    }
    /**
     * @param value The majorVersion to set.
     */
    private void setMajorVersion(int value) {

        majorVersion_ = value;
    }

    public static final int MINOR_VERSION_FIELD_NUMBER = 3;
    private int minorVersion_;

    /**
     * @param value The minorVersion to set.
     */
    private void setMinorVersion(int value) {

        minorVersion_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NamespaceVersion();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "namespace_",
                    "majorVersion_",
                    "minorVersion_",
                };
                String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0004\u0003\u0004";
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    info,
                    objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NamespaceVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (NamespaceVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<NamespaceVersion>(DEFAULT_INSTANCE);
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


    private static final NamespaceVersion DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new NamespaceVersion();
        GeneratedMessageLite.registerDefaultInstance(
            NamespaceVersion.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<NamespaceVersion, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The majorVersion to set.
         * @return This builder for chaining.
         */
        public Builder setMajorVersion(int value) {
            copyOnWrite();
            ((NamespaceVersion) instance).setMajorVersion(value);
            return this;
        }

        /**
         * @param value The minorVersion to set.
         * @return This builder for chaining.
         */
        public Builder setMinorVersion(int value) {
            copyOnWrite();
            ((NamespaceVersion) instance).setMinorVersion(value);
            return this;
        }

        /**
         * <code>Namespace namespace = 1;</code>
         * @param value The namespace to set.
         * @return This builder for chaining.
         */
        public Builder setNamespace(Namespace value) {
            copyOnWrite();
            ((NamespaceVersion) instance)
                .setNamespace(value);
            return this;
        }
    }

    private static volatile Parser<NamespaceVersion> PARSER;
}
