package ipconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Ipv6Configuration extends GeneratedMessageLite<Ipv6Configuration, Ipv6Configuration.Ipv6ConfigurationBuilder> implements MessageLiteOrBuilder {
   private static final Ipv6Configuration DEFAULT_INSTANCE = new Ipv6Configuration();
   public static final int IP_METHOD_FIELD_NUMBER = 1;
   private int ipMethod_;
   public static final int IP_ADDRESSES_FIELD_NUMBER = 2;
   private Internal.ProtobufList<Ipv6StaticConfig> ipAddresses_;
   public static final int DNS_ADDRESSES_FIELD_NUMBER = 3;
   private Internal.ProtobufList<String> dnsAddresses_;
   private static volatile Parser<Ipv6Configuration> PARSER;

   // Protobuf-lite dispatch for instance creation, schema info and parsing.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Ipv6Configuration();
         case NEW_BUILDER:
            return new Ipv6Configuration.Ipv6ConfigurationBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"ipMethod_", "ipAddresses_", Ipv6StaticConfig.class, "dnsAddresses_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0004\u0002\u001b\u0003\u021a";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (Ipv6Configuration.class) {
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

   private Ipv6Configuration() {
      this.ipAddresses_ = emptyProtobufList();
      this.dnsAddresses_ = emptyProtobufList();
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(Ipv6Configuration.class, DEFAULT_INSTANCE);
   }

   public static final class Ipv6ConfigurationBuilder extends GeneratedMessageLite.Builder<Ipv6Configuration, Ipv6Configuration.Ipv6ConfigurationBuilder> implements MessageLiteOrBuilder {
      private Ipv6ConfigurationBuilder() {
         super(Ipv6Configuration.DEFAULT_INSTANCE);
      }
   }
}
