package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BarcodeFormats extends GeneratedMessageLite<BarcodeFormats, BarcodeFormats.Builder> implements MessageLiteOrBuilder {
    public static final int AZTEC_FIELD_NUMBER = 14;
    public static final int CHINESE_2_OF_5_FIELD_NUMBER = 25;
    public static final int CODABAR_FIELD_NUMBER = 8;
    public static final int CODE_11_FIELD_NUMBER = 7;
    public static final int CODE_128_FIELD_NUMBER = 1;
    public static final int CODE_39_FIELD_NUMBER = 6;
    public static final int CODE_93_FIELD_NUMBER = 2;
    public static final int COMPOSITE_FIELD_NUMBER = 30;
    public static final int DATA_MATRIX_FIELD_NUMBER = 13;
    public static final int DISCRETE_2_OF_5_FIELD_NUMBER = 21;
    public static final int DOT_CODE_FIELD_NUMBER = 29;
    private static final BarcodeFormats DEFAULT_INSTANCE;
    public static final int GRID_MATRIX_FIELD_NUMBER = 28;
    public static final int GS1_128_FIELD_NUMBER = 3;
    public static final int GS1_DATABAR_FIELD_NUMBER = 17;
    public static final int GS1_DATAMATRIX_FIELD_NUMBER = 18;
    public static final int GS1_QR_FIELD_NUMBER = 23;
    public static final int HAN_XIN_FIELD_NUMBER = 27;
    public static final int INTERLEAVED_2_OF_5_FIELD_NUMBER = 5;
    public static final int INVERSE_1D_FIELD_NUMBER = 20;
    public static final int ISBT_128_FIELD_NUMBER = 4;
    public static final int KOREAN_3_OF_5_FIELD_NUMBER = 26;
    public static final int MATRIX_2_OF_5_FIELD_NUMBER = 10;
    public static final int MAXICODE_FIELD_NUMBER = 22;
    public static final int MICRO_PDF_417_FIELD_NUMBER = 19;
    public static final int MICRO_QR_FIELD_NUMBER = 24;
    public static final int MSI_FIELD_NUMBER = 9;
    private static volatile Parser<BarcodeFormats> PARSER = null;
    public static final int PDF_417_FIELD_NUMBER = 15;
    public static final int POSTAL_CODES_FIELD_NUMBER = 12;
    public static final int QR_CODE_FIELD_NUMBER = 16;
    public static final int UPC_EAN_FIELD_NUMBER = 11;
    private InverseConfig aztec_;
    private StateOnlyConfig chinese2Of5_;
    private CodabarSettings codabar_;
    private Interleaved2Of5Settings code11_;
    private Code128Settings code128_;
    private Code39Settings code39_;
    private RangeSettings code93_;
    private CompositeCodeConfig composite_;
    private ImageOrientation dataMatrix_;
    private ScanRangeConfig discrete2Of5_;
    private ImageOrientationSettings dotCode_;
    private PolaritySettings gridMatrix_;
    private ScanRangeOptions gs1128_;
    private RssExpandedSettings gs1Databar_;
    private StateSetting gs1Datamatrix_;
    private DecoderStateSetting gs1Qr_;
    private InverseStateSetting hanXin_;
    private FebrabanSetting interleaved2Of5_;
    private int inverse1D_;
    private RangeConcatenationSetting isbt128_;
    private ToggleStateSetting korean3Of5_;
    private CheckDigitSetting matrix2Of5_;
    private StateConfig maxicode_;
    private Code128Config microPdf417_;
    private StateWriterConfig microQr_;
    private CheckDigitConfig msi_;
    private StateSettings pdf417_;
    private PostalSettings postalCodes_;
    private LinkedModeState qrCode_;
    private EanUpcOptions upcEan_;

    static {
        BarcodeFormats defaultInstance = new BarcodeFormats();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BarcodeFormats.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BarcodeFormats();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u001e\u0000\u0000\u0001\u001e\u001e\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009\u0007\u0009\u0008\u0009\u0009\u0009\n\u0009\u000b\u0009\u000c\u0009\r\u0009\u000e\u0009\u000f\u0009\u0010\u0009\u0011\u0009\u0012\u0009\u0013\u0009\u0014\u0004\u0015\u0009\u0016\u0009\u0017\u0009\u0018\u0009\u0019\u0009\u001a\u0009\u001b\u0009\u001c\u0009\u001d\u0009\u001e\u0009", new Object[]{"code128_", "code93_", "gs1128_", "isbt128_", "interleaved2Of5_", "code39_", "code11_", "codabar_", "msi_", "matrix2Of5_", "upcEan_", "postalCodes_", "dataMatrix_", "aztec_", "pdf417_", "qrCode_", "gs1Databar_", "gs1Datamatrix_", "microPdf417_", "inverse1D_", "discrete2Of5_", "maxicode_", "gs1Qr_", "microQr_", "chinese2Of5_", "korean3Of5_", "hanXin_", "gridMatrix_", "dotCode_", "composite_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<BarcodeFormats> parser = PARSER;
                Parser<BarcodeFormats> parser2 = parser;
                if (parser == null) {
                    synchronized (BarcodeFormats.class) {
                        Parser<BarcodeFormats> parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private BarcodeFormats() {
    }

    public ScanRangeOptions getGs1128() {
        ScanRangeOptions scanRangeOptions = this.gs1128_;
        if (scanRangeOptions == null) {
            return ScanRangeOptions.getDefaultInstance();
        }
        return scanRangeOptions;
    }

    private void setGs1128(ScanRangeOptions value) {
        value.getClass();
        this.gs1128_ = value;
    }

    public RssExpandedSettings getGs1Databar() {
        RssExpandedSettings rssExpandedSettings = this.gs1Databar_;
        if (rssExpandedSettings == null) {
            return RssExpandedSettings.getDefaultInstance();
        }
        return rssExpandedSettings;
    }

    private void setGs1Databar(RssExpandedSettings value) {
        value.getClass();
        this.gs1Databar_ = value;
    }

    public StateSetting getGs1Datamatrix() {
        StateSetting stateSetting = this.gs1Datamatrix_;
        if (stateSetting == null) {
            return StateSetting.getDefaultInstance();
        }
        return stateSetting;
    }

    private void setGs1Datamatrix(StateSetting value) {
        value.getClass();
        this.gs1Datamatrix_ = value;
    }

    public DecoderStateSetting getGs1Qr() {
        DecoderStateSetting decoderStateSetting = this.gs1Qr_;
        if (decoderStateSetting == null) {
            return DecoderStateSetting.getDefaultInstance();
        }
        return decoderStateSetting;
    }

    private void setGs1Qr(DecoderStateSetting value) {
        value.getClass();
        this.gs1Qr_ = value;
    }

    public FebrabanSetting getInterleaved2Of5() {
        FebrabanSetting febrabanSetting = this.interleaved2Of5_;
        if (febrabanSetting == null) {
            return FebrabanSetting.getDefaultInstance();
        }
        return febrabanSetting;
    }

    private void setInterleaved2Of5(FebrabanSetting value) {
        value.getClass();
        this.interleaved2Of5_ = value;
    }

    public ToggleStateSetting getKorean3Of5() {
        ToggleStateSetting toggleStateSetting = this.korean3Of5_;
        if (toggleStateSetting == null) {
            return ToggleStateSetting.getDefaultInstance();
        }
        return toggleStateSetting;
    }

    private void setKorean3Of5(ToggleStateSetting value) {
        value.getClass();
        this.korean3Of5_ = value;
    }

    public CheckDigitSetting getMatrix2Of5() {
        CheckDigitSetting checkDigitSetting = this.matrix2Of5_;
        if (checkDigitSetting == null) {
            return CheckDigitSetting.getDefaultInstance();
        }
        return checkDigitSetting;
    }

    private void setMatrix2Of5(CheckDigitSetting value) {
        value.getClass();
        this.matrix2Of5_ = value;
    }

    public StateConfig getMaxicode() {
        StateConfig stateConfig = this.maxicode_;
        if (stateConfig == null) {
            return StateConfig.getDefaultInstance();
        }
        return stateConfig;
    }

    private void setMaxicode(StateConfig value) {
        value.getClass();
        this.maxicode_ = value;
    }

    public Code128Config getMicroPdf417() {
        Code128Config code128Config = this.microPdf417_;
        if (code128Config == null) {
            return Code128Config.getDefaultInstance();
        }
        return code128Config;
    }

    private void setMicroPdf417(Code128Config value) {
        value.getClass();
        this.microPdf417_ = value;
    }

    public StateWriterConfig getMicroQr() {
        StateWriterConfig stateWriterConfig = this.microQr_;
        if (stateWriterConfig == null) {
            return StateWriterConfig.getDefaultInstance();
        }
        return stateWriterConfig;
    }

    private void setMicroQr(StateWriterConfig value) {
        value.getClass();
        this.microQr_ = value;
    }

    public CheckDigitConfig getMsi() {
        CheckDigitConfig checkDigitConfig = this.msi_;
        if (checkDigitConfig == null) {
            return CheckDigitConfig.getDefaultInstance();
        }
        return checkDigitConfig;
    }

    private void setMsi(CheckDigitConfig value) {
        value.getClass();
        this.msi_ = value;
    }

    public StateSettings getPdf417() {
        StateSettings stateSettings = this.pdf417_;
        if (stateSettings == null) {
            return StateSettings.defaultInstance();
        }
        return stateSettings;
    }

    private void setPdf417(StateSettings value) {
        value.getClass();
        this.pdf417_ = value;
    }

    public PostalSettings getPostalCodes() {
        PostalSettings postalSettings = this.postalCodes_;
        if (postalSettings == null) {
            return PostalSettings.defaultInstance();
        }
        return postalSettings;
    }

    private void setPostalCodes(PostalSettings value) {
        value.getClass();
        this.postalCodes_ = value;
    }

    public LinkedModeState getQrCode() {
        LinkedModeState linkedModeState = this.qrCode_;
        if (linkedModeState == null) {
            return LinkedModeState.defaultInstance();
        }
        return linkedModeState;
    }

    private void setQrCode(LinkedModeState value) {
        value.getClass();
        this.qrCode_ = value;
    }

    public EanUpcOptions getUpcEan() {
        EanUpcOptions eanUpcOptions = this.upcEan_;
        if (eanUpcOptions == null) {
            return EanUpcOptions.getDefaultInstance();
        }
        return eanUpcOptions;
    }

    private void setUpcEan(EanUpcOptions value) {
        value.getClass();
        this.upcEan_ = value;
    }

    public InverseConfig getAztec() {
        InverseConfig inverseConfig = this.aztec_;
        if (inverseConfig == null) {
            return InverseConfig.getDefaultInstance();
        }
        return inverseConfig;
    }

    private void setAztec(InverseConfig value) {
        value.getClass();
        this.aztec_ = value;
    }

    public CodabarSettings getCodabar() {
        CodabarSettings codabarSettings = this.codabar_;
        if (codabarSettings == null) {
            return CodabarSettings.defaultInstance();
        }
        return codabarSettings;
    }

    private void setCodabar(CodabarSettings value) {
        value.getClass();
        this.codabar_ = value;
    }

    public Interleaved2Of5Settings getCode11() {
        Interleaved2Of5Settings interleaved2Of5Settings = this.code11_;
        if (interleaved2Of5Settings == null) {
            return Interleaved2Of5Settings.defaultInstance();
        }
        return interleaved2Of5Settings;
    }

    private void setCode11(Interleaved2Of5Settings value) {
        value.getClass();
        this.code11_ = value;
    }

    public Code128Settings getCode128() {
        Code128Settings code128Settings = this.code128_;
        if (code128Settings == null) {
            return Code128Settings.defaultInstance();
        }
        return code128Settings;
    }

    private void setCode128(Code128Settings value) {
        value.getClass();
        this.code128_ = value;
    }

    public Code39Settings getCode39() {
        Code39Settings code39Settings = this.code39_;
        if (code39Settings == null) {
            return Code39Settings.defaultInstance();
        }
        return code39Settings;
    }

    private void setCode39(Code39Settings value) {
        value.getClass();
        this.code39_ = value;
    }

    public RangeSettings getCode93() {
        RangeSettings rangeSettings = this.code93_;
        if (rangeSettings == null) {
            return RangeSettings.defaultInstance();
        }
        return rangeSettings;
    }

    private void setCode93(RangeSettings value) {
        value.getClass();
        this.code93_ = value;
    }

    public ImageOrientation getDataMatrix() {
        ImageOrientation imageOrientation = this.dataMatrix_;
        if (imageOrientation == null) {
            return ImageOrientation.defaultInstance();
        }
        return imageOrientation;
    }

    private void setDataMatrix(ImageOrientation value) {
        value.getClass();
        this.dataMatrix_ = value;
    }

    public ScanRangeConfig getDiscrete2Of5() {
        ScanRangeConfig scanRangeConfig = this.discrete2Of5_;
        if (scanRangeConfig == null) {
            return ScanRangeConfig.getDefaultInstance();
        }
        return scanRangeConfig;
    }

    private void setDiscrete2Of5(ScanRangeConfig value) {
        value.getClass();
        this.discrete2Of5_ = value;
    }

    public ImageOrientationSettings getDotCode() {
        ImageOrientationSettings imageOrientationSettings = this.dotCode_;
        if (imageOrientationSettings == null) {
            return ImageOrientationSettings.getDefaultInstance();
        }
        return imageOrientationSettings;
    }

    private void setDotCode(ImageOrientationSettings value) {
        value.getClass();
        this.dotCode_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BarcodeFormats, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BarcodeFormats.DEFAULT_INSTANCE);
        }

        public ScanRangeOptions getGs1128() {
            return instance.getGs1128();
        }

        public Builder setGs1128(ScanRangeOptions value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setGs1128(value);
            return this;
        }

        public RssExpandedSettings getGs1Databar() {
            return instance.getGs1Databar();
        }

        public Builder setGs1Databar(RssExpandedSettings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setGs1Databar(value);
            return this;
        }

        public StateSetting getGs1Datamatrix() {
            return instance.getGs1Datamatrix();
        }

        public Builder setGs1Datamatrix(StateSetting value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setGs1Datamatrix(value);
            return this;
        }

        public DecoderStateSetting getGs1Qr() {
            return instance.getGs1Qr();
        }

        public Builder setGs1Qr(DecoderStateSetting value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setGs1Qr(value);
            return this;
        }

        public FebrabanSetting getInterleaved2Of5() {
            return instance.getInterleaved2Of5();
        }

        public Builder setInterleaved2Of5(FebrabanSetting value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setInterleaved2Of5(value);
            return this;
        }

        public ToggleStateSetting getKorean3Of5() {
            return instance.getKorean3Of5();
        }

        public Builder setKorean3Of5(ToggleStateSetting value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setKorean3Of5(value);
            return this;
        }

        public CheckDigitSetting getMatrix2Of5() {
            return instance.getMatrix2Of5();
        }

        public Builder setMatrix2Of5(CheckDigitSetting value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setMatrix2Of5(value);
            return this;
        }

        public StateConfig getMaxicode() {
            return instance.getMaxicode();
        }

        public Builder setMaxicode(StateConfig value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setMaxicode(value);
            return this;
        }

        public Code128Config getMicroPdf417() {
            return instance.getMicroPdf417();
        }

        public Builder setMicroPdf417(Code128Config value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setMicroPdf417(value);
            return this;
        }

        public StateWriterConfig getMicroQr() {
            return instance.getMicroQr();
        }

        public Builder setMicroQr(StateWriterConfig value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setMicroQr(value);
            return this;
        }

        public CheckDigitConfig getMsi() {
            return instance.getMsi();
        }

        public Builder setMsi(CheckDigitConfig value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setMsi(value);
            return this;
        }

        public StateSettings getPdf417() {
            return instance.getPdf417();
        }

        public Builder setPdf417(StateSettings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setPdf417(value);
            return this;
        }

        public PostalSettings getPostalCodes() {
            return instance.getPostalCodes();
        }

        public Builder setPostalCodes(PostalSettings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setPostalCodes(value);
            return this;
        }

        public LinkedModeState getQrCode() {
            return instance.getQrCode();
        }

        public Builder setQrCode(LinkedModeState value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setQrCode(value);
            return this;
        }

        public EanUpcOptions getUpcEan() {
            return instance.getUpcEan();
        }

        public Builder setUpcEan(EanUpcOptions value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setUpcEan(value);
            return this;
        }

        public InverseConfig getAztec() {
            return instance.getAztec();
        }

        public Builder setAztec(InverseConfig value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setAztec(value);
            return this;
        }

        public CodabarSettings getCodabar() {
            return instance.getCodabar();
        }

        public Builder setCodabar(CodabarSettings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setCodabar(value);
            return this;
        }

        public Interleaved2Of5Settings getCode11() {
            return instance.getCode11();
        }

        public Builder setCode11(Interleaved2Of5Settings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setCode11(value);
            return this;
        }

        public Code128Settings getCode128() {
            return instance.getCode128();
        }

        public Builder setCode128(Code128Settings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setCode128(value);
            return this;
        }

        public Code39Settings getCode39() {
            return instance.getCode39();
        }

        public Builder setCode39(Code39Settings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setCode39(value);
            return this;
        }

        public RangeSettings getCode93() {
            return instance.getCode93();
        }

        public Builder setCode93(RangeSettings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setCode93(value);
            return this;
        }

        public ImageOrientation getDataMatrix() {
            return instance.getDataMatrix();
        }

        public Builder setDataMatrix(ImageOrientation value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setDataMatrix(value);
            return this;
        }

        public ScanRangeConfig getDiscrete2Of5() {
            return instance.getDiscrete2Of5();
        }

        public Builder setDiscrete2Of5(ScanRangeConfig value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setDiscrete2Of5(value);
            return this;
        }

        public ImageOrientationSettings getDotCode() {
            return instance.getDotCode();
        }

        public Builder setDotCode(ImageOrientationSettings value) {
            copyOnWrite();
            ((BarcodeFormats) instance).setDotCode(value);
            return this;
        }
    }
}
