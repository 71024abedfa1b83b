package de.valtalor.core.model.deviceinfo

/**
 * The PnP ID characteristic (0x2A50): vendor id source (1 byte), vendor id, product id and product
 * version (2 bytes each, little endian).
 */
class PnpDeviceInfoEntry(val bytes: ByteArray) {

    val vendorIdSource: Int? get() = bytes.getOrNull(0)?.toInt()?.and(0xFF)
    val vendorId: Int? get() = uint16At(1)
    val productId: Int? get() = uint16At(3)
    val productVersion: Int? get() = uint16At(5)

    private fun uint16At(index: Int): Int? =
        if (bytes.size < index + 2) null
        else (bytes[index].toInt() and 0xFF) or ((bytes[index + 1].toInt() and 0xFF) shl 8)

    override fun equals(other: Any?): Boolean =
        other is PnpDeviceInfoEntry && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String =
        "PnpDeviceInfoEntry(vendorIdSource=$vendorIdSource, vendorId=$vendorId, productId=$productId, productVersion=$productVersion)"
}
