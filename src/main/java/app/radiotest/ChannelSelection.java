package app.radiotest;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChannelSelection extends GeneratedMessageLite<ChannelSelection, ChannelSelection.ChannelSelectionBuilder> implements MessageLiteOrBuilder {
    public static final int BAND_FIELD_NUMBER = 2;
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final ChannelSelection DEFAULT_INSTANCE = new ChannelSelection();
    private static volatile Parser<ChannelSelection> PARSER;
    private String band_ = "";
    private int channel_;

    private ChannelSelection() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChannelSelection();
            case NEW_BUILDER:
                return new ChannelSelectionBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", new Object[]{"channel_", "band_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChannelSelection> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelSelection.class) {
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

    public static final class ChannelSelectionBuilder extends GeneratedMessageLite.Builder<ChannelSelection, ChannelSelectionBuilder> implements MessageLiteOrBuilder {
        private ChannelSelectionBuilder() {
            super(ChannelSelection.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ChannelSelection.class, DEFAULT_INSTANCE);
    }
}
