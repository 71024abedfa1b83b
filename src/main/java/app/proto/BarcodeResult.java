package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import scan.settings.ScanSettings;

public final class BarcodeResult extends GeneratedMessageLite<BarcodeResult, BarcodeResult.Builder> implements MessageLiteOrBuilder {
    public static final int CODE_ID_FIELD_NUMBER = 1;
    private static final BarcodeResult DEFAULT_INSTANCE;
    public static final int METRICS_FIELD_NUMBER = 3;
    private static volatile Parser<BarcodeResult> PARSER = null;
    public static final int SCAN_MODE_TYPE_FIELD_NUMBER = 4;
    public static final int VALUE_FIELD_NUMBER = 2;
    private int codeId_;
    private ScanSettings metrics_;
    private int scanModeType_;
    private ByteString value_ = ByteString.EMPTY;

    public enum BarcodeFormat implements Internal.EnumLite {
        UNKNOWN(0),
        CODE_39(1),
        CODABAR(2),
        CODE_128(3),
        D25(4),
        IATA(5),
        ITF(6),
        CODE_93(7),
        UPCA(8),
        UPCE_3(9),
        EAN_8(10),
        EAN_13(11),
        CODE_11(12),
        CODE_49(13),
        MSI(14),
        GS1_128(15),
        UPCE1(16),
        PDF_417(17),
        CODE_16K(18),
        CODE_39_FULL_ASCII(19),
        UPCD(20),
        TRIOPTIC(21),
        BOOKLAND(22),
        COUPON_CODE(23),
        NW7(24),
        ISBT_128(25),
        MICRO_PDF(26),
        DATA_MATRIX(27),
        QR_CODE(28),
        MICRO_PDF_CCA(29),
        POSTNET_US(30),
        PLANET_US(31),
        CODE_32(32),
        ISBT_128_CONCAT(33),
        POSTAL_JAPAN(34),
        POSTAL_AUSTRALIA(35),
        POSTAL_DUTCH(36),
        MAXICODE(37),
        POSTBAR_CA(38),
        POSTAL_UK(39),
        MACRO_PDF_417(40),
        MACRO_QR_CODE(41),
        ITF_14(42),
        ITF_6(43),
        MICRO_QR_CODE(44),
        AZTEC_CODE(45),
        AZTEC_RUNE_CODE(46),
        FRENCH_LOTTERY(47),
        GS1_DATABAR_14(48),
        GS1_DATABAR_LIMITED(49),
        GS1_DATABAR_EXPANDED(50),
        PARAMETER_FNC3(51),
        FOUR_STATE_US(52),
        FOUR_STATE_US4(53),
        CHINA_POST_25(54),
        SCANLET_WEBCODE(55),
        CUE_CAT_CODE(56),
        AIM_128(57),
        COOP_25(58),
        ISSN(59),
        ISBN(60),
        PLESSEY(61),
        GS1_COMPOSITE(62),
        CHINESE_SENSIBLE_CODE(63),
        GM_CODE(64),
        CODE_ONE(65),
        DOTCODE(66),
        SPECIFIC_OCR_B(67),
        CHINESE_ID_CARD_OCR(68),
        PASSPORT_OCR(69),
        CHINA_TRAVEL_PERMIT_OCR(70),
        USPS_INTELIGENT_MAIL(71),
        UPCA_PLUS_2(72),
        UPCE_PLUS_2(73),
        EAN_8_PLUS_2(74),
        EAN_13_PLUS_2(75),
        ROYAL_MAIL(76),
        KIX_POST(77),
        UPCE1_PLUS_2(80),
        COMPOSITE_CC_A_PLUS_GS1_128(81),
        COMPOSITE_CC_A_PLUS_EAN_13(82),
        COMPOSITE_CC_A_PLUS_EAN_8(83),
        COMPOSITE_CC_A_PLUS_GS1_DATABAR_EXPANDED(84),
        COMPOSITE_CC_A_PLUS_GS1_DATABAR_LIMITED(85),
        COMPOSITE_CC_A_PLUS_GS1_DATABAR_14(86),
        COMPOSITE_CC_A_PLUS_UPC_A(87),
        COMPOSITE_CC_A_PLUS_UPC_E(88),
        COMPOSITE_CC_C_PLUS_GS1_128(89),
        COMPOSITE_CC_B_PLUS_GS1_128(97),
        COMPOSITE_CC_B_PLUS_EAN_13(98),
        COMPOSITE_CC_B_PLUS_EAN_8(99),
        COMPOSITE_CC_B_PLUS_GS1_DATABAR_EXPANDED(100),
        COMPOSITE_CC_B_PLUS_GS1_DATABAR_LIMITED(101),
        COMPOSITE_CC_B_PLUS_GS1_DATABAR_14(102),
        COMPOSITE_CC_B_PLUS_UPC_A(103),
        COMPOSITE_CC_B_PLUS_UPC_E(104),
        SIGNATURE(105),
        MATRIX_2_OF_5(113),
        C_2_OF_5(114),
        KOREAN_3_OF_5(115),
        UPCA_PLUS_5(136),
        UPCE_PLUS_5(137),
        EAN_8_PLUS_5(138),
        EAN_13_PLUS_5(139),
        UPCE1_PLUS_5(144),
        MULTIPACKET_FORMAT(153),
        MACRO_MICRO_PDF(154),
        OCRB(160),
        RSS_GS1_DATABAR_EXPANDED_COUPON(180),
        HAN_XIN(183),
        GS1_DATAMATRIX(193),
        GS1_QR(194),
        RFID_RAW(224),
        RFID_URI(225),
        UNRECOGNIZED(-1);
        
        private static final Internal.EnumLiteMap<BarcodeFormat> internalValueMap = new Internal.EnumLiteMap<BarcodeFormat>() {
            @Override
            public BarcodeFormat findValueByNumber(int number) {
                return BarcodeFormat.forNumber(number);
            }
        };
        private final int number;

        BarcodeFormat(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static BarcodeFormat forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return CODE_39;
                case 2:
                    return CODABAR;
                case 3:
                    return CODE_128;
                case 4:
                    return D25;
                case 5:
                    return IATA;
                case 6:
                    return ITF;
                case 7:
                    return CODE_93;
                case 8:
                    return UPCA;
                case 9:
                    return UPCE_3;
                case 10:
                    return EAN_8;
                case 11:
                    return EAN_13;
                case 12:
                    return CODE_11;
                case 13:
                    return CODE_49;
                case 14:
                    return MSI;
                case 15:
                    return GS1_128;
                case 16:
                    return UPCE1;
                case 17:
                    return PDF_417;
                case 18:
                    return CODE_16K;
                case 19:
                    return CODE_39_FULL_ASCII;
                case 20:
                    return UPCD;
                case 21:
                    return TRIOPTIC;
                case 22:
                    return BOOKLAND;
                case 23:
                    return COUPON_CODE;
                case 24:
                    return NW7;
                case 25:
                    return ISBT_128;
                case 26:
                    return MICRO_PDF;
                case 27:
                    return DATA_MATRIX;
                case 28:
                    return QR_CODE;
                case 29:
                    return MICRO_PDF_CCA;
                case 30:
                    return POSTNET_US;
                case 31:
                    return PLANET_US;
                case 32:
                    return CODE_32;
                case 33:
                    return ISBT_128_CONCAT;
                case 34:
                    return POSTAL_JAPAN;
                case 35:
                    return POSTAL_AUSTRALIA;
                case 36:
                    return POSTAL_DUTCH;
                case 37:
                    return MAXICODE;
                case 38:
                    return POSTBAR_CA;
                case 39:
                    return POSTAL_UK;
                case 40:
                    return MACRO_PDF_417;
                case 41:
                    return MACRO_QR_CODE;
                case 42:
                    return ITF_14;
                case 43:
                    return ITF_6;
                case 44:
                    return MICRO_QR_CODE;
                case 45:
                    return AZTEC_CODE;
                case 46:
                    return AZTEC_RUNE_CODE;
                case 47:
                    return FRENCH_LOTTERY;
                case 48:
                    return GS1_DATABAR_14;
                case 49:
                    return GS1_DATABAR_LIMITED;
                case 50:
                    return GS1_DATABAR_EXPANDED;
                case 51:
                    return PARAMETER_FNC3;
                case 52:
                    return FOUR_STATE_US;
                case 53:
                    return FOUR_STATE_US4;
                case 54:
                    return CHINA_POST_25;
                case 55:
                    return SCANLET_WEBCODE;
                case 56:
                    return CUE_CAT_CODE;
                case 57:
                    return AIM_128;
                case 58:
                    return COOP_25;
                case 59:
                    return ISSN;
                case 60:
                    return ISBN;
                case 61:
                    return PLESSEY;
                case 62:
                    return GS1_COMPOSITE;
                case 63:
                    return CHINESE_SENSIBLE_CODE;
                case 64:
                    return GM_CODE;
                case 65:
                    return CODE_ONE;
                case 66:
                    return DOTCODE;
                case 67:
                    return SPECIFIC_OCR_B;
                case 68:
                    return CHINESE_ID_CARD_OCR;
                case 69:
                    return PASSPORT_OCR;
                case 70:
                    return CHINA_TRAVEL_PERMIT_OCR;
                case 71:
                    return USPS_INTELIGENT_MAIL;
                case 72:
                    return UPCA_PLUS_2;
                case 73:
                    return UPCE_PLUS_2;
                case 74:
                    return EAN_8_PLUS_2;
                case 75:
                    return EAN_13_PLUS_2;
                case 76:
                    return ROYAL_MAIL;
                case 77:
                    return KIX_POST;
                case 80:
                    return UPCE1_PLUS_2;
                case 81:
                    return COMPOSITE_CC_A_PLUS_GS1_128;
                case 82:
                    return COMPOSITE_CC_A_PLUS_EAN_13;
                case 83:
                    return COMPOSITE_CC_A_PLUS_EAN_8;
                case 84:
                    return COMPOSITE_CC_A_PLUS_GS1_DATABAR_EXPANDED;
                case 85:
                    return COMPOSITE_CC_A_PLUS_GS1_DATABAR_LIMITED;
                case 86:
                    return COMPOSITE_CC_A_PLUS_GS1_DATABAR_14;
                case 87:
                    return COMPOSITE_CC_A_PLUS_UPC_A;
                case 88:
                    return COMPOSITE_CC_A_PLUS_UPC_E;
                case 89:
                    return COMPOSITE_CC_C_PLUS_GS1_128;
                case 97:
                    return COMPOSITE_CC_B_PLUS_GS1_128;
                case 98:
                    return COMPOSITE_CC_B_PLUS_EAN_13;
                case 99:
                    return COMPOSITE_CC_B_PLUS_EAN_8;
                case 100:
                    return COMPOSITE_CC_B_PLUS_GS1_DATABAR_EXPANDED;
                case 101:
                    return COMPOSITE_CC_B_PLUS_GS1_DATABAR_LIMITED;
                case 102:
                    return COMPOSITE_CC_B_PLUS_GS1_DATABAR_14;
                case 103:
                    return COMPOSITE_CC_B_PLUS_UPC_A;
                case 104:
                    return COMPOSITE_CC_B_PLUS_UPC_E;
                case 105:
                    return SIGNATURE;
                case 113:
                    return MATRIX_2_OF_5;
                case 114:
                    return C_2_OF_5;
                case 115:
                    return KOREAN_3_OF_5;
                case 136:
                    return UPCA_PLUS_5;
                case 137:
                    return UPCE_PLUS_5;
                case 138:
                    return EAN_8_PLUS_5;
                case 139:
                    return EAN_13_PLUS_5;
                case 144:
                    return UPCE1_PLUS_5;
                case 153:
                    return MULTIPACKET_FORMAT;
                case 154:
                    return MACRO_MICRO_PDF;
                case 160:
                    return OCRB;
                case 180:
                    return RSS_GS1_DATABAR_EXPANDED_COUPON;
                case 183:
                    return HAN_XIN;
                case 193:
                    return GS1_DATAMATRIX;
                case 194:
                    return GS1_QR;
                case 224:
                    return RFID_RAW;
                case 225:
                    return RFID_URI;
                default:
                    return null;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BarcodeResult, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BarcodeResult.DEFAULT_INSTANCE);
        }
    }

    private BarcodeResult() {
    }

    public BarcodeFormat getBarcodeFormat() {
        BarcodeFormat result = BarcodeFormat.forNumber(this.codeId_);
        return result == null ? BarcodeFormat.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BarcodeResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"codeId_", "value_", "metrics_", "scanModeType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000c\u0002\n\u0003\u0009\u0004\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BarcodeResult> parser = PARSER;
                if (parser == null) {
                    synchronized (BarcodeResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public static BarcodeResult defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ScanSettings getMetrics() {
        ScanSettings result = this.metrics_;
        return result == null ? ScanSettings.getDefaultInstance() : result;
    }

    public ByteString getValue() {
        return this.value_;
    }

    static {
        DEFAULT_INSTANCE = new BarcodeResult();
        GeneratedMessageLite.registerDefaultInstance(BarcodeResult.class, DEFAULT_INSTANCE);
    }
}
