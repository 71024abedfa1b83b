package app.beep;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Command extends GeneratedMessageLite<Command, Command.Builder> implements MessageLiteOrBuilder {
    public static Command.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static final int TARGET_BITMAP_FIELD_NUMBER = 1;
    public static final int TURN_ON_FIELD_NUMBER = 2;
    public static final int TURN_OFF_FIELD_NUMBER = 3;

    private static final Command DEFAULT_INSTANCE;
    private int actionCase_ = 0;
    private Object action_;
    private int targetBitmap_;

    static {
        Command command = new Command();
        DEFAULT_INSTANCE = command;
        GeneratedMessageLite.registerDefaultInstance(Command.class, command);
    }

    private Command() {
    }

    private void setTargetBitmap(int value) {
        this.targetBitmap_ = value;
    }

    private void setTurnOn(BeepAction value) {
        value.getClass();
        this.action_ = value;
        this.actionCase_ = 2;
    }

    private void setTurnOff(TurnOffAction value) {
        value.getClass();
        this.action_ = value;
        this.actionCase_ = 3;
    }

    public BeepAction getTurnOn() {
        return this.actionCase_ == 2 ? (BeepAction) this.action_ : BeepAction.getDefaultInstance();
    }

    public TurnOffAction getTurnOff() {
        return this.actionCase_ == 3 ? (TurnOffAction) this.action_ : TurnOffAction.getDefaultInstance();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Command();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"action_", "actionCase_", "targetBitmap_", BeepAction.class, TurnOffAction.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u003c\u0000\u0003\u003c\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Command> parser = PARSER;
                if (parser == null) {
                    synchronized (Command.class) {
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

    public static Command getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private volatile static Parser<Command> PARSER;

    public static final class TurnOffAction extends GeneratedMessageLite<TurnOffAction, TurnOffAction.Builder> implements MessageLiteOrBuilder {
        private static final TurnOffAction DEFAULT_INSTANCE;
        private volatile static Parser<TurnOffAction> PARSER;

        static {
            DEFAULT_INSTANCE = new TurnOffAction();
            GeneratedMessageLite.registerDefaultInstance(TurnOffAction.class, DEFAULT_INSTANCE);
        }

        private TurnOffAction() {
        }

        public static TurnOffAction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TurnOffAction();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TurnOffAction> parser = PARSER;
                    if (parser == null) {
                        synchronized (TurnOffAction.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<TurnOffAction, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Command, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTargetBitmap(int value) {
            copyOnWrite();
            ((Command) this.instance).setTargetBitmap(value);
            return this;
        }

        public Builder setTurnOn(BeepAction value) {
            copyOnWrite();
            ((Command) this.instance).setTurnOn(value);
            return this;
        }

        public Builder setTurnOff(TurnOffAction value) {
            copyOnWrite();
            ((Command) this.instance).setTurnOff(value);
            return this;
        }

        public BeepAction getTurnOn() {
            return this.instance.getTurnOn();
        }

        public TurnOffAction getTurnOff() {
            return this.instance.getTurnOff();
        }
    }

    public static final class BeepAction extends GeneratedMessageLite<BeepAction, BeepAction.Builder> implements MessageLiteOrBuilder {
        public static BeepAction.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static final int FREQUENCY_HZ_FIELD_NUMBER = 1;
        public static final int VOLUME_PERCENT_FIELD_NUMBER = 2;
        private static final BeepAction DEFAULT_INSTANCE;
        private volatile static Parser<BeepAction> PARSER;
        private int frequencyHz_;
        private int volumePercent_;

        static {
            DEFAULT_INSTANCE = new BeepAction();
            GeneratedMessageLite.registerDefaultInstance(BeepAction.class, DEFAULT_INSTANCE);
        }

        private BeepAction() {
        }

        private void setFrequencyHz(int value) {
            this.frequencyHz_ = value;
        }

        private void setVolumePercent(int value) {
            this.volumePercent_ = value;
        }

        public static BeepAction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BeepAction();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"frequencyHz_", "volumePercent_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BeepAction> parser = PARSER;
                    if (parser == null) {
                        synchronized (BeepAction.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<BeepAction, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setFrequencyHz(int value) {
                copyOnWrite();
                ((BeepAction) this.instance).setFrequencyHz(value);
                return this;
            }

            public Builder setVolumePercent(int value) {
                copyOnWrite();
                ((BeepAction) this.instance).setVolumePercent(value);
                return this;
            }
        }
    }
}
