package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PrependHid extends GeneratedMessageLite<PrependHid, PrependHid.PrependHidBuilder> implements MessageLiteOrBuilder {
   public static final int HID_KEY_COMBINATION_FIELD_NUMBER = 1;
   private HidReportList hidKeyCombination_;
   private static final PrependHid DEFAULT_INSTANCE;
   private static volatile Parser<PrependHid> PARSER;

   private PrependHid() {
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new PrependHid();
      case NEW_BUILDER:
         return new PrependHid.PrependHidBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"hidKeyCombination_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<PrependHid> parser = PARSER;
         if (parser == null) {
            synchronized (PrependHid.class) {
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
      PrependHid defaultInstance = new PrependHid();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PrependHid.class, defaultInstance);
   }

   public static final class PrependHidBuilder extends GeneratedMessageLite.Builder<PrependHid, PrependHid.PrependHidBuilder> implements MessageLiteOrBuilder {
      private PrependHidBuilder() {
         super(PrependHid.DEFAULT_INSTANCE);
      }
   }
}
