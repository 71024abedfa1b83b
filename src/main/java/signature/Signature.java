package signature;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class Signature extends GeneratedMessageLite<Signature, Signature.SignatureBuilder> implements MessageLiteOrBuilder {
   private static final Signature DEFAULT_INSTANCE = new Signature();
   public static final int ALGORITHM_FIELD_NUMBER = 1;
   private int algorithm_;
   public static final int AUTHOR_FIELD_NUMBER = 2;
   private String author_;
   public static final int SCOPE_FIELD_NUMBER = 3;
   private int scope_;
   public static final int MESSAGE_FIELD_NUMBER = 4;
   private String message_;
   public static final int CREATED_FIELD_NUMBER = 5;
   private Timestamp created_;
   public static final int EXPIRES_FIELD_NUMBER = 6;
   private Timestamp expires_;
   public static final int VALUE_FIELD_NUMBER = 7;
   private ByteString value_;
   private static volatile Parser<Signature> PARSER;

   // Protobuf-lite dispatch for instance creation, schema info and parsing.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Signature();
         case NEW_BUILDER:
            return new Signature.SignatureBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"algorithm_", "author_", "scope_", "message_", "created_", "expires_", "value_"};
            String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0009\u0006\u0009\u0007\n";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (Signature.class) {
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

   private Signature() {
      this.author_ = "";
      this.message_ = "";
      this.value_ = ByteString.EMPTY;
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(Signature.class, DEFAULT_INSTANCE);
   }

   public static final class SignatureBuilder extends GeneratedMessageLite.Builder<Signature, Signature.SignatureBuilder> implements MessageLiteOrBuilder {
      private SignatureBuilder() {
         super(Signature.DEFAULT_INSTANCE);
      }
   }
}
