package barcode.settings;

import com.google.protobuf.MessageLiteOrBuilder;

public final class EanUpcOptions extends
        com.google.protobuf.GeneratedMessageLite<
                EanUpcOptions, EanUpcOptions.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private EanUpcOptions() {
    }

    public static final int EAN_8_FIELD_NUMBER = 1;
    private int ean8_;
    public static final int EAN_13_FIELD_NUMBER = 2;
    private int ean13_;
    public static final int UPC_E1_FIELD_NUMBER = 3;
    private int upcE1_;
    public static final int UPC_E_FIELD_NUMBER = 4;
    private int upcE_;
    public static final int UPC_A_FIELD_NUMBER = 5;
    private int upcA_;
    public static final int REDUCED_QUIET_ZONE_FIELD_NUMBER = 6;
    private int reducedQuietZone_;
    public static final int BOOKLAND_EAN_FIELD_NUMBER = 7;
    private int booklandEan_;
    public static final int BOOKLAND_ISBN_FORMAT_FIELD_NUMBER = 8;
    private int booklandIsbnFormat_;
    public static final int JAN_BOOK_SECOND_FIELD_NUMBER = 9;
    private int janBookSecond_;
    public static final int SUPPLEMENTAL_CONFIG_FIELD_NUMBER = 10;
    private SupplementalConfig supplementalConfig_;
    public static final int TRANSMIT_EAN_8_CHECK_DIGIT_FIELD_NUMBER = 11;
    private int transmitEan8CheckDigit_;
    public static final int TRANSMIT_EAN_13_CHECK_DIGIT_FIELD_NUMBER = 12;
    private int transmitEan13CheckDigit_;
    public static final int TRANSMIT_UPC_A_CHECK_DIGIT_FIELD_NUMBER = 13;
    private int transmitUpcACheckDigit_;
    public static final int CONVERT_UPC_E_TO_UPC_A_FIELD_NUMBER = 14;
    private int convertUpcEToUpcA_;
    public static final int EAN_8_ZERO_EXTEND_FIELD_NUMBER = 15;
    private int ean8ZeroExtend_;
    public static final int TRANSMIT_UPC_E1_CHECK_DIGIT_FIELD_NUMBER = 16;
    private int transmitUpcE1CheckDigit_;
    public static final int TRANSMIT_UPC_E_CHECK_DIGIT_FIELD_NUMBER = 17;
    private int transmitUpcECheckDigit_;
    public static final int CONVERT_UPC_E1_TO_UPC_A_FIELD_NUMBER = 18;
    private int convertUpcE1ToUpcA_;
    public static final int ISSN_EAN_FIELD_NUMBER = 19;
    private int issnEan_;
    public static final int UCC_COUPON_EXTENDED_CODE_FIELD_NUMBER = 20;
    private int uccCouponExtendedCode_;
    public static final int COUPON_REPORT_FIELD_NUMBER = 21;
    private int couponReport_;
    public static final int UPC_A_PREAMBLE_FIELD_NUMBER = 22;
    private int upcAPreamble_;
    public static final int UPC_E_PREAMBLE_FIELD_NUMBER = 23;
    private int upcEPreamble_;
    public static final int UPC_E1_PREAMBLE_FIELD_NUMBER = 24;
    private int upcE1Preamble_;

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EanUpcOptions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "ean8_",
                        "ean13_",
                        "upcE1_",
                        "upcE_",
                        "upcA_",
                        "reducedQuietZone_",
                        "booklandEan_",
                        "booklandIsbnFormat_",
                        "janBookSecond_",
                        "supplementalConfig_",
                        "transmitEan8CheckDigit_",
                        "transmitEan13CheckDigit_",
                        "transmitUpcACheckDigit_",
                        "convertUpcEToUpcA_",
                        "ean8ZeroExtend_",
                        "transmitUpcE1CheckDigit_",
                        "transmitUpcECheckDigit_",
                        "convertUpcE1ToUpcA_",
                        "issnEan_",
                        "uccCouponExtendedCode_",
                        "couponReport_",
                        "upcAPreamble_",
                        "upcEPreamble_",
                        "upcE1Preamble_",
                };
                String info = "\u0000\u0018\u0000\u0000\u0001\u0018\u0018\u0000\u0000\u0000\u0001\u000c\u0002\u000c\u0003\u000c\u0004\u000c\u0005\u000c\u0006\u0004\u0007\u000c\u0008\u0004\u0009\u0004\n\u0009\u000b\u0004\u000c\u0004\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004\u0011\u0004\u0012\u0004\u0013\u0004\u0014\u0004\u0015\u0004\u0016\u0004\u0017\u0004\u0018\u0004";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EanUpcOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (EanUpcOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static EanUpcOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setBooklandEan(CodeState value) {
        booklandEan_ = value.getNumber();
    }
    public CodeState getBooklandEan() {
        CodeState result = CodeState.forNumber(booklandEan_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    private void setEan13(CodeState value) {
        ean13_ = value.getNumber();
    }
    public CodeState getEan13() {
        CodeState result = CodeState.forNumber(ean13_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    private void setEan8(CodeState value) {
        ean8_ = value.getNumber();
    }
    public CodeState getEan8() {
        CodeState result = CodeState.forNumber(ean8_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    private void setUpcA(CodeState value) {
        upcA_ = value.getNumber();
    }
    public CodeState getUpcA() {
        CodeState result = CodeState.forNumber(upcA_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    private void setUpcE(CodeState value) {
        upcE_ = value.getNumber();
    }
    public CodeState getUpcE() {
        CodeState result = CodeState.forNumber(upcE_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    private void setUpcE1(CodeState value) {
        upcE1_ = value.getNumber();
    }
    public CodeState getUpcE1() {
        CodeState result = CodeState.forNumber(upcE1_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static final class SupplementalConfig extends
            com.google.protobuf.GeneratedMessageLite<
                    SupplementalConfig, SupplementalConfig.Builder> implements
            MessageLiteOrBuilder {
        private SupplementalConfig() {
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        public static final int SYMBOLOGY_BITMAP_FIELD_NUMBER = 2;
        private int symbologyBitmap_;
        public static final int MODE_FIELD_NUMBER = 3;
        private int mode_;
        public static final int REDUNDANCY_FIELD_NUMBER = 4;
        private int redundancy_;
        public static final int AIM_ID_FORMAT_FIELD_NUMBER = 5;
        private int aimIdFormat_;

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SupplementalConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "type_",
                            "symbologyBitmap_",
                            "mode_",
                            "redundancy_",
                            "aimIdFormat_",
                    };
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SupplementalConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (SupplementalConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SupplementalConfig, Builder> implements
                MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private static final SupplementalConfig DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SupplementalConfig();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    SupplementalConfig.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<SupplementalConfig> PARSER;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    EanUpcOptions, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setEan8(
                CodeState value) {
            copyOnWrite();
            ((EanUpcOptions) this.instance).setEan8(value);
            return this;
        }

        public Builder setEan13(
                CodeState value) {
            copyOnWrite();
            ((EanUpcOptions) this.instance).setEan13(value);
            return this;
        }

        public Builder setUpcE1(
                CodeState value) {
            copyOnWrite();
            ((EanUpcOptions) this.instance).setUpcE1(value);
            return this;
        }

        public Builder setUpcE(
                CodeState value) {
            copyOnWrite();
            ((EanUpcOptions) this.instance).setUpcE(value);
            return this;
        }

        public Builder setUpcA(
                CodeState value) {
            copyOnWrite();
            ((EanUpcOptions) this.instance).setUpcA(value);
            return this;
        }

        public Builder setBooklandEan(
                CodeState value) {
            copyOnWrite();
            ((EanUpcOptions) this.instance).setBooklandEan(value);
            return this;
        }
        public CodeState getBooklandEan() {
            return instance.getBooklandEan();
        }
        public CodeState getEan13() {
            return instance.getEan13();
        }
        public CodeState getEan8() {
            return instance.getEan8();
        }
        public CodeState getUpcA() {
            return instance.getUpcA();
        }
        public CodeState getUpcE() {
            return instance.getUpcE();
        }
        public CodeState getUpcE1() {
            return instance.getUpcE1();
        }
    }

    private static final EanUpcOptions DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EanUpcOptions();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EanUpcOptions.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<EanUpcOptions> PARSER;
}
