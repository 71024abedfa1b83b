/*
 * Translates between numeric symbology ids and their label strings using one fixed table.
 * Symbology calls the forward direction from its numeric constructors and the reverse direction to
 * resolve a label back to an id. The two directions therefore have to stay inverse, which holds
 * because each label appears in the table only once.
 */
package de.valtalor.core.model

object SymbologyConverter {
    /**
     * Ids are sparse: gaps such as 0x2A, 0x2B, 0x36 and 0x39 to 0x47 have no entry and return null
     * from the lookups below. A label added here also needs a matching key in Symbology's
     * DataWedge map, otherwise it falls back to the undefined type.
     */
    private val ssiIdToSymbology = mapOf(
        0x01 to "CODE 39",
        0x02 to "CODABAR",
        0x03 to "CODE 128",
        0x04 to "D25",
        0x05 to "IATA",
        0x06 to "ITF",
        0x07 to "CODE 93",
        0x08 to "UPCA",
        0x09 to "UPCE 3",
        0x0A to "EAN-8",
        0x0B to "EAN-13",
        0x0C to "CODE 11",
        0x0D to "CODE 49",
        0x0E to "MSI",
        0x0F to "GS1-128",
        0x10 to "UPCE1",
        0x11 to "PDF-417",
        0x12 to "CODE 16K",
        0x13 to "CODE 39 FULL ASCII",
        0x14 to "UPCD",
        0x15 to "TRIOPTIC",
        0x16 to "BOOKLAND",
        0x17 to "COUPON CODE",
        0x18 to "NW7",
        0x19 to "ISBT-128",
        0x1A to "MICRO PDF",
        0x1B to "DATA MATRIX",
        0x1C to "QR CODE",
        0x1D to "MICRO PDF CCA",
        0x1E to "POSTNET (US)",
        0x1F to "PLANET (US)",
        0x20 to "CODE 32",
        0x21 to "ISBT-128 CONCAT.",
        0x22 to "POSTAL (JAPAN)",
        0x23 to "POSTAL (AUSTRALIA)",
        0x24 to "POSTAL (DUTCH)",
        0x25 to "MAXICODE",
        0x26 to "POSTBAR (CA)",
        0x27 to "POSTAL (UK)",
        0x28 to "MACRO PDF-417",
        0x29 to "MACRO QR CODE",
        0x2C to "MICRO QR CODE",
        0x2D to "AZTEC CODE",
        0x2E to "AZTEC RUNE CODE",
        0x2F to "FRENCH LOTTERY",
        0x30 to "GS1 DATABAR-14",
        0x31 to "GS1 DATABAR LIMITED",
        0x32 to "GS1 DATABAR EXPANDED",
        0x33 to "PARAMETER (FNC3)",
        0x34 to "4STATE US",
        0x35 to "4STATE US4",
        0x37 to "SCANLET WEBCODE",
        0x38 to "CUE CAT CODE",
        0x48 to "UPCA + 2",
        0x49 to "UPCE + 2",
        0x4A to "EAN-8 + 2",
        0x4B to "EAN-13 + 2",
        0x50 to "UPCE1 + 2",
        0x51 to "COMPOSITE (CC-A + GS1-128)",
        0x52 to "COMPOSITE (CC-A + EAN-13)",
        0x53 to "COMPOSITE (CC-A + EAN-8)",
        0x54 to "COMPOSITE (CC-A + GS1 DATABAR EXPANDED)",
        0x55 to "COMPOSITE (CC-A + GS1 DATABAR LIMITED)",
        0x56 to "COMPOSITE (CC-A + GS1 DATABAR-14)",
        0x57 to "COMPOSITE (CC-A + UPC-A)",
        0x58 to "COMPOSITE (CC-A + UPC-E)",
        0x59 to "COMPOSITE (CC-C + GS1-128)",
        0x61 to "COMPOSITE (CC-B + GS1-128)",
        0x62 to "COMPOSITE (CC-B + EAN-13)",
        0x63 to "COMPOSITE (CC-B + EAN-8)",
        0x64 to "COMPOSITE (CC-B + GS1 DATABAR EXPANDED)",
        0x65 to "COMPOSITE (CC-B + GS1 DATABAR LIMITED)",
        0x66 to "COMPOSITE (CC-B + GS1 DATABAR-14)",
        0x67 to "COMPOSITE (CC-B + UPC-A)",
        0x68 to "COMPOSITE (CC-B + UPC-E)",
        0x69 to "SIGNATURE",
        0x71 to "MATRIX 2 OF 5",
        0x72 to "C 2 OF 5",
        0x73 to "KOREAN 3 OF 5",
        0x88 to "UPCA + 5",
        0x89 to "UPCE + 5",
        0x8A to "EAN-8 + 5",
        0x8B to "EAN-13 + 5",
        0x90 to "UPCE1 + 5",
        0x99 to "MULTIPACKET FORMAT",
        0x9A to "MACRO MICRO PDF",
        0xA0 to "OCRB",
        0xB4 to "RSS (GS1 DATABAR) EXPANDED COUPON",
        0xB7 to "HAN XIN",
        0xC1 to "GS1 DATAMATRIX",
        0xC2 to "GS1 QR CODE",
        0xE0 to "RFID RAW",
        0xE1 to "RFID URI"
    )

    fun convertSymbologyStringToSsiId(symbologyString: String?): Int? {
        // A null label returns null at once, without scanning the table.
        if (symbologyString == null) return null
        // Linear scan over all entries using exact, case-sensitive equality; because labels are
        // unique, the first match is the only one, so "QR CODE" returns 0x1C.
        return ssiIdToSymbology.entries.firstOrNull { it.value == symbologyString }?.key
    }

    fun convertSsiIdToSymbologyString(ssiId: Int): String? {
        // Direct map lookup; negative ids and ids not in the table return null.
        return ssiIdToSymbology[ssiId]
    }
}
