package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ButtonIds extends GeneratedMessageLite<ButtonIds, ButtonIds.Builder> implements MessageLiteOrBuilder {
    public static final int BUTTON_IDS_FIELD_NUMBER = 1;
    private static final ButtonIds DEFAULT_INSTANCE;
    private static volatile Parser<ButtonIds> PARSER;
    private Internal.IntList buttonIds_;
    private int buttonIdsMemoizedSerializedSize;

    public static final class Builder extends GeneratedMessageLite.Builder<ButtonIds, ButtonIds.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ButtonIds.DEFAULT_INSTANCE);
        }
    }

    private ButtonIds() {
        this.buttonIdsMemoizedSerializedSize = -1;
        this.buttonIds_ = GeneratedMessageLite.emptyIntList();
    }

    public static ButtonIds getDefaultInstance() {
        return ButtonIds.DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ButtonIds();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(ButtonIds.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u0027", new Object[] { "buttonIds_" });
            }
            case GET_DEFAULT_INSTANCE: {
                return ButtonIds.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ButtonIds> parser = ButtonIds.PARSER;
                if (parser == null) {
                    synchronized (ButtonIds.class) {
                        parser = ButtonIds.PARSER;
                        if (parser == null) {
                            parser = (ButtonIds.PARSER = new DefaultInstanceBasedParser<>(ButtonIds.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public int getButtonIdsCount() {
        return this.buttonIds_.size();
    }

    public List<Integer> getButtonIdsList() {
        return this.buttonIds_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ButtonIds.class, DEFAULT_INSTANCE = new ButtonIds());
    }
}
