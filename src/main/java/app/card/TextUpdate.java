package app.card;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextUpdate extends GeneratedMessageLite<TextUpdate, TextUpdate.Builder> implements
		TextUpdateOrBuilder {
    public static final int FIELD_ID_FIELD_NUMBER = 1;
    private int fieldId_;
    public static final int SET_TEXT_FIELD_NUMBER = 2;
    private TextUpdate.TextContent setText_;
    private static volatile Parser<TextUpdate> PARSER;
    private static final TextUpdate DEFAULT_INSTANCE = new TextUpdate();

    private TextUpdate() {
    }

    @Override
	public int getFieldId() {
        return this.fieldId_;
    }

    private void setFieldId(int value) {
        this.fieldId_ = value;
    }

    @Override
	public TextUpdate.TextContent getSetText() {
        return this.setText_ == null ? TextUpdate.TextContent.getDefaultInstance() : this.setText_;
    }

    private void setSetText(TextUpdate.TextContent value) {
        value.getClass();
        this.setText_ = value;
    }

    public static TextUpdate.Builder newBuilder() {
        return (TextUpdate.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextUpdate, TextUpdate.Builder> implements
			TextUpdateOrBuilder {
        private Builder() {
            super(TextUpdate.DEFAULT_INSTANCE);
        }

        @Override
		public int getFieldId() {
            return ((TextUpdate)this.instance).getFieldId();
        }

        public TextUpdate.Builder setFieldId(int value) {
            this.copyOnWrite();
            ((TextUpdate)this.instance).setFieldId(value);
            return this;
        }

        @Override
		public TextUpdate.TextContent getSetText() {
            return ((TextUpdate)this.instance).getSetText();
        }

        public TextUpdate.Builder setSetText(TextUpdate.TextContent value) {
            this.copyOnWrite();
            ((TextUpdate)this.instance).setSetText(value);
            return this;
        }
    }

    @Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE: {
            return new TextUpdate();
        }
        case NEW_BUILDER: {
            return new TextUpdate.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{"fieldId_", "setText_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0009", objects);
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<TextUpdate> parser = PARSER;
            if(parser == null) {
                synchronized (TextUpdate.class) {
                    parser = PARSER;
                    if(parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }

            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
            return Byte.valueOf((byte)1);
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
        }
        default: {
            throw new UnsupportedOperationException();
        }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TextUpdate.class, DEFAULT_INSTANCE);
    }

    public static final class TextContent extends GeneratedMessageLite<TextUpdate.TextContent, TextUpdate.TextContent.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private String header_ = "";
        public static final int TEXT_FIELD_NUMBER = 2;
        private String text_ = "";
        public static final int HEADER_RIGHT_FIELD_NUMBER = 3;
        private String headerRight_ = "";
        private static volatile Parser<TextUpdate.TextContent> PARSER;
        private static final TextUpdate.TextContent DEFAULT_INSTANCE = new TextUpdate.TextContent();

        private TextContent() {
        }

        public String getHeader() {
            return this.header_;
        }

        private void setHeader(String value) {
            value.getClass();
            this.header_ = value;
        }

        public String getText() {
            return this.text_;
        }

        private void setText(String value) {
            value.getClass();
            this.text_ = value;
        }

        public String getHeaderRight() {
            return this.headerRight_;
        }

        private void setHeaderRight(String value) {
            value.getClass();
            this.headerRight_ = value;
        }

        public static TextUpdate.TextContent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TextUpdate.TextContent.Builder newBuilder() {
            return (TextUpdate.TextContent.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TextUpdate.TextContent, TextUpdate.TextContent.Builder> implements MessageLiteOrBuilder {
            public TextUpdate.TextContent.Builder setHeader(String value) {
                this.copyOnWrite();
                ((TextUpdate.TextContent)this.instance).setHeader(value);
                return this;
            }

            public TextUpdate.TextContent.Builder setText(String value) {
                this.copyOnWrite();
                ((TextUpdate.TextContent)this.instance).setText(value);
                return this;
            }

            public TextUpdate.TextContent.Builder setHeaderRight(String value) {
                this.copyOnWrite();
                ((TextUpdate.TextContent)this.instance).setHeaderRight(value);
                return this;
            }

            private Builder() {
                super(TextUpdate.TextContent.DEFAULT_INSTANCE);
            }
        }

        @Override
		protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextUpdate.TextContent();
            }
            case NEW_BUILDER: {
                return new TextUpdate.TextContent.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"header_", "text_", "headerRight_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextUpdate.TextContent> parser = PARSER;
                if(parser == null) {
                    synchronized (TextUpdate.TextContent.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte)1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(TextUpdate.TextContent.class, DEFAULT_INSTANCE);
        }
    }
}
