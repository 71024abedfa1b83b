package app.action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ActionBatch extends GeneratedMessageLite<ActionBatch, ActionBatch.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIONS_FIELD_NUMBER = 1;
    private Internal.IntList actions_;
    private int actionsMemoizedSerializedSize;
    private static volatile Parser<ActionBatch> PARSER;

    private static final Internal.ListAdapter.Converter<Integer, Action2> actions_converter_ = new Internal.ListAdapter.Converter<Integer, Action2>() {
        @Override
        public Action2 convert(Integer from) {
            Action2 result = Action2.forNumber(from);
            return result == null ? Action2.UNRECOGNIZED : result;
        }
    };

    private static final ActionBatch DEFAULT_INSTANCE = new ActionBatch();

    private ActionBatch() {
        this.actions_ = GeneratedMessageLite.emptyIntList();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ActionBatch, ActionBatch.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ActionBatch.DEFAULT_INSTANCE);
        }
    }

    @Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE: {
            return new ActionBatch();
        }
        case NEW_BUILDER: {
            return new ActionBatch.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{"actions_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u002c", objects);
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<ActionBatch> parser = PARSER;
            if(parser == null) {
                synchronized (ActionBatch.class) {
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
        GeneratedMessageLite.registerDefaultInstance(ActionBatch.class, DEFAULT_INSTANCE);
    }
}
