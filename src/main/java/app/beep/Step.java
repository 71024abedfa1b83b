package app.beep;

import com.google.protobuf.GeneratedMessageLite;

// Represents a single step in a pattern.
public final class Step extends com.google.protobuf.GeneratedMessageLite<Step, Step.StepBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {
    public static Step getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
  private Step() {
  }

  private int actionCase_ = 0;
  private Object action_;
  
  public int getStartTimeMs() {
    return startTimeMs_;
  }

  public static final class StepBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Step, StepBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
        public Command getBuzzer() {
          return instance.getBuzzer();
          
        }
        public LightStep getLed() {
          return instance.getLed();
          
        }
        public StopAction getStop() {
          return instance.getStop();
          
        }
        public VibrationAction getVibration() {
          return instance.getVibration();
          
        }
      public StepBuilder setBuzzer(app.beep.Command value)
      {
        copyOnWrite();
        ((Step)instance).setBuzzer(value);
        return this;
      }
      public StepBuilder setLed(app.beep.LightStep value)
      {
        copyOnWrite();
        ((Step)instance).setLed(value);
        return this;
      }
      public StepBuilder setStartTimeMs(int value)
      {
        copyOnWrite();
        ((Step)instance).setStartTimeMs(value);
        return this;
      }
      public StepBuilder setStop(app.beep.StopAction value)
      {
        copyOnWrite();
        ((Step)instance).setStop(value);
        return this;
      }
      public StepBuilder setVibration(app.beep.VibrationAction value)
      {
        copyOnWrite();
        ((Step)instance).setVibration(value);
        return this;
      }
    // Construct using Step.newBuilder()
    private StepBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Step();
      }
      case NEW_BUILDER: {
        return new Step.StepBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "action_",
            "actionCase_",
            "startTimeMs_",
            app.beep.LightStep.class,
            app.beep.VibrationAction.class,
            app.beep.Command.class,
            app.beep.StopAction.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Step> parser = PARSER;
        if (parser == null) {
          synchronized (Step.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Step>(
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

  public static final int BUZZER_FIELD_NUMBER = 4;
  public app.beep.Command getBuzzer() {
    if (actionCase_ == 4) {
      return (app.beep.Command) action_;
    }
    return app.beep.Command.getDefaultInstance();
  }
  private void setBuzzer(app.beep.Command value) {
    value.getClass();
  action_ = value;
    actionCase_ = 4;
  }

  public static final int LED_FIELD_NUMBER = 2;
  public app.beep.LightStep getLed() {
    if (actionCase_ == 2) {
      return (app.beep.LightStep) action_;
    }
    return app.beep.LightStep.defaultInstance();
  }
  private void setLed(app.beep.LightStep value) {
    value.getClass();
  action_ = value;
    actionCase_ = 2;
  }

  public static final int STOP_FIELD_NUMBER = 5;
  public app.beep.StopAction getStop() {
    if (actionCase_ == 5) {
      return (app.beep.StopAction) action_;
    }
    return app.beep.StopAction.getInstance();
  }
  private void setStop(app.beep.StopAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 5;
  }

  public static final int VIBRATION_FIELD_NUMBER = 3;
  public app.beep.VibrationAction getVibration() {
    if (actionCase_ == 3) {
      return (app.beep.VibrationAction) action_;
    }
    return app.beep.VibrationAction.getInstance();
  }
  private void setVibration(app.beep.VibrationAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 3;
  }

  /**
   * Field number of the step's start time in milliseconds.
   */
  public static final int START_TIME_MS_FIELD_NUMBER = 1;

  public static Step.StepBuilder newBuilder() {
    return (Step.StepBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private void setStartTimeMs(int value) {
    startTimeMs_ = value;
  }
  private static final Step DEFAULT_INSTANCE;
  static {
    Step defaultInstance = new Step();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Step.class, defaultInstance);
  }
  private int startTimeMs_;
  private static volatile com.google.protobuf.Parser<Step> PARSER;
}
