package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InsertAfter extends GeneratedMessageLite<InsertAfter, InsertAfter.InsertAfterBuilder> implements MessageLiteOrBuilder {
   public static final int DATA_FIELD_NUMBER = 1;
   private Action2 data_;
   public static final int MATCH_FIELD_NUMBER = 2;
   private String match_ = "";
   private static final InsertAfter DEFAULT_INSTANCE;
   private static volatile Parser<InsertAfter> PARSER;

   private InsertAfter() {
   }

   public Action2 getData() {
      Action2 data;
      if (this.data_ == null) {
         data = Action2.getDefaultInstance();
      } else {
         data = this.data_;
      }

      return data;
   }

   public String getMatch() {
      return this.match_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new InsertAfter();
      case NEW_BUILDER:
         return new InsertAfter.InsertAfterBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"data_", "match_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<InsertAfter> parser = PARSER;
         if (parser == null) {
            synchronized (InsertAfter.class) {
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

   public static InsertAfter getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      InsertAfter defaultInstance = new InsertAfter();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(InsertAfter.class, defaultInstance);
   }

   public static final class InsertAfterBuilder extends GeneratedMessageLite.Builder<InsertAfter, InsertAfter.InsertAfterBuilder> implements MessageLiteOrBuilder {
      private InsertAfterBuilder() {
         super(InsertAfter.DEFAULT_INSTANCE);
      }
   }
}
