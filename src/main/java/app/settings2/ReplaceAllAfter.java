package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReplaceAllAfter extends GeneratedMessageLite<ReplaceAllAfter, ReplaceAllAfter.ReplaceAllAfterBuilder> implements MessageLiteOrBuilder {
   public static final int DATA_FIELD_NUMBER = 1;
   private Action2 data_;
   public static final int MATCH_FIELD_NUMBER = 2;
   private String match_ = "";
   public static final int AFTER_LAST_FIELD_NUMBER = 3;
   private boolean afterLast_;
   private static final ReplaceAllAfter DEFAULT_INSTANCE;
   private static volatile Parser<ReplaceAllAfter> PARSER;

   private ReplaceAllAfter() {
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

   public boolean getAfterLast() {
      return this.afterLast_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new ReplaceAllAfter();
      case NEW_BUILDER:
         return new ReplaceAllAfter.ReplaceAllAfterBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"data_", "match_", "afterLast_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0007", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<ReplaceAllAfter> parser = PARSER;
         if (parser == null) {
            synchronized (ReplaceAllAfter.class) {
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

   public static ReplaceAllAfter getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      ReplaceAllAfter defaultInstance = new ReplaceAllAfter();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ReplaceAllAfter.class, defaultInstance);
   }

   public static final class ReplaceAllAfterBuilder extends GeneratedMessageLite.Builder<ReplaceAllAfter, ReplaceAllAfter.ReplaceAllAfterBuilder> implements MessageLiteOrBuilder {
      private ReplaceAllAfterBuilder() {
         super(ReplaceAllAfter.DEFAULT_INSTANCE);
      }
   }
}
