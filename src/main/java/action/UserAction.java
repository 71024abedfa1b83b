package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserAction extends GeneratedMessageLite<UserAction, UserAction.Builder> implements MessageLiteOrBuilder {
   // Which action is set; 0 means none.
   private int typeCase_ = 0;
   private Object type_;
   public static final int MOVE_LOCATION_FIELD_NUMBER = 1;
   public static final int ADD_CUSTOMER_ANONYMIZEDUSER_ID_FIELD_NUMBER = 2;
   public static final int ADD_CUSTOMER_PROCESS_TYPE_ID_FIELD_NUMBER = 3;
   public static final int ADD_CUSTOMER_PROCESS_TRACE_ID_FIELD_NUMBER = 4;
   public static final int BARCODE_ANONYMISATION_FIELD_NUMBER = 5;
   private static final UserAction DEFAULT_INSTANCE = new UserAction();
   private static volatile Parser<UserAction> PARSER;

   private UserAction() {
   }

   public UserAction.TypeCase getTypeCase() {
      return UserAction.TypeCase.forNumber(this.typeCase_);
   }

   public boolean hasBarcodeAnonymisation() {
      return this.typeCase_ == 5;
   }

   public UserAction.BarcodeAnonymisation getBarcodeAnonymisation() {
      return this.typeCase_ == 5 ? (UserAction.BarcodeAnonymisation)this.type_ : UserAction.BarcodeAnonymisation.getDefaultInstance();
   }

   public MoveLocation getMoveLocation() {
      return this.typeCase_ == 1 ? (MoveLocation)this.type_ : MoveLocation.getDefaultInstance();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new UserAction();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"type_", "typeCase_", MoveLocation.class, UserAction.AddCustomerAnonymisedUserId.class, UserAction.AddCustomerProcessTypeId.class, UserAction.AddCustomerProcessTraceId.class, UserAction.BarcodeAnonymisation.class};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(UserAction.class) {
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

   public static UserAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(UserAction.class, DEFAULT_INSTANCE);
   }

   public static final class AddCustomerProcessTraceId extends GeneratedMessageLite<UserAction.AddCustomerProcessTraceId, UserAction.AddCustomerProcessTraceId.Builder> implements MessageLiteOrBuilder {
      private static final UserAction.AddCustomerProcessTraceId DEFAULT_INSTANCE = new UserAction.AddCustomerProcessTraceId();
      private static volatile Parser<UserAction.AddCustomerProcessTraceId> PARSER;

      private AddCustomerProcessTraceId() {
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new UserAction.AddCustomerProcessTraceId();
            case NEW_BUILDER:
               return new UserAction.AddCustomerProcessTraceId.Builder();
            case BUILD_MESSAGE_INFO:
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized(UserAction.AddCustomerProcessTraceId.class) {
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

      static {
         GeneratedMessageLite.registerDefaultInstance(UserAction.AddCustomerProcessTraceId.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<UserAction.AddCustomerProcessTraceId, UserAction.AddCustomerProcessTraceId.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(UserAction.AddCustomerProcessTraceId.DEFAULT_INSTANCE);
         }
      }
   }

   public static final class AddCustomerProcessTypeId extends GeneratedMessageLite<UserAction.AddCustomerProcessTypeId, UserAction.AddCustomerProcessTypeId.Builder> implements MessageLiteOrBuilder {
      private static final UserAction.AddCustomerProcessTypeId DEFAULT_INSTANCE = new UserAction.AddCustomerProcessTypeId();
      private static volatile Parser<UserAction.AddCustomerProcessTypeId> PARSER;

      private AddCustomerProcessTypeId() {
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new UserAction.AddCustomerProcessTypeId();
            case NEW_BUILDER:
               return new UserAction.AddCustomerProcessTypeId.Builder();
            case BUILD_MESSAGE_INFO:
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized(UserAction.AddCustomerProcessTypeId.class) {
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

      static {
         GeneratedMessageLite.registerDefaultInstance(UserAction.AddCustomerProcessTypeId.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<UserAction.AddCustomerProcessTypeId, UserAction.AddCustomerProcessTypeId.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(UserAction.AddCustomerProcessTypeId.DEFAULT_INSTANCE);
         }
      }
   }

   public static final class AddCustomerAnonymisedUserId extends GeneratedMessageLite<UserAction.AddCustomerAnonymisedUserId, UserAction.AddCustomerAnonymisedUserId.Builder> implements MessageLiteOrBuilder {
      private static final UserAction.AddCustomerAnonymisedUserId DEFAULT_INSTANCE = new UserAction.AddCustomerAnonymisedUserId();
      private static volatile Parser<UserAction.AddCustomerAnonymisedUserId> PARSER;

      private AddCustomerAnonymisedUserId() {
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new UserAction.AddCustomerAnonymisedUserId();
            case NEW_BUILDER:
               return new UserAction.AddCustomerAnonymisedUserId.Builder();
            case BUILD_MESSAGE_INFO:
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized(UserAction.AddCustomerAnonymisedUserId.class) {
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

      static {
         GeneratedMessageLite.registerDefaultInstance(UserAction.AddCustomerAnonymisedUserId.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<UserAction.AddCustomerAnonymisedUserId, UserAction.AddCustomerAnonymisedUserId.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(UserAction.AddCustomerAnonymisedUserId.DEFAULT_INSTANCE);
         }
      }
   }

   public static final class MoveLocation extends GeneratedMessageLite<UserAction.MoveLocation, UserAction.MoveLocation.Builder> implements MessageLiteOrBuilder {
      public static final int USE_BARCODE_VALUE_FIELD_NUMBER = 1;
      public static final int LOCATION_ID_FIELD_NUMBER = 2;
      private boolean useBarcodeValue_;
      private String locationId_ = "";
      private static final UserAction.MoveLocation DEFAULT_INSTANCE = new UserAction.MoveLocation();
      private static volatile Parser<UserAction.MoveLocation> PARSER;

      private MoveLocation() {
      }

      public boolean getUseBarcodeValue() {
         return this.useBarcodeValue_;
      }

      public String getLocationId() {
         return this.locationId_;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new UserAction.MoveLocation();
            case NEW_BUILDER:
               return new UserAction.MoveLocation.Builder();
            case BUILD_MESSAGE_INFO:
               Object[] objects = new Object[]{"useBarcodeValue_", "locationId_"};
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208", objects);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized(UserAction.MoveLocation.class) {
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

      public static UserAction.MoveLocation getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      static {
         GeneratedMessageLite.registerDefaultInstance(UserAction.MoveLocation.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<UserAction.MoveLocation, UserAction.MoveLocation.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(UserAction.MoveLocation.DEFAULT_INSTANCE);
         }
      }
   }

   public static enum TypeCase {
      MOVE_LOCATION(1),
      ADD_CUSTOMER_ANONYMIZEDUSER_ID(2),
      ADD_CUSTOMER_PROCESS_TYPE_ID(3),
      ADD_CUSTOMER_PROCESS_TRACE_ID(4),
      BARCODE_ANONYMISATION(5),
      TYPE_NOT_SET(0);

      private final int value;

      private TypeCase(int value) {
         this.value = value;
      }

      public static UserAction.TypeCase forNumber(int value) {
         switch(value) {
            case 0:
               return TYPE_NOT_SET;
            case 1:
               return MOVE_LOCATION;
            case 2:
               return ADD_CUSTOMER_ANONYMIZEDUSER_ID;
            case 3:
               return ADD_CUSTOMER_PROCESS_TYPE_ID;
            case 4:
               return ADD_CUSTOMER_PROCESS_TRACE_ID;
            case 5:
               return BARCODE_ANONYMISATION;
            default:
               return null;
         }
      }
   }

   public static final class BarcodeAnonymisation extends GeneratedMessageLite<UserAction.BarcodeAnonymisation, UserAction.BarcodeAnonymisation.Builder> implements MessageLiteOrBuilder {
      private int typeCase_ = 0;
      private Object type_;
      public static final int ANONYMISED_FIELD_NUMBER = 1;
      public static final int ORIGINAL_FIELD_NUMBER = 2;
      private static final UserAction.BarcodeAnonymisation DEFAULT_INSTANCE = new UserAction.BarcodeAnonymisation();
      private static volatile Parser<UserAction.BarcodeAnonymisation> PARSER;

      private BarcodeAnonymisation() {
      }

      public boolean hasAnonymised() {
         return this.typeCase_ == 1;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new UserAction.BarcodeAnonymisation();
            case NEW_BUILDER:
               return new UserAction.BarcodeAnonymisation.Builder();
            case BUILD_MESSAGE_INFO:
               Object[] objects = new Object[]{"type_", "typeCase_", UserAction.AnonymisedValue.class, UserAction.OriginalValue.class};
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000", objects);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized(UserAction.BarcodeAnonymisation.class) {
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

      public static UserAction.BarcodeAnonymisation getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      static {
         GeneratedMessageLite.registerDefaultInstance(UserAction.BarcodeAnonymisation.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<UserAction.BarcodeAnonymisation, UserAction.BarcodeAnonymisation.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(UserAction.BarcodeAnonymisation.DEFAULT_INSTANCE);
         }
      }
   }

   public static final class OriginalValue extends GeneratedMessageLite<UserAction.OriginalValue, UserAction.OriginalValue.Builder> implements MessageLiteOrBuilder {
      private static final UserAction.OriginalValue DEFAULT_INSTANCE = new UserAction.OriginalValue();
      private static volatile Parser<UserAction.OriginalValue> PARSER;

      private OriginalValue() {
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new UserAction.OriginalValue();
            case NEW_BUILDER:
               return new UserAction.OriginalValue.Builder();
            case BUILD_MESSAGE_INFO:
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized(UserAction.OriginalValue.class) {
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

      static {
         GeneratedMessageLite.registerDefaultInstance(UserAction.OriginalValue.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<UserAction.OriginalValue, UserAction.OriginalValue.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(UserAction.OriginalValue.DEFAULT_INSTANCE);
         }
      }
   }

   public static final class AnonymisedValue extends GeneratedMessageLite<UserAction.AnonymisedValue, UserAction.AnonymisedValue.Builder> implements MessageLiteOrBuilder {
      private static final UserAction.AnonymisedValue DEFAULT_INSTANCE = new UserAction.AnonymisedValue();
      private static volatile Parser<UserAction.AnonymisedValue> PARSER;

      private AnonymisedValue() {
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new UserAction.AnonymisedValue();
            case NEW_BUILDER:
               return new UserAction.AnonymisedValue.Builder();
            case BUILD_MESSAGE_INFO:
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized(UserAction.AnonymisedValue.class) {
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

      static {
         GeneratedMessageLite.registerDefaultInstance(UserAction.AnonymisedValue.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<UserAction.AnonymisedValue, UserAction.AnonymisedValue.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(UserAction.AnonymisedValue.DEFAULT_INSTANCE);
         }
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<UserAction, UserAction.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(UserAction.DEFAULT_INSTANCE);
      }
   }
}
