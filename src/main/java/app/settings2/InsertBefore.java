package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InsertBefore extends GeneratedMessageLite<InsertBefore, InsertBefore.InsertBeforeBuilder> implements MessageLiteOrBuilder {
   public static final int DATA_FIELD_NUMBER = 1;
   private Action2 data_;
   public static final int MATCH_FIELD_NUMBER = 2;
   private String match_ = "";
   private static final InsertBefore DEFAULT_INSTANCE;
   private static volatile Parser<InsertBefore> PARSER;

   private InsertBefore() {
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
         return new InsertBefore();
      case NEW_BUILDER:
         return new InsertBefore.InsertBeforeBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"data_", "match_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<InsertBefore> parser = PARSER;
         if (parser == null) {
            synchronized (InsertBefore.class) {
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

   public static InsertBefore getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      InsertBefore defaultInstance = new InsertBefore();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(InsertBefore.class, defaultInstance);
   }

   public static final class InsertBeforeBuilder extends GeneratedMessageLite.Builder<InsertBefore, InsertBefore.InsertBeforeBuilder> implements MessageLiteOrBuilder {
      private InsertBeforeBuilder() {
         super(InsertBefore.DEFAULT_INSTANCE);
      }
   }
}
