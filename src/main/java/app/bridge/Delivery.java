package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Delivery extends
    GeneratedMessageLite<Delivery, Delivery.DeliveryBuilder> implements
    MessageLiteOrBuilder {
  private Delivery() {
  }
  // Number of the oneof member held in type_, 0 if none.
  private int typeCase_ = 0;
  private Object type_;
  public enum TypeCase {
    SEND_TO_SDK(2),
    SEND_VIA_INTENT(3),
    SEND_VIA_WEB_SOCKET(4),
    SEND_VIA_MQTT(5),
    TYPE_NOT_SET(0);
    private final int value;
    private TypeCase(int value) {
      this.value = value;
    }

    public static TypeCase forNumber(int value) {
      switch (value) {
        case 2: return SEND_TO_SDK;
        case 3: return SEND_VIA_INTENT;
        case 4: return SEND_VIA_WEB_SOCKET;
        case 5: return SEND_VIA_MQTT;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public TypeCase
  getDeliveryCase() {
    return TypeCase.forNumber(
        typeCase_);
  }

  public static final int SEND_TO_SDK_FIELD_NUMBER = 2;

  public static final int SEND_VIA_INTENT_FIELD_NUMBER = 3;
  /**
   * @return The sendViaIntent.
   */
  public IntentRequest getSendViaIntent() {
    if (typeCase_ == 3) {
       return (IntentRequest) type_;
    }
    return IntentRequest.getDefaultInstance();
  }

  public static final int SEND_VIA_WEB_SOCKET_FIELD_NUMBER = 4;

  public static final int SEND_VIA_MQTT_FIELD_NUMBER = 5;

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Delivery();
      }
      case NEW_BUILDER: {
        return new DeliveryBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "typeCase_",
            SendToSdk.class,
            IntentRequest.class,
            SendViaWebSocket.class,
            SendViaMqtt.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0004\u0001\u0000\u0002\u0005\u0004\u0000\u0000\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Delivery> parser = PARSER;
        if (parser == null) {
          synchronized (Delivery.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Delivery>(DEFAULT_INSTANCE);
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

  private static final Delivery DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Delivery();
    GeneratedMessageLite.registerDefaultInstance(
      Delivery.class, DEFAULT_INSTANCE);
  }

  public static Delivery getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Delivery> PARSER;

  public static final class DeliveryBuilder extends
      Builder<
        Delivery, DeliveryBuilder>
      implements
      MessageLiteOrBuilder {
    private DeliveryBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
