package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InsertHid extends GeneratedMessageLite<InsertHid, InsertHid.InsertHidBuilder> implements MessageLiteOrBuilder {
   public static final int HID_KEY_COMBINATION_FIELD_NUMBER = 1;
   private HidReportList hidKeyCombination_;
   public static final int POSITION_FIELD_NUMBER = 2;
   private int position_;
   private static final InsertHid DEFAULT_INSTANCE;
   private static volatile Parser<InsertHid> PARSER;

   private InsertHid() {
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new InsertHid();
      case NEW_BUILDER:
         return new InsertHid.InsertHidBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"hidKeyCombination_", "position_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<InsertHid> parser = PARSER;
         if (parser == null) {
            synchronized (InsertHid.class) {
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
      InsertHid defaultInstance = new InsertHid();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(InsertHid.class, defaultInstance);
   }

   public static final class InsertHidBuilder extends GeneratedMessageLite.Builder<InsertHid, InsertHid.InsertHidBuilder> implements MessageLiteOrBuilder {
      private InsertHidBuilder() {
         super(InsertHid.DEFAULT_INSTANCE);
      }
   }
}
