package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import device.KeyboardKeypress;
import device.RestartScreenOffTimer;
import gateway.GatewayOne;

public final class Action2 extends
        GeneratedMessageLite<Action2, Action2.Builder> implements
        MessageLiteOrBuilder {
  private Action2() {
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<Action2, Builder> implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Action2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "typeCase_",
                 OpenLink.class,
                Beep.class,
                KeyboardKeypress.class,
                Empty.class,
                RestartScreenOffTimer.class,
                OpenLinkFromScannedContent.class,
                GatewayOne.class,
                ActivateProfile.class,
                PhotoSession.class,
                ScannerUnlock.class,
                 UserAction.class,
                ScannerAction.class,
          };
          java.lang.String info =
              "\u0000\u000c\u0001\u0000\u0001\u000c\u000c\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Action2> parser = PARSER;
        if (parser == null) {
          synchronized (Action2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Action2>(DEFAULT_INSTANCE);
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


  private static final Action2 DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    Action2 defaultInstance = new Action2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(Action2.class, defaultInstance);
  }

  public static final int OPEN_LINK_FIELD_NUMBER = 1;
  public static final int BEEP_FIELD_NUMBER = 2;
  public static final int KEYBOARD_KEYPRESS_FIELD_NUMBER = 3;
  public static final int KEYBOARD_HIDE_FIELD_NUMBER = 4;
  public static final int RESTART_SCREEN_OFF_TIMER_FIELD_NUMBER = 5;
  public static final int OPEN_LINK_FROM_SCANNED_CONTENT_FIELD_NUMBER = 6;
  public static final int GATEWAY_ONE_FIELD_NUMBER = 7;
  public static final int ACTIVATE_PROFILE_FIELD_NUMBER = 8;
  public static final int PHOTO_SESSION_FIELD_NUMBER = 9;
  public static final int SCANNER_UNLOCK_FIELD_NUMBER = 10;
  public static final int INSIGHT_ACTION_FIELD_NUMBER = 11;
  public static final int SCANNER_ACTION_FIELD_NUMBER = 12;

  public static Action2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Action2> PARSER;
  // Value of the oneof field selected by typeCase_.
  private Object type_;


  public enum TypeCase {
    OPEN_LINK(1),
    BEEP(2),
    KEYBOARD_KEYPRESS(3),
    KEYBOARD_HIDE(4),
    RESTART_SCREEN_OFF_TIMER(5),
    OPEN_LINK_FROM_SCANNED_CONTENT(6),
    GATEWAY_ONE(7),
    ACTIVATE_PROFILE(8),
    PHOTO_SESSION(9),
    SCANNER_UNLOCK(10),
    INSIGHT_ACTION(11),
    SCANNER_ACTION(12),
    TYPE_NOT_SET(0);

    private final int number;

    private TypeCase(int number) {
      this.number = number;
    }

    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1: return OPEN_LINK;
        case 2: return BEEP;
        case 3: return KEYBOARD_KEYPRESS;
        case 4: return KEYBOARD_HIDE;
        case 5: return RESTART_SCREEN_OFF_TIMER;
        case 6: return OPEN_LINK_FROM_SCANNED_CONTENT;
        case 7: return GATEWAY_ONE;
        case 8: return ACTIVATE_PROFILE;
        case 9: return PHOTO_SESSION;
        case 10: return SCANNER_UNLOCK;
        case 11: return INSIGHT_ACTION;
        case 12: return SCANNER_ACTION;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }
  };

  private int typeCase_ = 0;
  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }

  public OpenLink getOpenLink() {
    if (typeCase_ == 1) {
      return (OpenLink) type_;
    }
    return OpenLink.getDefaultInstance();
  }

  public KeyboardKeypress getKeyboardKeypress() {
    if (typeCase_ == 3) {
      return (KeyboardKeypress) type_;
    }
    return KeyboardKeypress.getDefaultInstance();
  }

  public OpenLinkFromScannedContent getOpenLinkFromScannedContent() {
    if (typeCase_ == 6) {
      return (OpenLinkFromScannedContent) type_;
    }
    return OpenLinkFromScannedContent.getDefaultInstance();
  }

  public UserAction getInsightAction() {
    if (typeCase_ == 11) {
      return (UserAction) type_;
    }
    return UserAction.getDefaultInstance();
  }

  public ScannerAction getScannerAction() {
    if (typeCase_ == 12) {
      return (ScannerAction) type_;
    }
    return ScannerAction.getDefaultInstance();
  }

}
