/*
 * Describes a scanned barcode's symbology by its label string. From that label it derives a
 * protobuf barcode format, a display name, a text charset and a DataWedge label type. The
 * constructors that take a numeric id first turn it into the label through SymbologyConverter; the
 * body then converts that label back to an id to pick the BarcodeFormat. All derived values are
 * fixed when the object is built. Data-class equality and copy cover only raw and decoderType, so
 * two instances with the same label compare equal. A label the converter table lacks leaves the
 * format-based values null or at their defaults.
 */
package de.valtalor.core.model

import app.proto.BarcodeResult.BarcodeFormat
import timber.log.Timber
import app.bluetooth.toUnsignedInt
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException

data class Symbology(
    val raw: String?,
    val decoderType: DecoderType = DecoderType.ZEBRA
) {
    /**
     * Only one decoder kind exists; it is stored as given, and no member here reads it.
     */
    enum class DecoderType {
        ZEBRA
    }

    /**
     * Round trip from label back to numeric id, then to a BarcodeFormat. A null raw, or a label
     * absent from the converter table, yields null here, which makes insightLabel null and sends
     * encodingCharset to its default branch.
     */
    private val wapiCodeId = SymbologyConverter.convertSymbologyStringToSsiId(raw)?.let { BarcodeFormat.forNumber(it) }

    /**
     * Same value as raw; getDataWedgeLabel keys its lookup on it.
     */
    val valtaLorLabel: String? = raw

    /**
     * Constant name of the resolved BarcodeFormat, or null when no format was resolved.
     */
    val insightLabel: String? = wapiCodeId?.name

    /**
     * Evaluated once at construction; any format not named in the first two branches, including a
     * null one, gets ISO-8859-1.
     */
    val encodingCharset: Charset = try {
        when (wapiCodeId) {
            BarcodeFormat.MICRO_PDF,
            BarcodeFormat.MICRO_PDF_CCA,
            BarcodeFormat.MACRO_MICRO_PDF -> {
                // Micro PDF variants are encoded in CP437
                Charset.forName("cp437")
            }

            BarcodeFormat.MICRO_QR_CODE, BarcodeFormat.POSTAL_JAPAN -> {
                // Micro QR and Japanese postal codes are encoded in CP932
                Charset.forName("cp932")
            }

            else -> {
                // Default encoding for all other symbologies
                StandardCharsets.ISO_8859_1
            }
        }
    } catch (e: UnsupportedCharsetException) {
        // Charset.forName throws this when the runtime lacks the code page; the object is still
        // built, with a logged note and the Latin-1 fallback below.
        Timber.i("Symbology charset not supported: ${e.message}")
        StandardCharsets.ISO_8859_1
    }

    /**
     * An unknown id gives a null raw label, so the instance still builds but every derived label
     * is null; for example, id 0x2A is absent from the table.
     */
    constructor(ssiId: Int, decoderType: DecoderType = DecoderType.ZEBRA) :
        this(
            SymbologyConverter.convertSsiIdToSymbologyString(ssiId),
            decoderType
        )

    /**
     * The byte passes through toUnsignedInt before lookup. Table ids reach 0xE1, and a
     * sign-extending toInt would turn bytes from 0x80 upward negative and miss those entries.
     */
    constructor(ssiId: Byte, decoderType: DecoderType = DecoderType.ZEBRA) :
        this(SymbologyConverter.convertSsiIdToSymbologyString(ssiId.toUnsignedInt()), decoderType)

    /**
     * Maps the ValtaLor label to the matching DataWedge label type,
     * or "LABEL-TYPE-UNDEFINED" if there is no match.
     */
    fun getDataWedgeLabel(): String? {
        // A null raw label returns null rather than the fallback text. A label such as "UPCE 3"
        // gives "LABEL-TYPE-UPCE0", and one missing from the map, for example a lowercase "upca",
        // gives the fallback.
        return valtaLorLabel?.let { valtaLorToDataWadgeLabel[it] ?: "LABEL-TYPE-UNDEFINED" }
    }

    companion object {
        /**
         * Keys are the exact strings SymbologyConverter produces, so lookups are sensitive to case
         * and spacing. Several entries map explicitly to the undefined type, which gives the same
         * result as leaving them out. CC-A and CC-B composites share one type, while CC-C has its
         * own.
         */
        private val valtaLorToDataWadgeLabel = mapOf(
            "CODE 39" to "LABEL-TYPE-CODE39",
            "CODABAR" to "LABEL-TYPE-CODABAR",
            "CODE 128" to "LABEL-TYPE-CODE128",
            "D25" to "LABEL-TYPE-D2OF5",
            "IATA" to "LABEL-TYPE-IATA2OF5",
            "ITF" to "LABEL-TYPE-I2OF5",
            "CODE 93" to "LABEL-TYPE-CODE93",
            "UPCA" to "LABEL-TYPE-UPCA",
            "UPCE 3" to "LABEL-TYPE-UPCE0",
            "EAN-8" to "LABEL-TYPE-EAN8",
            "EAN-13" to "LABEL-TYPE-EAN13",
            "CODE 11" to "LABEL-TYPE-CODE11",
            "MSI" to "LABEL-TYPE-MSI",
            "GS1-128" to "LABEL-TYPE-EAN128",
            "UPCE1" to "LABEL-TYPE-UPCE1",
            "PDF-417" to "LABEL-TYPE-PDF417",
            "TRIOPTIC" to "LABEL-TYPE-TRIOPTIC39",
            "BOOKLAND" to "LABEL-TYPE-BOOKLAND",
            "COUPON CODE" to "LABEL-TYPE-COUPON",
            "ISBT-128" to "LABEL-TYPE-ISBT128",
            "MICRO PDF" to "LABEL-TYPE-MICROPDF",
            "DATA MATRIX" to "LABEL-TYPE-DATAMATRIX",
            "QR CODE" to "LABEL-TYPE-QRCODE",
            "POSTNET (US)" to "LABEL-TYPE-USPOSTNET",
            "PLANET (US)" to "LABEL-TYPE-USPLANET",
            "CODE 32" to "LABEL-TYPE-CODE32",
            "POSTAL (JAPAN)" to "LABEL-TYPE-JAPPOSTAL",
            "POSTAL (AUSTRALIA)" to "LABEL-TYPE-AUSPOSTAL",
            "POSTAL (DUTCH)" to "LABEL-TYPE-DUTCHPOSTAL",
            "MAXICODE" to "LABEL-TYPE-MAXICODE",
            "POSTBAR (CA)" to "LABEL-TYPE-CANPOSTAL",
            "POSTAL (UK)" to "LABEL-TYPE-UKPOSTAL",
            "MICRO QR CODE" to "LABEL-TYPE-MICROQR",
            "AZTEC CODE" to "LABEL-TYPE-AZTEC",
            "GS1 DATABAR-14" to "LABEL-TYPE-GS1-DATABAR",
            "GS1 DATABAR LIMITED" to "LABEL-TYPE-GS1-DATABAR-LIM",
            "GS1 DATABAR EXPANDED" to "LABEL-TYPE-GS1-DATABAR-EXP",
            "4STATE US" to "LABEL-TYPE-US4STATE",
            "4STATE US4" to "LABEL-TYPE-US4STATE-FICS",
            "SCANLET WEBCODE" to "LABEL-TYPE-WEBCODE",
            "COMPOSITE (CC-A + GS1-128)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-A + EAN-13)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-A + EAN-8)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-A + GS1 DATABAR EXPANDED)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-A + GS1 DATABAR LIMITED)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-A + GS1 DATABAR-14)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-A + UPC-A)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-A + UPC-E)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-C + GS1-128)" to "LABEL-TYPE-COMPOSITE-C",
            "COMPOSITE (CC-B + GS1-128)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-B + EAN-13)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-B + EAN-8)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-B + GS1 DATABAR EXPANDED)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-B + GS1 DATABAR LIMITED)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-B + GS1 DATABAR-14)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-B + UPC-A)" to "LABEL-TYPE-COMPOSITE-AB",
            "COMPOSITE (CC-B + UPC-E)" to "LABEL-TYPE-COMPOSITE-AB",
            "SIGNATURE" to "LABEL-TYPE-SIGNATURE",
            "MATRIX 2 OF 5" to "LABEL-TYPE-MATRIX-2OF5",
            "KOREAN 3 OF 5" to "LABEL-TYPE-KOREAN-3OF5",
            "OCRB" to "LABEL-TYPE-OCR",
            "RSS (GS1 DATABAR) EXPANDED COUPON" to "LABEL-TYPE-DATABAR-COUPON",
            "HAN XIN" to "LABEL-TYPE-HANXIN",
            "GS1 DATAMATRIX" to "LABEL-TYPE-GS1-DATAMATRIX",
            "GS1 QR CODE" to "LABEL-TYPE-GS1-QRCODE",
            "CODE 49" to "LABEL-TYPE-UNDEFINED",
            "CODE 16K" to "LABEL-TYPE-UNDEFINED",
            "CODE 39 FULL ASCII" to "LABEL-TYPE-UNDEFINED",
            "UPCD" to "LABEL-TYPE-UNDEFINED",
            "NW7" to "LABEL-TYPE-UNDEFINED",
            "MICRO PDF CCA" to "LABEL-TYPE-UNDEFINED",
            "ISBT-128 CONCAT." to "LABEL-TYPE-UNDEFINED",
            "MACRO PDF-417" to "LABEL-TYPE-UNDEFINED",
            "MACRO QR CODE" to "LABEL-TYPE-UNDEFINED",
            "AZTEC RUNE CODE" to "LABEL-TYPE-UNDEFINED",
            "FRENCH LOTTERY" to "LABEL-TYPE-UNDEFINED",
            "PARAMETER (FNC3)" to "LABEL-TYPE-UNDEFINED",
            "CUE CAT CODE" to "LABEL-TYPE-UNDEFINED",
            "UPCA + 2" to "LABEL-TYPE-UNDEFINED",
            "UPCE + 2" to "LABEL-TYPE-UNDEFINED",
            "EAN-8 + 2" to "LABEL-TYPE-UNDEFINED",
            "EAN-13 + 2" to "LABEL-TYPE-UNDEFINED",
            "UPCE1 + 2" to "LABEL-TYPE-UNDEFINED",
            "C 2 OF 5" to "LABEL-TYPE-UNDEFINED",
            "UPCA + 5" to "LABEL-TYPE-UNDEFINED",
            "UPCE + 5" to "LABEL-TYPE-UNDEFINED",
            "EAN-8 + 5" to "LABEL-TYPE-UNDEFINED",
            "EAN-13 + 5" to "LABEL-TYPE-UNDEFINED",
            "UPCE1 + 5" to "LABEL-TYPE-UNDEFINED",
            "MULTIPACKET FORMAT" to "LABEL-TYPE-UNDEFINED",
            "MACRO MICRO PDF" to "LABEL-TYPE-UNDEFINED",
            "RFID RAW" to "LABEL-TYPE-UNDEFINED",
            "RFID URI" to "LABEL-TYPE-UNDEFINED"
        )
    }
}
