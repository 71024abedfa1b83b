package app.activation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message holding the package name and class name of a component.
 */
public final class ComponentName2 extends
        GeneratedMessageLite<ComponentName2, ComponentName2.Builder> implements
        MessageLiteOrBuilder {
    private static final ComponentName2 DEFAULT_INSTANCE;
    private static volatile Parser<ComponentName2> PARSER;

    static {
        DEFAULT_INSTANCE = new ComponentName2();
        GeneratedMessageLite.registerDefaultInstance(
                ComponentName2.class, DEFAULT_INSTANCE);
    }

    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    public static final int CLASS_NAME_FIELD_NUMBER = 2;
    private String packageName_ = "";
    private String className_ = "";

    private ComponentName2() {
    }

    /**
     * @return The className.
     */

    public String getClassName() {
        return className_;
    }

    /**
     * @return The packageName.
     */

    public String getPackageName() {
        return packageName_;
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE: {
                return new ComponentName2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "packageName_",
                        "className_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                Parser<ComponentName2> parser = PARSER;
                if (parser == null) {
                    synchronized (ComponentName2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    /**
     * Builder for {@link ComponentName2}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ComponentName2, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static ComponentName2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
