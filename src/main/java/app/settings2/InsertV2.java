package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InsertV2 extends GeneratedMessageLite<InsertV2, InsertV2.InsertV2Builder> implements MessageLiteOrBuilder {
   public static final int DATA_FIELD_NUMBER = 1;
   private Action2 data_;
   public static final int POSITION_FIELD_NUMBER = 2;
   private int position_;
   private static final InsertV2 DEFAULT_INSTANCE;
   private static volatile Parser<InsertV2> PARSER;

   private InsertV2() {
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new InsertV2();
      case NEW_BUILDER:
         return new InsertV2.InsertV2Builder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"data_", "position_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<InsertV2> parser = PARSER;
         if (parser == null) {
            synchronized (InsertV2.class) {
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

   static {
      InsertV2 defaultInstance = new InsertV2();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(InsertV2.class, defaultInstance);
   }

   public static final class InsertV2Builder extends GeneratedMessageLite.Builder<InsertV2, InsertV2.InsertV2Builder> implements MessageLiteOrBuilder {
      private InsertV2Builder() {
         super(InsertV2.DEFAULT_INSTANCE);
      }
   }
}
