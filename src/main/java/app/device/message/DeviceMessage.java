package app.device.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * Envelope for every message sent to or received from a device.
 * It holds exactly one of a request, a response, a notification
 * or an internal request.
 */
public final class DeviceMessage extends GeneratedMessageLite<
    DeviceMessage, DeviceMessage.DeviceMessageBuilder> implements
    MessageLiteOrBuilder {
  private DeviceMessage() {
  }
  private int typeCase_ = 0;
  private java.lang.Object type_;
  public enum TypeCase {
    
    REQUEST(1),
    
    RESPONSE(2),
    NOTIFICATION(3),
    INTERNAL_REQUEST(4),
    TYPE_NOT_SET(0);
    private final int number;

    private TypeCase(int value) {
      number = value;
    }

    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1: return REQUEST;
        case 2: return RESPONSE;
        case 3: return NOTIFICATION;
        case 4: return INTERNAL_REQUEST;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }
  
  public static final int REQUEST_FIELD_NUMBER = 1;
  /**
   * == Request to Device Message
   */

   private void setRequest(Request src) {
    src.getClass();
  type_ = src;
      typeCase_ = 1;
    }
  public Request getRequest() {
    if (typeCase_ == 1) {
       return (Request) type_;
    }
    return Request.getDefaultInstance();
  }
  
  public static final int RESPONSE_FIELD_NUMBER = 2;
  /**
   * == Response from Device Message
   */

   private void setResponse(DeviceMessage2 src) {
    src.getClass();
  type_ = src;
      typeCase_ = 2;
    }
  public DeviceMessage2 getResponse() {
    if (typeCase_ == 2) {
       return (DeviceMessage2) type_;
    }
    return DeviceMessage2.getDefaultInstance();
  }
  
  public static final int NOTIFICATION_FIELD_NUMBER = 3;
  /**
   * == Device Notification
   */
public DeviceMessage2 getNotification() {
    if (typeCase_ == 3) {
       return (DeviceMessage2) type_;
    }
    return DeviceMessage2.getDefaultInstance();
  }
  private void setNotification(DeviceMessage2 value) {
    value.getClass();
  type_ = value;
    typeCase_ = 3;
  }
  
  public static final int INTERNAL_REQUEST_FIELD_NUMBER = 4;

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceMessage();
      }
      case NEW_BUILDER: {
        return new DeviceMessageBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "typeCase_",
            Request.class,
            DeviceMessage2.class,
            DeviceMessage2.class,
            InternalRequest.class,
          };
          java.lang.String info =
              "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceMessage> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceMessage>(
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


  private static final DeviceMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceMessage();
    GeneratedMessageLite.registerDefaultInstance(
        DeviceMessage.class, DEFAULT_INSTANCE);
  }

  public static DeviceMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeviceMessageBuilder newBuilder() {
    return (DeviceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private static volatile Parser<DeviceMessage> PARSER;
  public static final class DeviceMessageBuilder extends
      GeneratedMessageLite.Builder<
        DeviceMessage, DeviceMessageBuilder> implements
      MessageLiteOrBuilder {
    // Construct using DeviceMessage.newBuilder()
    private DeviceMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public DeviceMessageBuilder setRequest(
        Request value) {
      copyOnWrite();
      ((DeviceMessage) instance).setRequest(value);
      return this;
    }

    public DeviceMessageBuilder setResponse(
        DeviceMessage2 value) {
      copyOnWrite();
      ((DeviceMessage) instance).setResponse(value);
      return this;
    }

    public DeviceMessage2 getNotification() {
      return instance.getNotification();
    }

    public DeviceMessageBuilder setNotification(
        DeviceMessage2 value) {
      copyOnWrite();
      ((DeviceMessage) instance).setNotification(value);
      return this;
    }

    public Request getRequest() {
      return instance.getRequest();
    }

    public DeviceMessage2 getResponse() {
      return instance.getResponse();
    }
  }
}
