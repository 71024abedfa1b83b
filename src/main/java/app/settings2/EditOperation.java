package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EditOperation extends GeneratedMessageLite<EditOperation, EditOperation.EditOperationBuilder> implements MessageLiteOrBuilder {
   public static final int APPEND_FIELD_NUMBER = 1;
   public static final int PREPEND_FIELD_NUMBER = 2;
   public static final int INSERT_FIELD_NUMBER = 3;
   public static final int REPLACE_RANGE_FIELD_NUMBER = 4;
   public static final int REPLACE_REGEX_FIELD_NUMBER = 5;
   public static final int APPEND_HID_FIELD_NUMBER = 6;
   public static final int PREPEND_HID_FIELD_NUMBER = 7;
   public static final int INSERT_HID_FIELD_NUMBER = 8;
   public static final int REPLACE_RANGE_HID_FIELD_NUMBER = 9;
   public static final int REPLACE_REGEX_HID_FIELD_NUMBER = 10;
   public static final int INSERT_BEFORE_FIELD_NUMBER = 11;
   public static final int INSERT_AFTER_FIELD_NUMBER = 12;
   public static final int REPLACE_ALL_BEFORE_FIELD_NUMBER = 13;
   public static final int REPLACE_ALL_AFTER_FIELD_NUMBER = 14;
   public static final int REPLACE_TEXT_FIELD_NUMBER = 15;
   public static final int DELETE_RANGE_FIELD_NUMBER = 16;
   public static final int DELETE_REGEX_FIELD_NUMBER = 17;
   public static final int DELETE_ALL_BEFORE_FIELD_NUMBER = 18;
   public static final int DELETE_ALL_AFTER_FIELD_NUMBER = 19;
   public static final int DELETE_TEXT_FIELD_NUMBER = 20;
   public static final int INSERT_V2_FIELD_NUMBER = 21;
   // Field number of the oneof member held in type_, 0 when none is set.
   private int typeCase_ = 0;
   private Object type_;
   private static final EditOperation DEFAULT_INSTANCE;
   private static volatile Parser<EditOperation> PARSER;

   private void setAppend(TextAction value) { value.getClass(); this.typeCase_ = 1; this.type_ = value; }
   public static EditOperationBuilder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
   private EditOperation() {
   }

   public TextAction getAppend() {
      TextAction result;
      if (this.typeCase_ == 1) {
         result = (TextAction)this.type_;
      } else {
         result = TextAction.getDefaultInstance();
      }

      return result;
   }

   public Prepend getPrepend() {
      Prepend result;
      if (this.typeCase_ == 2) {
         result = (Prepend)this.type_;
      } else {
         result = Prepend.getDefaultInstance();
      }

      return result;
   }

   public TextAtPosition getInsert() {
      TextAtPosition result;
      if (this.typeCase_ == 3) {
         result = (TextAtPosition)this.type_;
      } else {
         result = TextAtPosition.getDefaultInstance();
      }

      return result;
   }

   public TextReplacement getReplaceRange() {
      TextReplacement result;
      if (this.typeCase_ == 4) {
         result = (TextReplacement)this.type_;
      } else {
         result = TextReplacement.getDefaultInstance();
      }

      return result;
   }

   public ReplaceTextCommand getReplaceRegex() {
      ReplaceTextCommand result;
      if (this.typeCase_ == 5) {
         result = (ReplaceTextCommand)this.type_;
      } else {
         result = ReplaceTextCommand.getDefaultInstance();
      }

      return result;
   }

   public InsertBefore getInsertBefore() {
      InsertBefore result;
      if (this.typeCase_ == 11) {
         result = (InsertBefore)this.type_;
      } else {
         result = InsertBefore.getDefaultInstance();
      }

      return result;
   }

   public InsertAfter getInsertAfter() {
      InsertAfter result;
      if (this.typeCase_ == 12) {
         result = (InsertAfter)this.type_;
      } else {
         result = InsertAfter.getDefaultInstance();
      }

      return result;
   }

   public SearchCommand getReplaceAllBefore() {
      SearchCommand result;
      if (this.typeCase_ == 13) {
         result = (SearchCommand)this.type_;
      } else {
         result = SearchCommand.getDefaultInstance();
      }

      return result;
   }

   public ReplaceAllAfter getReplaceAllAfter() {
      ReplaceAllAfter result;
      if (this.typeCase_ == 14) {
         result = (ReplaceAllAfter)this.type_;
      } else {
         result = ReplaceAllAfter.getDefaultInstance();
      }

      return result;
   }

   public DataMatchRule getReplaceText() {
      DataMatchRule result;
      if (this.typeCase_ == 15) {
         result = (DataMatchRule)this.type_;
      } else {
         result = DataMatchRule.getDefaultInstance();
      }

      return result;
   }

   public PositionRange getDeleteRange() {
      PositionRange result;
      if (this.typeCase_ == 16) {
         result = (PositionRange)this.type_;
      } else {
         result = PositionRange.getDefaultInstance();
      }

      return result;
   }

   public MatchRule getDeleteRegex() {
      MatchRule result;
      if (this.typeCase_ == 17) {
         result = (MatchRule)this.type_;
      } else {
         result = MatchRule.getDefaultInstance();
      }

      return result;
   }

   public TextBeforeLast getDeleteAllBefore() {
      TextBeforeLast result;
      if (this.typeCase_ == 18) {
         result = (TextBeforeLast)this.type_;
      } else {
         result = TextBeforeLast.getDefaultInstance();
      }

      return result;
   }

   public TextAfterLast getDeleteAllAfter() {
      TextAfterLast result;
      if (this.typeCase_ == 19) {
         result = (TextAfterLast)this.type_;
      } else {
         result = TextAfterLast.getDefaultInstance();
      }

      return result;
   }

   public TextMatchAction getDeleteText() {
      TextMatchAction result;
      if (this.typeCase_ == 20) {
         result = (TextMatchAction)this.type_;
      } else {
         result = TextMatchAction.getDefaultInstance();
      }

      return result;
   }

   public TypeCase getTypeCase() {
      return EditOperation.TypeCase.forNumber(this.typeCase_);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new EditOperation();
      case NEW_BUILDER:
         return new EditOperation.EditOperationBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"type_", "typeCase_", TextAction.class, Prepend.class, TextAtPosition.class, TextReplacement.class, ReplaceTextCommand.class, HidKeyCombinationAction.class, PrependHid.class, InsertHid.class, KeyRemap.class, KeyMatchRule.class, InsertBefore.class, InsertAfter.class, SearchCommand.class, ReplaceAllAfter.class, DataMatchRule.class, PositionRange.class, MatchRule.class, TextBeforeLast.class, TextAfterLast.class, TextMatchAction.class, InsertV2.class};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0015\u0001\u0000\u0001\u0015\u0015\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0011\u003c\u0000\u0012\u003c\u0000\u0013\u003c\u0000\u0014\u003c\u0000\u0015\u003c\u0000", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily creates the shared parser with double-checked locking.
         Parser<EditOperation> parser = PARSER;
         if (parser == null) {
            synchronized (EditOperation.class) {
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

   public static EditOperation getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      EditOperation defaultInstance = new EditOperation();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(EditOperation.class, defaultInstance);
   }

   public static enum TypeCase {
      APPEND(1),
      PREPEND(2),
      INSERT(3),
      REPLACE_RANGE(4),
      REPLACE_REGEX(5),
      APPEND_HID(6),
      PREPEND_HID(7),
      INSERT_HID(8),
      REPLACE_RANGE_HID(9),
      REPLACE_REGEX_HID(10),
      INSERT_BEFORE(11),
      INSERT_AFTER(12),
      REPLACE_ALL_BEFORE(13),
      REPLACE_ALL_AFTER(14),
      REPLACE_TEXT(15),
      DELETE_RANGE(16),
      DELETE_REGEX(17),
      DELETE_ALL_BEFORE(18),
      DELETE_ALL_AFTER(19),
      DELETE_TEXT(20),
      INSERT_V2(21),
      TYPE_NOT_SET(0);

      private final int value;

      private TypeCase(int value) {
         this.value = value;
      }

      public static EditOperation.TypeCase forNumber(int number) {
         switch(number) {
         case 0:
            return TYPE_NOT_SET;
         case 1:
            return APPEND;
         case 2:
            return PREPEND;
         case 3:
            return INSERT;
         case 4:
            return REPLACE_RANGE;
         case 5:
            return REPLACE_REGEX;
         case 6:
            return APPEND_HID;
         case 7:
            return PREPEND_HID;
         case 8:
            return INSERT_HID;
         case 9:
            return REPLACE_RANGE_HID;
         case 10:
            return REPLACE_REGEX_HID;
         case 11:
            return INSERT_BEFORE;
         case 12:
            return INSERT_AFTER;
         case 13:
            return REPLACE_ALL_BEFORE;
         case 14:
            return REPLACE_ALL_AFTER;
         case 15:
            return REPLACE_TEXT;
         case 16:
            return DELETE_RANGE;
         case 17:
            return DELETE_REGEX;
         case 18:
            return DELETE_ALL_BEFORE;
         case 19:
            return DELETE_ALL_AFTER;
         case 20:
            return DELETE_TEXT;
         case 21:
            return INSERT_V2;
         default:
            return null;
         }
      }
   }

   public static final class EditOperationBuilder extends GeneratedMessageLite.Builder<EditOperation, EditOperation.EditOperationBuilder> implements MessageLiteOrBuilder {
      private EditOperationBuilder() {
         super(EditOperation.DEFAULT_INSTANCE);
      }
      public EditOperationBuilder setAppend(TextAction value) { copyOnWrite(); instance.setAppend(value); return this; }
   }
}
