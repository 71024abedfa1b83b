package app.connection2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TopicConfig extends GeneratedMessageLite<TopicConfig, TopicConfig.TopicConfigBuilder> implements MessageLiteOrBuilder {
    private static final TopicConfig DEFAULT_INSTANCE = new TopicConfig();
    private static volatile Parser<TopicConfig> PARSER = null;
    public static final int SUBSTITUTION_FIELD_NUMBER = 1;
    public static final int TOPIC_PER_COMMAND_FIELD_NUMBER = 3;
    public static final int TOPIC_PER_EVENT_FIELD_NUMBER = 2;
    private int substitution_;
    private boolean topicPerCommand_;
    private boolean topicPerEvent_;

    private TopicConfig() {
    }

    public static TopicConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean getTopicPerCommand() {
        return this.topicPerCommand_;
    }

    public boolean getTopicPerEvent() {
        return this.topicPerEvent_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TopicConfig();
            case NEW_BUILDER:
                return new TopicConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0007\u0003\u0007", new Object[]{"substitution_", "topicPerEvent_", "topicPerCommand_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TopicConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (TopicConfig.class) {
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

    public static final class TopicConfigBuilder extends GeneratedMessageLite.Builder<TopicConfig, TopicConfigBuilder> implements MessageLiteOrBuilder {
        private TopicConfigBuilder() {
            super(TopicConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TopicConfig.class, DEFAULT_INSTANCE);
    }
}
