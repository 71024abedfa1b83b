package version.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HardwareVariant extends GeneratedMessageLite<HardwareVariant, HardwareVariant.Builder> implements MessageLiteOrBuilder {
    public static final int HW_SW_VARIANT_EXTENDED_FIELD_NUMBER = 2;
    public static final int HW_SW_VARIANT_FIELD_NUMBER = 1;
    private static final HardwareVariant DEFAULT_INSTANCE;
    private static volatile Parser<HardwareVariant> PARSER;
    private Object type_;
    private int typeCase_ = 0;

    public enum TypeCase {
        HW_SW_VARIANT(1),
        HW_SW_VARIANT_EXTENDED(2),
        TYPE_NOT_SET(0);
        
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        public static TypeCase forNumber(int value) {
            if (value == 0) {
                return TYPE_NOT_SET;
            }
            if (value == 1) {
                return HW_SW_VARIANT;
            }
            if (value != 2) {
                return null;
            }
            return HW_SW_VARIANT_EXTENDED;
        }
    }

    private HardwareVariant() {
    }

    public static HardwareVariant getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HardwareVariant();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003f\u0000\u0002\u003f\u0000", new Object[]{"type_", "typeCase_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HardwareVariant> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (HardwareVariant.class) {
                        Parser<HardwareVariant> tmpPARSER2 = PARSER;
                        tmpPARSER = tmpPARSER2;
                        if (tmpPARSER2 == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<HardwareVariant> parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            tmpPARSER = parser;
                            PARSER = parser;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    public boolean hasHwSwVariantExtended() {
        return this.typeCase_ == 2;
    }

    public HardwareSoftwareVariant getHwSwVariant() {
        if (this.typeCase_ != 1) {
            return HardwareSoftwareVariant.HARDWARE_SOFTWARE_VARIANT_INVALID;
        }
        HardwareSoftwareVariant result = HardwareSoftwareVariant.forNumber(((Integer) this.type_).intValue());
        if (result == null) {
            result = HardwareSoftwareVariant.UNRECOGNIZED;
        }
        return result;
    }

    public ExtendedVariant getHwSwVariantExtended() {
        if (this.typeCase_ != 2) {
            return ExtendedVariant.HARDWARE_SOFTWARE_VARIANT_EXTENDED_INVALID;
        }
        ExtendedVariant result = ExtendedVariant.forNumber(((Integer) this.type_).intValue());
        if (result == null) {
            result = ExtendedVariant.UNRECOGNIZED;
        }
        return result;
    }

    static {
        HardwareVariant defaultInstance = new HardwareVariant();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HardwareVariant.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HardwareVariant, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HardwareVariant.DEFAULT_INSTANCE);
        }
    }
}
