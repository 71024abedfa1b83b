package profiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ToolInfo extends GeneratedMessageLite<ToolInfo, ToolInfo.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIG_TOOL_MODE_FIELD_NUMBER = 3;
    private static final ToolInfo DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 4;
    private static volatile Parser<ToolInfo> PARSER;
    public static final int TAG_FIELD_NUMBER = 2;
    private int configToolMode_;
    private String id_ = "";
    private String tag_ = "";
    private String name_ = "";

    private ToolInfo() {
    }

    public String getId() {
        return this.id_;
    }

    public String getTag() {
        return this.tag_;
    }

    public static ToolInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ToolInfo, ToolInfo.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ToolInfo.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ToolInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208", new Object[]{"id_", "tag_", "configToolMode_", "name_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ToolInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ToolInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ToolInfo toolInfo = new ToolInfo();
        DEFAULT_INSTANCE = toolInfo;
        GeneratedMessageLite.registerDefaultInstance(ToolInfo.class, toolInfo);
    }
}
