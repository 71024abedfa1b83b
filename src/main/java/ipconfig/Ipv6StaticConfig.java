package ipconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Ipv6StaticConfig extends GeneratedMessageLite<Ipv6StaticConfig, Ipv6StaticConfig.Ipv6StaticConfigBuilder> implements MessageLiteOrBuilder {
   private static final Ipv6StaticConfig DEFAULT_INSTANCE = new Ipv6StaticConfig();
   public static final int ADDRESS_FIELD_NUMBER = 1;
   private String address_;
   public static final int PREFIX_FIELD_NUMBER = 2;
   private String prefix_;
   public static final int GATEWAY_FIELD_NUMBER = 3;
   private String gateway_;
   private static volatile Parser<Ipv6StaticConfig> PARSER;

   // Protobuf-lite dispatch for instance creation, schema info and parsing.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Ipv6StaticConfig();
         case NEW_BUILDER:
            return new Ipv6StaticConfig.Ipv6StaticConfigBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"address_", "prefix_", "gateway_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (Ipv6StaticConfig.class) {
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

   private Ipv6StaticConfig() {
      this.address_ = "";
      this.prefix_ = "";
      this.gateway_ = "";
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(Ipv6StaticConfig.class, DEFAULT_INSTANCE);
   }

   public static final class Ipv6StaticConfigBuilder extends GeneratedMessageLite.Builder<Ipv6StaticConfig, Ipv6StaticConfig.Ipv6StaticConfigBuilder> implements MessageLiteOrBuilder {
      private Ipv6StaticConfigBuilder() {
         super(Ipv6StaticConfig.DEFAULT_INSTANCE);
      }
   }
}
