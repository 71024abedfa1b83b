package ipconfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Ipv4Configuration extends GeneratedMessageLite<Ipv4Configuration, Ipv4Configuration.Ipv4ConfigurationBuilder> implements MessageLiteOrBuilder {
   private static final Ipv4Configuration DEFAULT_INSTANCE = new Ipv4Configuration();
   public static final int IP_METHOD_FIELD_NUMBER = 1;
   private int ipMethod_;
   public static final int IP_ADDRESSES_FIELD_NUMBER = 2;
   private Internal.ProtobufList<Ipv4StaticConfig> ipAddresses_;
   public static final int DNS_ADDRESSES_FIELD_NUMBER = 3;
   private Internal.ProtobufList<String> dnsAddresses_;
   private static volatile Parser<Ipv4Configuration> PARSER;

   // Protobuf-lite dispatch for instance creation, schema info and parsing.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Ipv4Configuration();
         case NEW_BUILDER:
            return new Ipv4Configuration.Ipv4ConfigurationBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"ipMethod_", "ipAddresses_", Ipv4StaticConfig.class, "dnsAddresses_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0004\u0002\u001b\u0003\u021a";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (Ipv4Configuration.class) {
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

   private Ipv4Configuration() {
      this.ipAddresses_ = emptyProtobufList();
      this.dnsAddresses_ = emptyProtobufList();
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(Ipv4Configuration.class, DEFAULT_INSTANCE);
   }

   public static final class Ipv4ConfigurationBuilder extends GeneratedMessageLite.Builder<Ipv4Configuration, Ipv4Configuration.Ipv4ConfigurationBuilder> implements MessageLiteOrBuilder {
      private Ipv4ConfigurationBuilder() {
         super(Ipv4Configuration.DEFAULT_INSTANCE);
      }
   }
}
