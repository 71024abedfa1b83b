/*
 * Describes an action the gateway took as a GATEWAY_ACTION cloud event whose JSON holds the action
 * type, payload and reason. The common data is handed to the CloudEvent base and marked transient,
 * so Gson skips this subclass's copy of it.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

internal data class InsightActionCloudEvent(
    @Transient
    val iaCloudEventCommonData: CloudEventCommonData,
    @SerializedName("action_type")
    val actionType: ActionType,
    @SerializedName("action_payload")
    val actionPayload: ActionPayload,
    @SerializedName("action_reason")
    val actionReason: ActionReason
) : CloudEvent(CloudEventType.GATEWAY_ACTION, iaCloudEventCommonData) {

    /**
     * copy keeps the action fields and swaps in only the updated common data, returning a new
     * event.
     */
    override fun withMessageCount(messageCount: Int): CloudEvent =
        copy(iaCloudEventCommonData = iaCloudEventCommonData.withMessageCount(messageCount))

    override fun withTimeOffset(timeOffset: Long): CloudEvent =
        copy(iaCloudEventCommonData = iaCloudEventCommonData.withTimeOffset(timeOffset))

    companion object
}
