package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import output.Output;
import app.settings2.EditOperation;

public final class Action2 extends GeneratedMessageLite<Action2, Action2.Builder> implements MessageLiteOrBuilder {
    private static final Action2 DEFAULT_INSTANCE = new Action2();
    public static final int EXECUTION_FIELD_NUMBER = 2;
    public static final int MANIPULATION_FIELD_NUMBER = 1;
    public static final int OUTPUT_FIELD_NUMBER = 3;
    private static volatile Parser<Action2> PARSER = null;
    private Object type_;
    private int typeCase_ = 0;

    public static final class Builder extends GeneratedMessageLite.Builder<Action2, Action2.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Action2.DEFAULT_INSTANCE);
        }
        public Builder setManipulation(EditOperation value) { copyOnWrite(); instance.setManipulation(value); return this; }
        public Builder setOutput(Output value) { copyOnWrite(); instance.setOutput(value); return this; }
    }

    public enum TypeCase {
        MANIPULATION(1),
        EXECUTION(2),
        OUTPUT(3),
        TYPE_NOT_SET(0);

        private final int value;

        TypeCase(final int value) {
            this.value = value;
        }

        public static TypeCase forNumber(final int n) {
            if (n == 0) {
                return TypeCase.TYPE_NOT_SET;
            }
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        return null;
                    }
                    return TypeCase.OUTPUT;
                }
                else {
                    return TypeCase.EXECUTION;
                }
            }
            else {
                return TypeCase.MANIPULATION;
            }
        }
    }

    private void setManipulation(EditOperation value) { value.getClass(); this.typeCase_ = 1; this.type_ = value; }
    private void setOutput(Output value) { value.getClass(); this.typeCase_ = 3; this.type_ = value; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private Action2() {
    }

    public action.Action2 getExecution() {
        if (this.typeCase_ == 2) {
            return (action.Action2) this.type_;
        }
        return action.Action2.getDefaultInstance();
    }

    public EditOperation getManipulation() {
        if (this.typeCase_ == 1) {
            return (EditOperation) this.type_;
        }
        return EditOperation.getDefaultInstance();
    }

    public Output getOutput() {
        if (this.typeCase_ == 3) {
            return (Output) this.type_;
        }
        return Output.getDefaultInstance();
    }

    public Action2.TypeCase getTypeCase() {
        return Action2.TypeCase.forNumber(this.typeCase_);
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Action2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] array = { "type_", "typeCase_", EditOperation.class, action.Action2.class, Output.class };
                return GeneratedMessageLite.newMessageInfo(Action2.DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return Action2.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Action2> parser = Action2.PARSER;
                if (parser == null) {
                    synchronized (Action2.class) {
                        parser = Action2.PARSER;
                        if (parser == null) {
                            parser = (Action2.PARSER = new DefaultInstanceBasedParser<>(Action2.DEFAULT_INSTANCE));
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

    static {
        GeneratedMessageLite.registerDefaultInstance(Action2.class, Action2.DEFAULT_INSTANCE);
    }
}
