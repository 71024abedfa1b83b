package app.beep;

import com.google.protobuf.GeneratedMessageLite;

public final class VibrationAction extends com.google.protobuf.GeneratedMessageLite<VibrationAction, VibrationAction.VibrationActionBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {
    public static VibrationAction.VibrationActionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static VibrationAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
  private VibrationAction() {
  }

  private int actionCase_ = 0;
  private Object action_;
  
  public static final class TurnOffAction extends com.google.protobuf.GeneratedMessageLite<TurnOffAction, TurnOffAction.TurnOffActionBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {
  private TurnOffAction() {
  }

  public static final class TurnOffActionBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TurnOffAction, TurnOffActionBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private TurnOffActionBuilder() {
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
        return new TurnOffAction();
      }
      case NEW_BUILDER: {
        return new TurnOffAction.TurnOffActionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0000",
              null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TurnOffAction> parser = PARSER;
        if (parser == null) {
          synchronized (TurnOffAction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TurnOffAction>(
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

  public static app.beep.VibrationAction.TurnOffAction getInstance() {
    return DEFAULT_INSTANCE;
  }


  private static final app.beep.VibrationAction.TurnOffAction DEFAULT_INSTANCE;
  static {
    TurnOffAction defaultInstance = new TurnOffAction();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TurnOffAction.class, defaultInstance);
  }
  private static volatile com.google.protobuf.Parser<app.beep.VibrationAction.TurnOffAction> PARSER;
  }
    public static enum MotorDirection implements com.google.protobuf.Internal.EnumLite {
    VIBRATION_MOTOR_DIR_INVALID(0),
    CLOCKWISE(1),
    COUNTER_CLOCKWISE(2),
    UNRECOGNIZED(-1),
    ;
    
    public static MotorDirection forNumber(int value) {
      switch (value) {
        case 0: return VIBRATION_MOTOR_DIR_INVALID;
        case 1: return CLOCKWISE;
        case 2: return COUNTER_CLOCKWISE;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        MotorDirection> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MotorDirection>() {
            @Override
            public MotorDirection findValueByNumber(int number) {
              return MotorDirection.forNumber(number);
            }
          };
    private final int number;

    private MotorDirection(int value) {
      this.number = value;
    }
    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }
}
  
  public static final class TurnOnAction extends com.google.protobuf.GeneratedMessageLite<TurnOnAction, TurnOnAction.TurnOnActionBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {
      public static TurnOnAction.TurnOnActionBuilder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
      }
  private TurnOnAction() {
  }

  public static final class TurnOnActionBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TurnOnAction, TurnOnActionBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
      public TurnOnActionBuilder setMotorDir(app.beep.VibrationAction.MotorDirection value)
      {
        copyOnWrite();
        ((TurnOnAction)instance).setMotorDir(value);
        return this;
      }
      public TurnOnActionBuilder setStrengthPercent(int value)
      {
        copyOnWrite();
        ((TurnOnAction)instance).setStrengthPercent(value);
        return this;
      }
    private TurnOnActionBuilder() {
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
        return new TurnOnAction();
      }
      case NEW_BUILDER: {
        return new TurnOnAction.TurnOnActionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "strengthPercent_",
            "motorDir_",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0004\u0003\u000c",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TurnOnAction> parser = PARSER;
        if (parser == null) {
          synchronized (TurnOnAction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TurnOnAction>(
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

  public static final int MOTOR_DIR_FIELD_NUMBER = 3;
  private int motorDir_;
  private void setMotorDir(app.beep.VibrationAction.MotorDirection value) {
    motorDir_ = value.getNumber();
  }

  public static final int STRENGTH_PERCENT_FIELD_NUMBER = 2;
  private int strengthPercent_;
  private void setStrengthPercent(int value) {
    strengthPercent_ = value;
  }


  private static final app.beep.VibrationAction.TurnOnAction DEFAULT_INSTANCE;
  static {
    TurnOnAction defaultInstance = new TurnOnAction();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TurnOnAction.class, defaultInstance);
  }
  
  public static app.beep.VibrationAction.TurnOnAction getInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<app.beep.VibrationAction.TurnOnAction> PARSER;
  }

  public static final int TARGET_BITMAP_FIELD_NUMBER = 1;
  private int targetBitmap_;
  private void setTargetBitmap(int value) {
    targetBitmap_ = value;
  }

  public static final int TURN_OFF_FIELD_NUMBER = 5;
  public app.beep.VibrationAction.TurnOffAction getTurnOff() {
    if (actionCase_ == 5) {
      return (app.beep.VibrationAction.TurnOffAction) action_;
    }
    return app.beep.VibrationAction.TurnOffAction.getInstance();
  }
  private void setTurnOff(app.beep.VibrationAction.TurnOffAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 5;
  }

  public static final int TURN_ON_FIELD_NUMBER = 4;
  public app.beep.VibrationAction.TurnOnAction getTurnOn() {
    if (actionCase_ == 4) {
      return (app.beep.VibrationAction.TurnOnAction) action_;
    }
    return app.beep.VibrationAction.TurnOnAction.getInstance();
  }
  private void setTurnOn(app.beep.VibrationAction.TurnOnAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 4;
  }


  private static final app.beep.VibrationAction DEFAULT_INSTANCE;
  static {
    VibrationAction defaultInstance = new VibrationAction();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      VibrationAction.class, defaultInstance);
  }
  public static app.beep.VibrationAction getInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<app.beep.VibrationAction> PARSER;
  public static final class VibrationActionBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        VibrationAction, VibrationActionBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
        public TurnOffAction getTurnOff() {
          return instance.getTurnOff();
          
        }
        public TurnOnAction getTurnOn() {
          return instance.getTurnOn();
          
        }
      public VibrationActionBuilder setTargetBitmap(int value)
      {
        copyOnWrite();
        ((VibrationAction)instance).setTargetBitmap(value);
        return this;
      }
      public VibrationActionBuilder setTurnOff(app.beep.VibrationAction.TurnOffAction value)
      {
        copyOnWrite();
        ((VibrationAction)instance).setTurnOff(value);
        return this;
      }
      public VibrationActionBuilder setTurnOn(app.beep.VibrationAction.TurnOnAction value)
      {
        copyOnWrite();
        ((VibrationAction)instance).setTurnOn(value);
        return this;
      }
    private VibrationActionBuilder() {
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
        return new VibrationAction();
      }
      case NEW_BUILDER: {
        return new VibrationAction.VibrationActionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "action_",
            "actionCase_",
            "targetBitmap_",
            app.beep.VibrationAction.TurnOnAction.class,
            app.beep.VibrationAction.TurnOffAction.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0003\u0001\u0000\u0001\u0005\u0003\u0000\u0000\u0000\u0001\u0004\u0004\u003c\u0000\u0005\u003c\u0000",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<VibrationAction> parser = PARSER;
        if (parser == null) {
          synchronized (VibrationAction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VibrationAction>(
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
}
