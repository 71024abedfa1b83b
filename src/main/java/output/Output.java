package output;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import action.Empty;
import app.activation.ComponentName2;
import app.input.InputCommand;

public  final class Output extends
    GeneratedMessageLite<
        Output, Output.Builder> implements
    MessageLiteOrBuilder {
  private Output() {
  }
  public static final int KEYBOARD_FIELD_NUMBER = 1;
  public static final int SDK_FIELD_NUMBER = 2;
  public static final int INTENT_ACTION_FIELD_NUMBER = 3;
  public static final int START_ACTIVITY_ACTION_FIELD_NUMBER = 4;
  public static final int START_ACTIVITY_COMPONENT_FIELD_NUMBER = 5;
  public static final int WEB_SOCKET_FIELD_NUMBER = 6;
  public static final int MQTT_FIELD_NUMBER = 7;
  private int typeCase_ = 0;
  private java.lang.Object type_;

  public enum TypeCase {
    KEYBOARD(1),
    SDK(2),
    INTENT_ACTION(3),
    START_ACTIVITY_ACTION(4),
    START_ACTIVITY_COMPONENT(5),
    WEB_SOCKET(6),
    MQTT(7),
    TYPE_NOT_SET(0);
    private final int value;
    private TypeCase(int value) {
      this.value = value;
    }
    public static TypeCase forNumber(int value) {
      for (TypeCase typeCase : values()) {
        if (typeCase.value == value) return typeCase;
      }
      return null;
    }
    public int getNumber() {
      return this.value;
    }
  }

  public TypeCase getTypeCase() {
    return TypeCase.forNumber(typeCase_);
  }
  /** Keyboard output: paste the text, or send it as keystrokes with the given key timing. */
  public InputCommand getKeyboard() {
    return typeCase_ == 1 ? (InputCommand) type_ : InputCommand.getDefaultInstance();
  }
  /** Intent action of the broadcast; empty for the app's default action. */
  public java.lang.String getIntentAction() {
    return typeCase_ == 3 ? (java.lang.String) type_ : "";
  }
  public java.lang.String getStartActivityAction() {
    return typeCase_ == 4 ? (java.lang.String) type_ : "";
  }
  public ComponentName2 getStartActivityComponent() {
    return typeCase_ == 5 ? (ComponentName2) type_ : ComponentName2.getDefaultInstance();
  }
  private void setKeyboard(InputCommand value) { value.getClass(); type_ = value; typeCase_ = 1; }
  private void setSdk(Empty value) { value.getClass(); type_ = value; typeCase_ = 2; }
  private void setIntentAction(java.lang.String value) { value.getClass(); type_ = value; typeCase_ = 3; }
  private void setWebSocket(Empty value) { value.getClass(); type_ = value; typeCase_ = 6; }
  public static Output parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Output prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Output, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Output.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setKeyboard(InputCommand value) { copyOnWrite(); instance.setKeyboard(value); return this; }
    public Builder setSdk(Empty value) { copyOnWrite(); instance.setSdk(value); return this; }
    public Builder setIntentAction(java.lang.String value) { copyOnWrite(); instance.setIntentAction(value); return this; }
    public Builder setWebSocket(Empty value) { copyOnWrite(); instance.setWebSocket(value); return this; }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Output();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "typeCase_",
            InputCommand.class,
            Empty.class,
            ComponentName2.class,
            Empty.class,
            Empty.class,
          };
          java.lang.String info =
              "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u023b\u0000\u0004\u023b\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Output> parser = PARSER;
        if (parser == null) {
          synchronized (Output.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Output>(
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


  private static final Output DEFAULT_INSTANCE;
  static {
    Output defaultInstance = new Output();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Output.class, defaultInstance);
  }

  public static Output getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Output> PARSER;

  public static Parser<Output> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
