package profiles;

import app.activation.ActivationConfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import distribute.DistributeConfig;
import local.LocalConfig;

public final class Profile2 extends GeneratedMessageLite<Profile2, Profile2.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIVATE_FIELD_NUMBER = 5;
    public static final int DISTRIBUTE_FIELD_NUMBER = 3;
    public static final int DOCUMENT_FIELD_NUMBER = 2;
    private static final Profile2 DEFAULT_INSTANCE = new Profile2();
    public static final int LOCAL_FIELD_NUMBER = 4;
    private static volatile Parser<Profile2> PARSER;
    public static final int SYNTAX_VERSION_FIELD_NUMBER = 1;
    private ActivationConfig activate_;
    private DistributeConfig distribute_;
    private Revision document_;
    private LocalConfig local_;
    private String syntaxVersion_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Profile2.class, DEFAULT_INSTANCE);
    }

    private void setDocument(Revision value) { value.getClass(); this.document_ = value; }
    private void setLocal(LocalConfig value) { value.getClass(); this.local_ = value; }
    private void setDistribute(DistributeConfig value) { value.getClass(); this.distribute_ = value; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private Profile2() {
    }

    public ActivationConfig getActivate() {
        ActivationConfig activationConfig = this.activate_;
        return activationConfig == null ? ActivationConfig.getDefaultInstance() : activationConfig;
    }

    public LocalConfig getLocal() {
        LocalConfig localConfig = this.local_;
        return localConfig == null ? LocalConfig.getDefaultInstance() : localConfig;
    }

    public Revision getDocument() {
        Revision revision = this.document_;
        return revision == null ? Revision.getDefaultInstance() : revision;
    }

    public DistributeConfig getDistribute() {
        DistributeConfig distributeConfig = this.distribute_;
        return distributeConfig == null ? DistributeConfig.getDefaultInstance() : distributeConfig;
    }

    public static Profile2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Profile2, Profile2.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Profile2.DEFAULT_INSTANCE);
        }
        public Builder setDocument(Revision value) { copyOnWrite(); instance.setDocument(value); return this; }
        public Builder setLocal(LocalConfig value) { copyOnWrite(); instance.setLocal(value); return this; }
        public Builder setDistribute(DistributeConfig value) { copyOnWrite(); instance.setDistribute(value); return this; }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Profile2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009", new Object[]{"syntaxVersion_", "document_", "distribute_", "local_", "activate_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Profile2> parser = PARSER;
                if (parser == null) {
                    synchronized (Profile2.class) {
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
}
