package ipconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Ipv4StaticConfig extends GeneratedMessageLite<Ipv4StaticConfig, Ipv4StaticConfig.Ipv4StaticConfigBuilder> implements MessageLiteOrBuilder {
   private static final Ipv4StaticConfig DEFAULT_INSTANCE = new Ipv4StaticConfig();
   public static final int ADDRESS_FIELD_NUMBER = 1;
   private String address_;
   public static final int NETMASK_FIELD_NUMBER = 2;
   private String netmask_;
   public static final int GATEWAY_FIELD_NUMBER = 3;
   private String gateway_;
   private static volatile Parser<Ipv4StaticConfig> PARSER;

   // Protobuf-lite dispatch for instance creation, schema info and parsing.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Ipv4StaticConfig();
         case NEW_BUILDER:
            return new Ipv4StaticConfig.Ipv4StaticConfigBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"address_", "netmask_", "gateway_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (Ipv4StaticConfig.class) {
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

   private Ipv4StaticConfig() {
      this.address_ = "";
      this.netmask_ = "";
      this.gateway_ = "";
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(Ipv4StaticConfig.class, DEFAULT_INSTANCE);
   }

   public static final class Ipv4StaticConfigBuilder extends GeneratedMessageLite.Builder<Ipv4StaticConfig, Ipv4StaticConfig.Ipv4StaticConfigBuilder> implements MessageLiteOrBuilder {
      private Ipv4StaticConfigBuilder() {
         super(Ipv4StaticConfig.DEFAULT_INSTANCE);
      }
   }
}
