package de.valtalor.core.model.deviceinfo

/**
 * One raw value read from the device, tagged with the characteristic it came from.
 */
class RawDeviceInfoEntry(val topic: DeviceInfoTopic, val data: ByteArray) {

    override fun equals(other: Any?): Boolean =
        other is RawDeviceInfoEntry && topic == other.topic && data.contentEquals(other.data)

    override fun hashCode(): Int = topic.hashCode() * 31 + data.contentHashCode()

    override fun toString(): String = "RawDeviceInfoEntry(topic=$topic, data=${data.contentToString()})"
}
