package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Condition2 extends GeneratedMessageLite<Condition2, Condition2.Builder> implements MessageLiteOrBuilder {
    public static final int BARCODE_INDEX_IS_IN_RANGE_FIELD_NUMBER = 12;
    public static final int BARCODE_IS_AT_INDEX_FIELD_NUMBER = 11;
    public static final int BUTTON_ID_IS_ONE_OF_FIELD_NUMBER = 8;
    public static final int CODE_ID_IS_NOT_ONE_OF_FIELD_NUMBER = 6;
    public static final int CODE_ID_IS_ONE_OF_FIELD_NUMBER = 5;
    private static final Condition2 DEFAULT_INSTANCE;
    public static final int DATA_CONTAINS_AT_POSITION_FIELD_NUMBER = 10;
    public static final int DATA_CONTAINS_FIELD_NUMBER = 2;
    public static final int DATA_EQUALS_FIELD_NUMBER = 1;
    public static final int DATA_LENGTH_EQUALS_FIELD_NUMBER = 4;
    public static final int DATA_LENGTH_IN_RANGE_FIELD_NUMBER = 9;
    public static final int DATA_MATCHES_FIELD_NUMBER = 3;
    public static final int DATA_STARTS_WITH_FIELD_NUMBER = 13;
    public static final int DATA_STARTS_WITH_ONE_OF_FIELD_NUMBER = 14;
    public static final int NEGATE_FIELD_NUMBER = 7;
    private static volatile Parser<Condition2> PARSER;
    private boolean negate_;
    private Object type_;
    private int typeCase_;

    public static final class Builder extends GeneratedMessageLite.Builder<Condition2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setDataEquals(String value) { copyOnWrite(); instance.setDataEquals(value); return this; }
        public Builder setNegate(boolean value) { copyOnWrite(); instance.setNegate(value); return this; }
    }


    private void setDataEquals(String value) { value.getClass(); this.typeCase_ = 1; this.type_ = value; }
    private void setNegate(boolean value) { this.negate_ = value; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private Condition2() {
        this.typeCase_ = 0;
    }

    public ConditionCase getConditionCase() {
        return ConditionCase.forNumber(this.typeCase_);
    }

    public ButtonIds getButtonIdIsOneOf() {
        return this.typeCase_ == 8 ? (ButtonIds) this.type_ : ButtonIds.getDefaultInstance();
    }

    public SymbologyList getCodeIdIsNotOneOf() {
        return this.typeCase_ == 6 ? (SymbologyList) this.type_ : SymbologyList.getDefaultInstance();
    }

    public SymbologyList getCodeIdIsOneOf() {
        return this.typeCase_ == 5 ? (SymbologyList) this.type_ : SymbologyList.getDefaultInstance();
    }

    public String getDataContains() {
        return this.typeCase_ == 2 ? (String) this.type_ : "";
    }

    public TextPosition getDataContainsAtPosition() {
        return this.typeCase_ == 10 ? (TextPosition) this.type_ : TextPosition.getDefaultInstance();
    }

    public String getDataEquals() {
        return this.typeCase_ == 1 ? (String) this.type_ : "";
    }

    public int getDataLengthEquals() {
        if (this.typeCase_ == 4) {
            return ((Integer) this.type_).intValue();
        }
        return 0;
    }

    public Comparison getDataLengthInRange() {
        return this.typeCase_ == 9 ? (Comparison) this.type_ : Comparison.getDefaultInstance();
    }

    public String getDataMatches() {
        return this.typeCase_ == 3 ? (String) this.type_ : "";
    }

    @Deprecated
    public String getDataStartsWith() {
        return this.typeCase_ == 13 ? (String) this.type_ : "";
    }

    public TextList getDataStartsWithOneOf() {
        return this.typeCase_ == 14 ? (TextList) this.type_ : TextList.getDefaultInstance();
    }

    public boolean getNegate() {
        return this.negate_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Condition2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"type_", "typeCase_", SymbologyList.class, SymbologyList.class, "negate_", ButtonIds.class, Comparison.class, TextPosition.class, Comparison.class, TextList.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0001\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u023b\u0000\u0002\u023b\u0000\u0003\u023b\u0000\u0004\u0037\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u0007\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u0037\u0000\u000c\u003c\u0000\r\u023b\u0000\u000e\u003c\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Condition2> parser = PARSER;
                if (parser == null) {
                    synchronized (Condition2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<Condition2> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new Condition2();
        GeneratedMessageLite.registerDefaultInstance(Condition2.class, DEFAULT_INSTANCE);
    }

    public enum ConditionCase {
        
        DATA_EQUALS(1),
        
        DATA_CONTAINS(2),
        
        DATA_MATCHES(3),
        
        DATA_LENGTH_EQUALS(4),
        CODE_ID_IS_ONE_OF(5),
        CODE_ID_IS_NOT_ONE_OF(6),
        BUTTON_ID_IS_ONE_OF(8),
        DATA_LENGTH_IN_RANGE(9),
        DATA_CONTAINS_AT_POSITION(10),
        BARCODE_IS_AT_INDEX(11),
        BARCODE_INDEX_IS_IN_RANGE(12),
        DATA_STARTS_WITH(13),
        DATA_STARTS_WITH_ONE_OF(14),
        TYPE_NOT_SET(0);

        private final int value;

        private ConditionCase(int i) {
            this.value = i;
        }

        public static ConditionCase forNumber(int i) {
            if (i == 0) {
                return TYPE_NOT_SET;
            }
            if (i == 13) {
                return DATA_STARTS_WITH;
            }
            switch (i) {
                case 1:
                    return DATA_EQUALS;
                case 2:
                    return DATA_CONTAINS;
                case 3:
                    return DATA_MATCHES;
                case 4:
                    return DATA_LENGTH_EQUALS;
                case 5:
                    return CODE_ID_IS_ONE_OF;
                case 6:
                    return CODE_ID_IS_NOT_ONE_OF;
                default:
                    switch (i) {
                        case 8:
                            return BUTTON_ID_IS_ONE_OF;
                        case 9:
                            return DATA_LENGTH_IN_RANGE;
                        case 10:
                            return DATA_CONTAINS_AT_POSITION;
                        case 11:
                            return BARCODE_IS_AT_INDEX;
                        case 12:
                            return BARCODE_INDEX_IS_IN_RANGE;
                        case 14:
                            return DATA_STARTS_WITH_ONE_OF;
                        default:
                            return null;
                    }
            }
        }
    }
}
