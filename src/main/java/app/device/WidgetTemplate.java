package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WidgetTemplate extends GeneratedMessageLite<WidgetTemplate, WidgetTemplate.Builder> implements MessageLiteOrBuilder {
    public static final int DURATIONMS_FIELD_NUMBER = 4;
    private static final WidgetTemplate DEFAULT_INSTANCE;
    private static volatile Parser<WidgetTemplate> PARSER = null;
    public static final int REFRESHTYPE_FIELD_NUMBER = 3;
    public static final int TEMPLATEFIELDS_FIELD_NUMBER = 2;
    public static final int TEMPLATEID_FIELD_NUMBER = 1;
    private int durationMs_;
    private int refreshType_;
    private String templateId_ = "";
    private Internal.ProtobufList<TemplateField> templateFields_ = GeneratedMessageLite.emptyProtobufList();

    public static final class TemplateField extends GeneratedMessageLite<TemplateField, TemplateField.Builder> implements MessageLiteOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int FIELDID_FIELD_NUMBER = 1;
        public static final int HEADERRIGHT_FIELD_NUMBER = 4;
        public static final int HEADER_FIELD_NUMBER = 2;
        private static final TemplateField DEFAULT_INSTANCE;
        private static volatile Parser<TemplateField> PARSER = null;
        private String content_ = "";
        private int fieldId_;
        private String headerRight_ = "";
        private String header_ = "";

        private TemplateField() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TemplateField, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(TemplateField.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TemplateField();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"fieldId_", "header_", "content_", "headerRight_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TemplateField> parser = PARSER;
                    if (parser == null) {
                        synchronized (TemplateField.class) {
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

        public String getContent() {
            return this.content_;
        }

        static {
            TemplateField defaultInstance = new TemplateField();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(TemplateField.class, defaultInstance);
        }

        public String getHeader() {
            return this.header_;
        }

        public String getHeaderRight() {
            return this.headerRight_;
        }

        public int getFieldId() {
            return this.fieldId_;
        }
    }

    private WidgetTemplate() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WidgetTemplate, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(WidgetTemplate.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WidgetTemplate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u000c\u0004\u0004", new Object[]{"templateId_", "templateFields_", TemplateField.class, "refreshType_", "durationMs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<WidgetTemplate> parser = PARSER;
                if (parser == null) {
                    synchronized (WidgetTemplate.class) {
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
        WidgetTemplate defaultInstance = new WidgetTemplate();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WidgetTemplate.class, defaultInstance);
    }

    public enum RefreshType2 implements Internal.EnumLite {
        DEFAULT(0),
        FULL_REFRESH(1),
        PARTIAL_REFRESH(2),
        UNRECOGNIZED(-1);

        // Maps wire numbers to enum values.
        private static final Internal.EnumLiteMap<RefreshType2> internalValueMap = new Internal.EnumLiteMap<RefreshType2>() {
            @Override
            public RefreshType2 findValueByNumber(int number) {
                return RefreshType2.forNumber(number);
            }
        };

        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static RefreshType2 forNumber(int value) {
            if (value == 0) {
                return DEFAULT;
            }
            if (value == 1) {
                return FULL_REFRESH;
            }
            if (value != 2) {
                return null;
            }
            return PARTIAL_REFRESH;
        }

        private RefreshType2(int value) {
            this.value = value;
        }
    }

    public static WidgetTemplate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getTemplateId() {
        return this.templateId_;
    }

    public int getTemplateFieldsCount() {
        return this.templateFields_.size();
    }

    public TemplateField getTemplateFields(int index) {
        return this.templateFields_.get(index);
    }

    public RefreshType2 getRefreshType() {
        RefreshType2 result = RefreshType2.forNumber(this.refreshType_);
        return result == null ? RefreshType2.UNRECOGNIZED : result;
    }

    public int getDurationMs() {
        return this.durationMs_;
    }
}
