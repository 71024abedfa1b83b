/*
 * Turns a map of symbology on/off choices into a MarkConfiguration that wraps a freshly built
 * DeviceSettings2. The single conversion method starts from empty builders and, for each symbology
 * key found in the map, writes an enabled or disabled CodeState into the matching BarcodeFormats
 * sub-message. It then nests the result as BarcodeFormats inside ScannerConfig inside
 * DeviceSettings2, next to an untouched PowerSettings. Keys missing from the map leave their
 * sub-messages as the fresh builder holds them, so the result describes only the requested
 * changes.
 */
package de.valtalor.core.model.configuration

import barcode.settings.BarcodeFormats
import barcode.settings.CodeState
import barcode.settings.ScannerConfig
import de.valtalor.core.model.rule.MarkConfiguration
import devicesettings2.DeviceSettings2
import devicesettings2.PowerSettings

/** Contains all information to build reasonable part of DeviceSettings. */
data class ConfigurationPatchData constructor(val changeSymbologyMap: Map<ChangeableSymbology, Boolean>) {
    /**
     * Maps the map's Boolean onto the two CodeState values: true gives STATE_ENABLED and false
     * gives STATE_DISABLED. No other state is produced here.
     */
    private fun getCodeState(enabled: Boolean): CodeState =
        if (enabled) CodeState.STATE_ENABLED else CodeState.STATE_DISABLED

    /**
     * Builds a MarkConfiguration whose symbology settings carry the code states
     * of all symbologies present in [changeSymbologyMap].
     */
    fun convertToMarkConfiguration(): MarkConfiguration {
        // All four builders are new on every call, so nothing carries over between calls and the
        // method can be called repeatedly on the same instance.
        val deviceSettingsBuilder = DeviceSettings2.newBuilder()
        // This builder gets no values before it is built, so the device config in the result stays
        // at the builder's initial content.
        val powerSettingsBuilder = PowerSettings.newBuilder()
        val scannerConfigBuilder = ScannerConfig.newBuilder()
        // Each symbology block below collects its change in this builder. Only this builder's
        // contents are later nested into the scanner config.
        val barcodeFormatsBuilder = BarcodeFormats.newBuilder()

        // Each block follows one copy, modify and write-back pattern. It reads the current
        // sub-message, turns it into a builder, sets its state and stores the built copy back. A
        // key absent from the map makes let skip the block, so that sub-message is left unset by
        // this method.
        changeSymbologyMap[ChangeableSymbology.QR_CODE]?.let {
            // Writing back in also is needed because changing the builder from toBuilder does not
            // by itself update barcodeFormatsBuilder.
            barcodeFormatsBuilder.qrCode.toBuilder().apply {
                // Here it is the value stored in the map for QR_CODE, so for example true sets
                // STATE_ENABLED.
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.qrCode = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.CODE_128]?.let {
            barcodeFormatsBuilder.code128.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.code128 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.DATA_MATRIX]?.let {
            barcodeFormatsBuilder.dataMatrix.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.dataMatrix = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.INTERLEAVED_2_OF_5]?.let {
            barcodeFormatsBuilder.interleaved2Of5.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.interleaved2Of5 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.DOT_CODE]?.let {
            barcodeFormatsBuilder.dotCode.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.dotCode = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.GS1_DATA_BAR]?.let {
            barcodeFormatsBuilder.gs1Databar.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.gs1Databar = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.MICRO_PDF_417]?.let {
            barcodeFormatsBuilder.microPdf417.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.microPdf417 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.GS1_QR]?.let {
            barcodeFormatsBuilder.gs1Qr.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.gs1Qr = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.MICRO_QR]?.let {
            barcodeFormatsBuilder.microQr.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.microQr = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.GS1_128]?.let {
            barcodeFormatsBuilder.gs1128.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.gs1128 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.CODE_39]?.let {
            barcodeFormatsBuilder.code39.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.code39 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.CODE_93]?.let {
            barcodeFormatsBuilder.code93.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.code93 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.CODE_11]?.let {
            barcodeFormatsBuilder.code11.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.code11 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.CODABAR]?.let {
            barcodeFormatsBuilder.codabar.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.codabar = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.MSI]?.let {
            barcodeFormatsBuilder.msi.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.msi = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.PDF_417]?.let {
            barcodeFormatsBuilder.pdf417.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.pdf417 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.GS1_DATA_MATRIX]?.let {
            barcodeFormatsBuilder.gs1Datamatrix.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.gs1Datamatrix = codeInfo.build() }
        }
        // The six UPC_EAN keys below all write into the one shared upcEan sub-message, each into a
        // different field rather than into state. Every block rereads upcEan after the previous
        // write, so the changes add up. For example, {UPC_EAN_UPCA: true, UPC_EAN_EAN_8: false}
        // yields upcEan with upcA enabled and ean8 disabled. A block that built from a copy of
        // upcEan taken earlier would overwrite the preceding fields.
        changeSymbologyMap[ChangeableSymbology.UPC_EAN_BOOK_EAN]?.let {
            barcodeFormatsBuilder.upcEan.toBuilder().apply {
                booklandEan = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.upcEan = codeInfo.build() }
        }
        // The upcEan read here already holds booklandEan if that key was present.
        changeSymbologyMap[ChangeableSymbology.UPC_EAN_UPCA]?.let {
            barcodeFormatsBuilder.upcEan.toBuilder().apply {
                upcA = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.upcEan = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.UPC_EAN_UPCE]?.let {
            barcodeFormatsBuilder.upcEan.toBuilder().apply {
                upcE = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.upcEan = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.UPC_EAN_UPCE1]?.let {
            barcodeFormatsBuilder.upcEan.toBuilder().apply {
                upcE1 = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.upcEan = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.UPC_EAN_EAN_8]?.let {
            barcodeFormatsBuilder.upcEan.toBuilder().apply {
                ean8 = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.upcEan = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.UPC_EAN_EAN_13]?.let {
            barcodeFormatsBuilder.upcEan.toBuilder().apply {
                ean13 = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.upcEan = codeInfo.build() }
        }
        // From here on, each key again has its own sub-message with a single state field.
        changeSymbologyMap[ChangeableSymbology.DISCRETE_2_OF_5]?.let {
            barcodeFormatsBuilder.discrete2Of5.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.discrete2Of5 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.MATRIX_2_OF_5]?.let {
            barcodeFormatsBuilder.matrix2Of5.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.matrix2Of5 = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.KOREAN_3_OF_5]?.let {
            barcodeFormatsBuilder.korean3Of5.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.korean3Of5 = codeInfo.build() }
        }
        // POSTAL_CODES_POSTNET_US and POSTAL_CODES_PLANET_US share the postalCodes sub-message,
        // like the UPC_EAN group. The second block rereads postalCodes, so both flags survive when
        // both keys are present.
        changeSymbologyMap[ChangeableSymbology.POSTAL_CODES_POSTNET_US]?.let {
            barcodeFormatsBuilder.postalCodes.toBuilder().apply {
                postnetUs = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.postalCodes = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.POSTAL_CODES_PLANET_US]?.let {
            barcodeFormatsBuilder.postalCodes.toBuilder().apply {
                planetUs = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.postalCodes = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.MAXI_CODE]?.let {
            barcodeFormatsBuilder.maxicode.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.maxicode = codeInfo.build() }
        }
        changeSymbologyMap[ChangeableSymbology.AZTEC]?.let {
            barcodeFormatsBuilder.aztec.toBuilder().apply {
                state = getCodeState(it)
            }.also { codeInfo -> barcodeFormatsBuilder.aztec = codeInfo.build() }
        }
        // Nesting runs from the inside out. The formats are built only after every map entry has
        // been applied, and later changes to barcodeFormatsBuilder would not reach the scanner
        // config.
        scannerConfigBuilder.setSymbology(barcodeFormatsBuilder.build())
        // Nests the scanner config, with its symbology, as the device's barcode config.
        deviceSettingsBuilder.setBarcodeConfig(scannerConfigBuilder.build())
        // Sets the untouched PowerSettings as the device config. An empty map therefore still
        // yields a complete structure with both sections present.
        deviceSettingsBuilder.setDeviceConfig(powerSettingsBuilder.build())

        // The changeSymbologyMap is only read, so the same patch data can be converted again and
        // gives an equal configuration each time.
        return MarkConfiguration(configuration = deviceSettingsBuilder.build())
    }
}
