package app.wifi2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WifiAuthList extends GeneratedMessageLite<WifiAuthList, WifiAuthList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<WifiAuthList> PARSER;
    public static final int WIFI_AUTH_FIELD_NUMBER = 2;
    private static final WifiAuthList DEFAULT_INSTANCE = new WifiAuthList();
    private Internal.ProtobufList<WifiNetwork> wifiAuth_;

    private WifiAuthList() {
       this.wifiAuth_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
       switch (method) {
          case NEW_MUTABLE_INSTANCE:
             return new WifiAuthList();
          case NEW_BUILDER:
             return new Builder();
          case BUILD_MESSAGE_INFO:
             Object[] objects = new Object[]{"wifiAuth_", WifiNetwork.class};
             return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b", objects);
          case GET_DEFAULT_INSTANCE:
             return DEFAULT_INSTANCE;
          case GET_PARSER:
             Parser<WifiAuthList> parser = PARSER;
             if (parser == null) {
                synchronized(WifiAuthList.class) {
                   parser = PARSER;
                   if (parser == null) {
                      parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WifiAuthList>(DEFAULT_INSTANCE);
                      PARSER = parser;
                   }
                }
             }

             return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
             return (byte)1;
          case SET_MEMOIZED_IS_INITIALIZED:
             return null;
          default:
             throw new UnsupportedOperationException();
       }
    }

    static {
       GeneratedMessageLite.registerDefaultInstance(WifiAuthList.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WifiAuthList, WifiAuthList.Builder> implements MessageLiteOrBuilder {
       private Builder() {
          super(WifiAuthList.DEFAULT_INSTANCE);
       }
    }
}
