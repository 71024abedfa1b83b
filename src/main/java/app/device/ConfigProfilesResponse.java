package app.device;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigProfilesResponse extends GeneratedMessageLite<ConfigProfilesResponse, ConfigProfilesResponse.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIGPROFILES_FIELD_NUMBER = 1;
    private static final ConfigProfilesResponse DEFAULT_INSTANCE;
    private static volatile Parser<ConfigProfilesResponse> PARSER = null;
    public static final int STATUSCODE_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ProfileActive> configProfiles_;
    private int statusCode_;

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigProfilesResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ConfigProfilesResponse.DEFAULT_INSTANCE);
        }

        public Builder addAllConfigProfiles(Iterable<? extends ProfileActive> iterable) {
            copyOnWrite();
            ((ConfigProfilesResponse) this.instance).addAllConfigProfiles(iterable);
            return this;
        }

        public Builder setStatusCode(ResultCode status) {
            copyOnWrite();
            ((ConfigProfilesResponse) this.instance).setStatusCode(status);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigProfilesResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u000c", new Object[]{"configProfiles_", ProfileActive.class, "statusCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConfigProfilesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigProfilesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ConfigProfilesResponse() {
        this.configProfiles_ = GeneratedMessageLite.emptyProtobufList();
    }

    static {
        DEFAULT_INSTANCE = new ConfigProfilesResponse();
        GeneratedMessageLite.registerDefaultInstance(ConfigProfilesResponse.class, DEFAULT_INSTANCE);
    }

    private void addAllConfigProfiles(Iterable<? extends ProfileActive> iterable) {
        ensureConfigProfilesIsMutable();
        AbstractMessageLite.addAll(iterable, this.configProfiles_);
    }

    private void ensureConfigProfilesIsMutable() {
        Internal.ProtobufList<ProfileActive> tmp = this.configProfiles_;
        if (!tmp.isModifiable()) {
            this.configProfiles_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setStatusCode(ResultCode value) {
        this.statusCode_ = value.getNumber();
    }
}
