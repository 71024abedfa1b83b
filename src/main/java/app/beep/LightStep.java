package app.beep;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LightStep extends
        GeneratedMessageLite<
                LightStep, LightStep.LightStepBuilder> implements
        MessageLiteOrBuilder {
    public static LightStep.LightStepBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static LightStep getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private LightStep() {
        actionCase_ = 0;
    }

    // Field number of the action held in action_, or 0 when no action is set.
    private int actionCase_;
    private Object action_;

    public static final int TARGET_BITMAP_FIELD_NUMBER = 1;
    private int targetBitmap_;

    private void setTargetBitmap(int value) {
        targetBitmap_ = value;
    }

    public static final int COLOR_FIELD_NUMBER = 2;
    private Color color_;

    public Color getColor() {
        return color_ == null ? Color.defaultInstance() : color_;
    }

    private void setColor(Color value) {
        value.getClass();
        color_ = value;
    }

    public static final int TURN_ON_FIELD_NUMBER = 3;

    public TurnOn getTurnOn() {
        if (actionCase_ == 3) {
            return (TurnOn) action_;
        }
        return TurnOn.defaultInstance();
    }

    private void setTurnOn(TurnOn value) {
        value.getClass();
        action_ = value;
        actionCase_ = 3;
    }

    public static final int FADE_FIELD_NUMBER = 4;

    public static final int BLINK_FIELD_NUMBER = 5;

    public static final int CUSTOM_FADE_FIELD_NUMBER = 6;

    public static final int CUSTOM_BLINK_FIELD_NUMBER = 7;

    public static final int TURN_OFF_FIELD_NUMBER = 8;

    public TurnOff getTurnOff() {
        if (actionCase_ == 8) {
            return (TurnOff) action_;
        }
        return TurnOff.defaultInstance();
    }

    private void setTurnOff(TurnOff value) {
        value.getClass();
        action_ = value;
        actionCase_ = 8;
    }

    public static LightStep defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class LightStepBuilder extends
            Builder<
                    LightStep, LightStepBuilder> implements
            MessageLiteOrBuilder {
        private LightStepBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public LightStepBuilder setTargetBitmap(int value) {
            copyOnWrite();
            instance.setTargetBitmap(value);
            return this;
        }

        public Color getColor() {
            return instance.getColor();
        }

        public LightStepBuilder setColor(Color value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }

        public TurnOn getTurnOn() {
            return instance.getTurnOn();
        }


        public LightStepBuilder setTurnOn(TurnOn value) {
            copyOnWrite();
            instance.setTurnOn(value);
            return this;
        }

        public TurnOff getTurnOff() {
            return instance.getTurnOff();
        }


        public LightStepBuilder setTurnOff(TurnOff value) {
            copyOnWrite();
            instance.setTurnOff(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LightStep();
            }
            case NEW_BUILDER: {
                return new LightStepBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "action_",
                        "actionCase_",
                        "targetBitmap_",
                        "color_",
                        TurnOn.class,
                        Fade.class,
                        Blink.class,
                        CustomFade.class,
                        CustomBlink.class,
                        TurnOff.class,
                };
                String info =
                        "\u0000\u0008\u0001\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LightStep> parser = PARSER;
                if (parser == null) {
                    synchronized (LightStep.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LightStep>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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
        }
        throw new UnsupportedOperationException();
    }


    private static final LightStep DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new LightStep();
        GeneratedMessageLite.registerDefaultInstance(
                LightStep.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<LightStep> PARSER;


    public static final class TurnOff extends
            GeneratedMessageLite<
                    TurnOff, TurnOff.TurnOffBuilder> implements
            MessageLiteOrBuilder {
        private TurnOff() { }

        public static TurnOff defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class TurnOffBuilder extends
                Builder<
                        TurnOff, TurnOffBuilder> implements
                MessageLiteOrBuilder {
            private TurnOffBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TurnOff();
                }
                case NEW_BUILDER: {
                    return new TurnOffBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<TurnOff> parser = PARSER;
                    if (parser == null) {
                        synchronized (TurnOff.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TurnOff>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            }
            throw new UnsupportedOperationException();
        }


        private static final TurnOff DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TurnOff();
            GeneratedMessageLite.registerDefaultInstance(
                    TurnOff.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<TurnOff> PARSER;

    }

    public static final class TurnOn extends
            GeneratedMessageLite<
                    TurnOn, TurnOn.TurnOnBuilder> implements
            MessageLiteOrBuilder {
        public static TurnOn.TurnOnBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        private TurnOn() { }
        public static final int INTENSITY_PERCENT_FIELD_NUMBER = 1;
        private int intensityPercent_;

        private void setIntensityPercent(int value) {
            intensityPercent_ = value;
        }

        public static TurnOn defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class TurnOnBuilder extends
                Builder<
                        TurnOn, TurnOnBuilder> implements
                MessageLiteOrBuilder {
            private TurnOnBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public TurnOnBuilder setIntensityPercent(int value) {
                copyOnWrite();
                instance.setIntensityPercent(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TurnOn();
                }
                case NEW_BUILDER: {
                    return new TurnOnBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "intensityPercent_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<TurnOn> parser = PARSER;
                    if (parser == null) {
                        synchronized (TurnOn.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TurnOn>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            }
            throw new UnsupportedOperationException();
        }


        private static final TurnOn DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TurnOn();
            GeneratedMessageLite.registerDefaultInstance(
                    TurnOn.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<TurnOn> PARSER;

    }

    public static final class Fade extends
            GeneratedMessageLite<
                    Fade, Fade.FadeBuilder> implements
            MessageLiteOrBuilder {
        private Fade() { }
        public static final int START_INTENSITY_PERCENT_FIELD_NUMBER = 1;
        private int startIntensityPercent_;

        public static final int TARGET_INTENSITY_PERCENT_FIELD_NUMBER = 2;
        private int targetIntensityPercent_;

        public static final int FADE_TIME_MS_FIELD_NUMBER = 3;
        private int fadeTimeMs_;

        public static final class FadeBuilder extends
                Builder<
                        Fade, FadeBuilder> implements
                MessageLiteOrBuilder {
            private FadeBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Fade();
                }
                case NEW_BUILDER: {
                    return new FadeBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "startIntensityPercent_",
                            "targetIntensityPercent_",
                            "fadeTimeMs_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Fade> parser = PARSER;
                    if (parser == null) {
                        synchronized (Fade.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Fade>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            }
            throw new UnsupportedOperationException();
        }


        private static final Fade DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Fade();
            GeneratedMessageLite.registerDefaultInstance(
                    Fade.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<Fade> PARSER;

    }

    public static final class Blink extends
            GeneratedMessageLite<
                    Blink, Blink.BlinkBuilder> implements
            MessageLiteOrBuilder {
        private Blink() { }
        public static final int ON_TIME_MS_FIELD_NUMBER = 1;
        private int onTimeMs_;

        public static final int OFF_TIME_MS_FIELD_NUMBER = 2;
        private int offTimeMs_;

        public static final class BlinkBuilder extends
                Builder<
                        Blink, BlinkBuilder> implements
                MessageLiteOrBuilder {
            private BlinkBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Blink();
                }
                case NEW_BUILDER: {
                    return new BlinkBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "onTimeMs_",
                            "offTimeMs_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Blink> parser = PARSER;
                    if (parser == null) {
                        synchronized (Blink.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Blink>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            }
            throw new UnsupportedOperationException();
        }


        private static final Blink DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Blink();
            GeneratedMessageLite.registerDefaultInstance(
                    Blink.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<Blink> PARSER;

    }

    public static final class CustomFade extends
            GeneratedMessageLite<
                    CustomFade, CustomFade.CustomFadeBuilder> implements
            MessageLiteOrBuilder {
        private CustomFade() { }
        public static final int START_INTENSITY_PERCENT_FIELD_NUMBER = 1;
        private int startIntensityPercent_;

        public static final int TARGET_INTENSITY_PERCENT_FIELD_NUMBER = 2;
        private int targetIntensityPercent_;

        public static final int FIRST_FADE_TIME_MS_FIELD_NUMBER = 3;
        private int firstFadeTimeMs_;

        public static final int SECOND_FADE_TIME_MS_FIELD_NUMBER = 4;
        private int secondFadeTimeMs_;

        public static final int FIRST_LEVEL_TIME_MS_FIELD_NUMBER = 5;
        private int firstLevelTimeMs_;

        public static final int SECOND_LEVEL_TIME_MS_FIELD_NUMBER = 6;
        private int secondLevelTimeMs_;

        public static final class CustomFadeBuilder extends
                Builder<
                        CustomFade, CustomFadeBuilder> implements
                MessageLiteOrBuilder {
            private CustomFadeBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CustomFade();
                }
                case NEW_BUILDER: {
                    return new CustomFadeBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "startIntensityPercent_",
                            "targetIntensityPercent_",
                            "firstFadeTimeMs_",
                            "secondFadeTimeMs_",
                            "firstLevelTimeMs_",
                            "secondLevelTimeMs_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CustomFade> parser = PARSER;
                    if (parser == null) {
                        synchronized (CustomFade.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CustomFade>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            }
            throw new UnsupportedOperationException();
        }


        private static final CustomFade DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CustomFade();
            GeneratedMessageLite.registerDefaultInstance(
                    CustomFade.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<CustomFade> PARSER;

    }

    public static final class CustomBlink extends
            GeneratedMessageLite<
                    CustomBlink, CustomBlink.CustomBlinkBuilder> implements
            MessageLiteOrBuilder {
        private CustomBlink() { }
        public static final int ON_TIME_MS_FIELD_NUMBER = 1;
        private int onTimeMs_;

        public static final int OFF_TIME_MS_FIELD_NUMBER = 2;
        private int offTimeMs_;

        public static final int NUM_BLINKS_FIELD_NUMBER = 3;
        private int numBlinks_;

        public static final int PAUSE_TIME_MS_FIELD_NUMBER = 4;
        private int pauseTimeMs_;

        public static final class CustomBlinkBuilder extends
                Builder<
                        CustomBlink, CustomBlinkBuilder> implements
                MessageLiteOrBuilder {
            private CustomBlinkBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CustomBlink();
                }
                case NEW_BUILDER: {
                    return new CustomBlinkBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "onTimeMs_",
                            "offTimeMs_",
                            "numBlinks_",
                            "pauseTimeMs_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CustomBlink> parser = PARSER;
                    if (parser == null) {
                        synchronized (CustomBlink.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CustomBlink>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            }
            throw new UnsupportedOperationException();
        }


        private static final CustomBlink DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CustomBlink();
            GeneratedMessageLite.registerDefaultInstance(
                    CustomBlink.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<CustomBlink> PARSER;

    }

    public static final class Color extends
            GeneratedMessageLite<
                    Color, Color.ColorBuilder> implements
            MessageLiteOrBuilder {
        public static Color.ColorBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        private Color() { }
        public static final int RED_RGB_FIELD_NUMBER = 1;
        private int redRgb_;

        private void setRedRgb(int value) {
            redRgb_ = value;
        }

        public static final int GREEN_RGB_FIELD_NUMBER = 2;
        private int greenRgb_;

        private void setGreenRgb(int value) {
            greenRgb_ = value;
        }

        public static final int BLUE_RGB_FIELD_NUMBER = 3;
        private int blueRgb_;

        private void setBlueRgb(int value) {
            blueRgb_ = value;
        }

        public static Color defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ColorBuilder extends
                Builder<
                        Color, ColorBuilder> implements
                MessageLiteOrBuilder {
            private ColorBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public ColorBuilder setBlueRgb(int value) {
                copyOnWrite();
                instance.setBlueRgb(value);
                return this;
            }

            public ColorBuilder setGreenRgb(int value) {
                copyOnWrite();
                instance.setGreenRgb(value);
                return this;
            }

            public ColorBuilder setRedRgb(int value) {
                copyOnWrite();
                instance.setRedRgb(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Color();
                }
                case NEW_BUILDER: {
                    return new ColorBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "redRgb_",
                            "greenRgb_",
                            "blueRgb_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Color> parser = PARSER;
                    if (parser == null) {
                        synchronized (Color.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Color>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            }
            throw new UnsupportedOperationException();
        }


        private static final Color DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Color();
            GeneratedMessageLite.registerDefaultInstance(
                    Color.class, DEFAULT_INSTANCE);
        }

        private static volatile Parser<Color> PARSER;

    }
}
