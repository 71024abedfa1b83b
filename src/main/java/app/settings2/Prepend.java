package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Prepend extends GeneratedMessageLite<Prepend, Prepend.PrependBuilder> implements MessageLiteOrBuilder {
   public static final int TEXT_FIELD_NUMBER = 1;
   private String text_ = "";
   public static final int DATA_FIELD_NUMBER = 2;
   private Action2 data_;
   private static final Prepend DEFAULT_INSTANCE;
   private static volatile Parser<Prepend> PARSER;

   private Prepend() {
   }

   public String getText() {
      return this.text_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new Prepend();
      case NEW_BUILDER:
         return new Prepend.PrependBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"text_", "data_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0009", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<Prepend> parser = PARSER;
         if (parser == null) {
            synchronized (Prepend.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static Prepend getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      Prepend defaultInstance = new Prepend();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Prepend.class, defaultInstance);
   }

   public static final class PrependBuilder extends GeneratedMessageLite.Builder<Prepend, Prepend.PrependBuilder> implements MessageLiteOrBuilder {
      private PrependBuilder() {
         super(Prepend.DEFAULT_INSTANCE);
      }
   }
}
