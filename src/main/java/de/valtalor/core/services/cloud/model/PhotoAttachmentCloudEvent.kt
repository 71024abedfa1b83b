/*
 * Describes one chunk of a photo attachment as a PHOTO_ATTACHMENT_CHUNK cloud event: the base64
 * bytes travel with an offset and lengths that place them within the whole photo. The common data
 * goes to the CloudEvent base and is transient here, so Gson leaves out this class's own field for
 * it. The with methods return copies that change only the common data, and isValid checks the
 * report id and the payload.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class PhotoAttachmentCloudEvent(
    @Transient
    val iaCloudEventCommonData: CloudEventCommonData,
    @SerializedName("report_id")
    val reportId: String,
    @SerializedName("attachment_sort")
    val sortOrder: Int,
    @SerializedName("thing_name")
    val thingName: String,
    @SerializedName("attachment_total_bytes_length")
    val attachmentTotalBytesLength: Int,
    @SerializedName("attachment_chunk_bytes_length")
    val attachmentChunkBytesLength: Int,
    @SerializedName("attachment_chunk_offset")
    val attachmentChunkOffset: Int,
    @SerializedName("attachment_photo_format")
    val photoFormat: PhotoFormatType = PhotoFormatType.JPEG,
    @SerializedName("attachment_binary_base64")
    val attachmentBinaryBase64: String
) : CloudEvent(
    CloudEventType.PHOTO_ATTACHMENT_CHUNK,
    iaCloudEventCommonData
) {
    /**
     * Copies every field unchanged and replaces only the common data with its version that carries
     * the new message count.
     */
    override fun withMessageCount(messageCount: Int): PhotoAttachmentCloudEvent {
        return PhotoAttachmentCloudEvent(
            iaCloudEventCommonData = this.iaCloudEventCommonData.withMessageCount(messageCount),
            reportId = this.reportId,
            sortOrder = this.sortOrder,
            thingName = this.thingName,
            attachmentTotalBytesLength = this.attachmentTotalBytesLength,
            attachmentChunkBytesLength = this.attachmentChunkBytesLength,
            attachmentChunkOffset = this.attachmentChunkOffset,
            photoFormat = this.photoFormat,
            attachmentBinaryBase64 = this.attachmentBinaryBase64
        )
    }

    /**
     * Follows the same copy pattern as withMessageCount, but applies the time offset to the common
     * data.
     */
    override fun withTimeOffset(timeOffset: Long): PhotoAttachmentCloudEvent {
        return PhotoAttachmentCloudEvent(
            iaCloudEventCommonData = this.iaCloudEventCommonData.withTimeOffset(timeOffset),
            reportId = this.reportId,
            sortOrder = this.sortOrder,
            thingName = this.thingName,
            attachmentTotalBytesLength = this.attachmentTotalBytesLength,
            attachmentChunkBytesLength = this.attachmentChunkBytesLength,
            attachmentChunkOffset = this.attachmentChunkOffset,
            photoFormat = this.photoFormat,
            attachmentBinaryBase64 = this.attachmentBinaryBase64
        )
    }

    /**
     * Checks only that the two strings are non-empty; chunk sizes, offset and sort order are not
     * checked.
     */
    override fun isValid(): Boolean = (this.reportId.isNotEmpty()) && (this.attachmentBinaryBase64.isNotEmpty())
}
