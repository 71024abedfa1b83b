package de.valtalor.core.services.cloud.model

/**
 * Reported when the scanner detects a free fall. It carries only the common data.
 */
data class FreeFallCloudEvent(
    @Transient
    val ffCloudEventCommonData: CloudEventCommonData
) : CloudEvent(CloudEventType.FREE_FALL, ffCloudEventCommonData) {

    override fun withMessageCount(messageCount: Int): FreeFallCloudEvent =
        copy(ffCloudEventCommonData = ffCloudEventCommonData.withMessageCount(messageCount))

    override fun withTimeOffset(timeOffset: Long): FreeFallCloudEvent =
        copy(ffCloudEventCommonData = ffCloudEventCommonData.withTimeOffset(timeOffset))
}
