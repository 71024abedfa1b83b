package ipconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IpSettings extends GeneratedMessageLite<IpSettings, IpSettings.IpSettingsBuilder> implements MessageLiteOrBuilder {
   private static final IpSettings DEFAULT_INSTANCE = new IpSettings();
   public static final int IPV4_SETTINGS_FIELD_NUMBER = 1;
   private Ipv4Configuration ipv4Settings_;
   public static final int IPV6_SETTINGS_FIELD_NUMBER = 2;
   private Ipv6Configuration ipv6Settings_;
   private static volatile Parser<IpSettings> PARSER;

   // Protobuf-lite dispatch for instance creation, schema info and parsing.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new IpSettings();
         case NEW_BUILDER:
            return new IpSettings.IpSettingsBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"ipv4Settings_", "ipv6Settings_"};
            String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (IpSettings.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

   private IpSettings() {
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(IpSettings.class, DEFAULT_INSTANCE);
   }

   public static final class IpSettingsBuilder extends GeneratedMessageLite.Builder<IpSettings, IpSettings.IpSettingsBuilder> implements MessageLiteOrBuilder {
      private IpSettingsBuilder() {
         super(IpSettings.DEFAULT_INSTANCE);
      }
   }
}
