package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class DeviceDescriptor extends
    GeneratedMessageLite<DeviceDescriptor, DeviceDescriptor.Builder> implements
    MessageLiteOrBuilder {
    private DeviceDescriptor() {
      deviceName_ = "";
    }
    // Fields are read and written by name through the message info.
    public static final int DEVICETYPE_FIELD_NUMBER = 1;
    private int deviceType_;

    public static final int DEVICENAME_FIELD_NUMBER = 2;
    private String deviceName_;

    public static DeviceDescriptor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceDescriptor, Builder> implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceDescriptor();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "deviceType_",
              "deviceName_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DeviceDescriptor> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceDescriptor.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceDescriptor>(DEFAULT_INSTANCE);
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


    private static final DeviceDescriptor DEFAULT_INSTANCE;
    static {
      DeviceDescriptor defaultInstance = new DeviceDescriptor();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        DeviceDescriptor.class, defaultInstance);
    }

    private static volatile Parser<DeviceDescriptor> PARSER;

  }
