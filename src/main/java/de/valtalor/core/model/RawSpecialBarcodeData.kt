/*
 * Checks whether a scanned barcode is a special barcode and turns it into a SpecialBarcodeEvent.
 * At construction the raw bytes are split into a known magic prefix, a fixed-length proof and a
 * payload. The payload is decoded according to the magic, and the proof is compared with a value
 * derived from the decoded payload; the result is kept in isValidSpecialBarcode.
 * createSpecialBarcodeEvent relies on that flag and accepts only a save-profiles request. Equality
 * and hashing use the raw bytes alone.
 */
package de.valtalor.core.model

import app.proto.BarcodeResult
import logging.Logger
import app.device.message.DeviceMessage
import app.device.message.Request
import app.bluetooth.sha256HexAsBytes
import app.bluetooth.hexToBytes
import java.io.ByteArrayInputStream

/**
 * The property initializers run top to bottom and each reads the ones above it, so validate() must
 * stay last; moved earlier, it would see payloadBytes still null and report false.
 */
class RawSpecialBarcodeData(wapiBarcodeMessage: BarcodeResult) {
    private val barcodeBytes: ByteArray? = wapiBarcodeMessage.value.toByteArray()
    private val magic: String? = getMagicPrefix(wapiBarcodeMessage)
    private val magicBytesLength: Int? = magic?.toByteArray()?.size
    /**
     * Both known magics map to 8 proof bytes; an unknown magic leaves this null, which makes the
     * payload null and validation fail.
     */
    private val proofBytesLength: Int? = magic?.let { SPECIAL_BARCODE_MAGIC_TO_PROOF_LENGTHS_MAP[it] }
    private val payloadBytes: ByteArray? = extractPayloadByteArray()
    val isValidSpecialBarcode: Boolean = validate()

    private fun extractPayloadByteArray(): ByteArray? {
        val magicBytesLength = magicBytesLength ?: return null
        val proofBytesLength = proofBytesLength ?: return null
        // Example: with "!WAPI1" (6 UTF-8 bytes) and an 8-byte proof, the payload starts at byte
        // 14, so a barcode of exactly 14 bytes has no payload and yields null rather than an empty
        // array.
        val payloadFullBytes =
            barcodeBytes?.takeIf { it.size > magicBytesLength + proofBytesLength }?.let {
                it.copyOfRange(
                    magicBytesLength + proofBytesLength,
                    it.size
                )
            }
        return payloadFullBytes?.let { decodePayload(it) }
    }

    private fun decodePayload(bytes: ByteArray): ByteArray {
        return when (magic) {
            // The bytes after the proof are read as UTF-8 hex text and converted, so the proof is
            // checked against the converted bytes, not the text.
            SPECIAL_BARCODE_MAGIC_WAPI0 -> decodeHexByteArray(bytes)
            SPECIAL_BARCODE_MAGIC_WAPI1 -> bytes
            else -> {
                Logger.warn("Payload decoding is not defined for magic=$magic. Returning unmodified.")
                bytes
            }
        }
    }

    private fun decodeHexByteArray(bytes: ByteArray): ByteArray {
        return String(bytes, Charsets.UTF_8).hexToBytes()
    }

    private fun getMagicPrefix(message: BarcodeResult): String? {
        val barcodeAsString = message.value.toStringUtf8()
        // The match is made on the UTF-8 text of the scan, but the magic's length is later counted
        // in bytes; for these ASCII prefixes both counts agree.
        val knownMagicFound = SPECIAL_BARCODE_MAGIC_PREFIXES.find { barcodeAsString.startsWith(it) }
        if (knownMagicFound == null) {
            Logger.info("No expected magic found in received scan. Not a special barcode event!")
        }
        return knownMagicFound
    }

    private fun validate(): Boolean {
        val magicBytesLength = magicBytesLength ?: return false
        val proofBytesLength = proofBytesLength ?: return false
        val payloadBytes = payloadBytes ?: return false

        if (barcodeBytes == null || barcodeBytes.size < magicBytesLength + proofBytesLength) {
            Logger.error("Received barcode is too short. Not a special barcode event!")
            return false
        }
        val proofBytes =
            barcodeBytes.copyOfRange(magicBytesLength, magicBytesLength + proofBytesLength)

        return when (magic) {
            SPECIAL_BARCODE_MAGIC_WAPI0, SPECIAL_BARCODE_MAGIC_WAPI1 -> {
                // The expected proof is the first proofBytesLength bytes of sha256HexAsBytes
                // applied to the decoded payload, compared element by element.
                val expectedProofBytes = payloadBytes.sha256HexAsBytes().copyOfRange(0, proofBytesLength)
                proofBytes.contentEquals(expectedProofBytes)
            }

            else -> {
                Logger.error("Special barcode with magic=${magic} recognized, but no validation implemented yet.")
                return false
            }
        }
    }

    fun createSpecialBarcodeEvent(): SpecialBarcodeEvent {
        if (!isValidSpecialBarcode) {
            return SpecialBarcodeEvent.NotSpecialBarcodeEvent
        }
        val parsedMessage = payloadBytes?.let {
            // A payload that does not parse as a DeviceMessage is caught here and becomes null
            // instead of throwing.
            runCatching { DeviceMessage.parseFrom(ByteArrayInputStream(it)) }.getOrNull()
        }
        if (parsedMessage == null) {
            Logger.error("Invalid payload format in special barcode message.")
            return SpecialBarcodeEvent.InvalidSpecialBarcodeEvent
        }
        if (parsedMessage.typeCase != DeviceMessage.TypeCase.REQUEST) {
            Logger.error("Unexpected special barcode message type. Type=${parsedMessage.typeCase}")
            return SpecialBarcodeEvent.UnknownSpecialBarcodeEvent
        }

        // Only a save-profiles request yields a ConfigurationBarcodeEvent, carrying that request's
        // data bytes; every other operation is reported as unknown.
        return when (val operationCase = parsedMessage.request.operationCase) {
            Request.OperationCase.SAVE_PROFILES -> {
                val request = parsedMessage.request.saveProfiles
                SpecialBarcodeEvent.ConfigurationBarcodeEvent(request.data.toByteArray())
            }

            else -> {
                Logger.error("Unexpected special barcode request type. Type=$operationCase")
                SpecialBarcodeEvent.UnknownSpecialBarcodeEvent
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the raw bytes are compared, since every other field is derived from them.
        if (javaClass != other?.javaClass) return false

        other as RawSpecialBarcodeData
        return barcodeBytes.contentEquals((other.barcodeBytes))
    }

    override fun hashCode(): Int {
        // -1 stands for null bytes, which keeps this consistent with equals, where two null arrays
        // count as equal.
        return barcodeBytes?.contentHashCode() ?: -1
    }

    companion object {
        /**
         * Special barcode magic whose payload is hex encoded.
         */
        private const val SPECIAL_BARCODE_MAGIC_WAPI0 = "!WAPI0"

        /**
         * Special barcode magic whose payload is used as is.
         */
        private const val SPECIAL_BARCODE_MAGIC_WAPI1 = "!WAPI1"
        private const val SPECIAL_BARCODE_PROOF_BYTES_LENGTH_WAPI = 8

        /**
         * Special barcode magics, which are currently framework known
         */
        private val SPECIAL_BARCODE_MAGIC_PREFIXES = listOf(
            SPECIAL_BARCODE_MAGIC_WAPI0,
            SPECIAL_BARCODE_MAGIC_WAPI1,
        )

        private val SPECIAL_BARCODE_MAGIC_TO_PROOF_LENGTHS_MAP = hashMapOf(
            SPECIAL_BARCODE_MAGIC_WAPI0 to SPECIAL_BARCODE_PROOF_BYTES_LENGTH_WAPI,
            SPECIAL_BARCODE_MAGIC_WAPI1 to SPECIAL_BARCODE_PROOF_BYTES_LENGTH_WAPI,
        )
    }
}
