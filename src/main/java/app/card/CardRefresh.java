package app.card;

import app.device.WidgetTemplate.RefreshType2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class CardRefresh extends GeneratedMessageLite<CardRefresh, CardRefresh.Builder> implements MessageLiteOrBuilder {
    public static final int TIME_MS_FIELD_NUMBER = 1;
    private int timeMs_;
    public static final int TEMPLATE_ID_FIELD_NUMBER = 2;
    private String templateId_ = "";
    public static final int SCREEN_CONTEXT_FIELD_NUMBER = 3;
    private int screenContext_;
    public static final int TEMPLATE_CONTENTS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<TextUpdate> templateContents_ = GeneratedMessageLite.emptyProtobufList();
    public static final int REFRESH_TYPE_FIELD_NUMBER = 5;
    private int refreshType_;
    private static volatile Parser<CardRefresh> PARSER;
    private static final CardRefresh DEFAULT_INSTANCE = new CardRefresh();

    private CardRefresh() {
    }

    public int getTimeMs() {
        return this.timeMs_;
    }

    private void setTimeMs(int value) {
        this.timeMs_ = value;
    }

    public String getTemplateId() {
        return this.templateId_;
    }

    private void setTemplateId(String value) {
        value.getClass();
        this.templateId_ = value;
    }

    public List<? extends TextUpdateOrBuilder> getTemplateContentsList() {
        return this.templateContents_;
    }

    private void ensureTemplateContentsIsMutable() {
        Internal.ProtobufList<TextUpdate> tmp = this.templateContents_;
        if (!tmp.isModifiable()) {
            this.templateContents_ = GeneratedMessageLite.mutableCopy(tmp);
        }

    }

    private void addTemplateContents(TextUpdate value) {
        value.getClass();
        this.ensureTemplateContentsIsMutable();
        this.templateContents_.add(value);
    }

    public RefreshType2 getRefreshType() {
        RefreshType2 result = RefreshType2.forNumber(this.refreshType_);
        return result == null ? RefreshType2.UNRECOGNIZED : result;
    }

    private void setRefreshType(RefreshType2 value) {
        this.refreshType_ = value.getNumber();
    }

    public static CardRefresh getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardRefresh.Builder newBuilder() {
        return (CardRefresh.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CardRefresh, CardRefresh.Builder> implements MessageLiteOrBuilder {
        public CardRefresh.Builder setTimeMs(int value) {
            this.copyOnWrite();
            ((CardRefresh)this.instance).setTimeMs(value);
            return this;
        }

        public CardRefresh.Builder setTemplateId(String value) {
            this.copyOnWrite();
            ((CardRefresh)this.instance).setTemplateId(value);
            return this;
        }

        public CardRefresh.Builder addTemplateContents(TextUpdate value) {
            this.copyOnWrite();
            ((CardRefresh)this.instance).addTemplateContents(value);
            return this;
        }

        public CardRefresh.Builder setRefreshType(RefreshType2 value) {
            this.copyOnWrite();
            ((CardRefresh)this.instance).setRefreshType(value);
            return this;
        }

        private Builder() {
            super(CardRefresh.DEFAULT_INSTANCE);
        }
    }

    @Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE: {
            return new CardRefresh();
        }
        case NEW_BUILDER: {
            return new CardRefresh.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{"timeMs_", "templateId_", "screenContext_", "templateContents_", TextUpdate.class, "refreshType_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u001b\u0005\u000c", objects);
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<CardRefresh> parser = PARSER;
            if(parser == null) {
                synchronized (CardRefresh.class) {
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
        GeneratedMessageLite.registerDefaultInstance(CardRefresh.class, DEFAULT_INSTANCE);
    }
}
