/*
 * Enumerates the symbologies that can be switched on or off and pairs each with its intent extra
 * key. Callers read the key through getEnableSymbologyIntentExtraKey and use it as the name of the
 * extra. Each key is a fixed literal for its constant and is not built from the constant's name.
 */
package de.valtalor.core.model.configuration;

/**
 * Each symbology maps to the intent extra key that enables it. Every key starts with
 * "com.valtalor.api.extra.symbology." and ends with ".enable".
 */
public enum ChangeableSymbology {
    CODE_128("com.valtalor.api.extra.symbology.code_128.enable"),
    QR_CODE("com.valtalor.api.extra.symbology.qr_code.enable"),
    /**
     * Key segments do not always match constant names: DATA_MATRIX uses "datamatrix" while
     * GS1_DATA_MATRIX uses "gs1_data_matrix", and UPC_EAN_UPCA uses "upca", so never derive a key
     * from name().
     */
    DATA_MATRIX("com.valtalor.api.extra.symbology.datamatrix.enable"),
    INTERLEAVED_2_OF_5("com.valtalor.api.extra.symbology.interleaved_2_of_5.enable"),
    DOT_CODE("com.valtalor.api.extra.symbology.dot_code.enable"),
    GS1_DATA_BAR("com.valtalor.api.extra.symbology.gs1_data_bar.enable"),
    MICRO_PDF_417("com.valtalor.api.extra.symbology.micro_pdf_417.enable"),
    GS1_QR("com.valtalor.api.extra.symbology.gs1_qr.enable"),
    MICRO_QR("com.valtalor.api.extra.symbology.micro_qr.enable"),
    GS1_128("com.valtalor.api.extra.symbology.gs1_128.enable"),
    CODE_39("com.valtalor.api.extra.symbology.code_39.enable"),
    CODE_93("com.valtalor.api.extra.symbology.code_93.enable"),
    CODE_11("com.valtalor.api.extra.symbology.code_11.enable"),
    CODABAR("com.valtalor.api.extra.symbology.codabar.enable"),
    MSI("com.valtalor.api.extra.symbology.msi.enable"),
    PDF_417("com.valtalor.api.extra.symbology.pdf_417.enable"),
    GS1_DATA_MATRIX("com.valtalor.api.extra.symbology.gs1_data_matrix.enable"),
    DISCRETE_2_OF_5("com.valtalor.api.extra.symbology.discrete_2_of_5.enable"),
    MATRIX_2_OF_5("com.valtalor.api.extra.symbology.matrix_2_of_5.enable"),
    KOREAN_3_OF_5("com.valtalor.api.extra.symbology.korean_3_of_5.enable"),
    /**
     * UPC/EAN variants nest under "upc_ean.", so UPC_EAN_EAN_13 maps to
     * "com.valtalor.api.extra.symbology.upc_ean.ean_13.enable".
     */
    UPC_EAN_BOOK_EAN("com.valtalor.api.extra.symbology.upc_ean.book_ean.enable"),
    UPC_EAN_UPCA("com.valtalor.api.extra.symbology.upc_ean.upca.enable"),
    UPC_EAN_UPCE("com.valtalor.api.extra.symbology.upc_ean.upce.enable"),
    UPC_EAN_UPCE1("com.valtalor.api.extra.symbology.upc_ean.upce1.enable"),
    UPC_EAN_EAN_8("com.valtalor.api.extra.symbology.upc_ean.ean_8.enable"),
    UPC_EAN_EAN_13("com.valtalor.api.extra.symbology.upc_ean.ean_13.enable"),
    /**
     * Postal variants nest under "postal_codes." just as UPC/EAN variants nest under "upc_ean.",
     * so POSTAL_CODES_PLANET_US ends in "postal_codes.planet_us.enable".
     */
    POSTAL_CODES_POSTNET_US("com.valtalor.api.extra.symbology.postal_codes.postnet_us.enable"),
    POSTAL_CODES_PLANET_US("com.valtalor.api.extra.symbology.postal_codes.planet_us.enable"),
    MAXI_CODE("com.valtalor.api.extra.symbology.maxi_code.enable"),
    AZTEC("com.valtalor.api.extra.symbology.aztec.enable");

    private final String enableSymbologyIntentExtraKey;

    ChangeableSymbology(String enableSymbologyIntentExtraKey) {
        this.enableSymbologyIntentExtraKey = enableSymbologyIntentExtraKey;
    }

    /**
     * Returns the full key with prefix and suffix included, so any edit to a literal changes the
     * extra name that every reader of that extra must match.
     */
    public final String getEnableSymbologyIntentExtraKey() {
        return enableSymbologyIntentExtraKey;
    }
}
