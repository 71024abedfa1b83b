package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class UrlPrefixConfig extends GeneratedMessageLite<UrlPrefixConfig, UrlPrefixConfig.Builder> implements MessageLiteOrBuilder {
   public static final int ACCEPTABLE_URL_PREFIXES_FIELD_NUMBER = 1;
   private Internal.ProtobufList<String> acceptableUrlPrefixes_;
   private static final UrlPrefixConfig DEFAULT_INSTANCE = new UrlPrefixConfig();
   private static volatile Parser<UrlPrefixConfig> PARSER;

   private UrlPrefixConfig() {
      this.acceptableUrlPrefixes_ = GeneratedMessageLite.emptyProtobufList();
   }

   public List<String> getAcceptableUrlPrefixesList() {
      return this.acceptableUrlPrefixes_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new UrlPrefixConfig();
         case NEW_BUILDER:
            return new UrlPrefixConfig.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"acceptableUrlPrefixes_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(UrlPrefixConfig.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

   public static UrlPrefixConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(UrlPrefixConfig.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<UrlPrefixConfig, UrlPrefixConfig.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(UrlPrefixConfig.DEFAULT_INSTANCE);
      }
   }
}
