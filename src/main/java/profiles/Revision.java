package profiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Revision extends GeneratedMessageLite<Revision, Revision.Builder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static final Revision DEFAULT_INSTANCE;
    private static volatile Parser<Revision> PARSER;
    public static final int REVISION_FIELD_NUMBER = 2;
    private String id_ = "";
    private int revision_;

    private void setId(String value) { value.getClass(); this.id_ = value; }
    private void setRevision(int value) { this.revision_ = value; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private Revision() {
    }

    public String getId() {
        return this.id_;
    }

    public int getRevision() {
        return this.revision_;
    }

    public static Revision getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Revision, Revision.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Revision.DEFAULT_INSTANCE);
        }
        public Builder setId(String value) { copyOnWrite(); instance.setId(value); return this; }
        public Builder setRevision(int value) { copyOnWrite(); instance.setRevision(value); return this; }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Revision();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"id_", "revision_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Revision> parser = PARSER;
                if (parser == null) {
                    synchronized (Revision.class) {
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
        Revision revision = new Revision();
        DEFAULT_INSTANCE = revision;
        GeneratedMessageLite.registerDefaultInstance(Revision.class, revision);
    }
}
