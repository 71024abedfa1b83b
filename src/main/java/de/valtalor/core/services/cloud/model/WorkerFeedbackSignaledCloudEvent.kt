/*
 * Defines the cloud event for a signaled worker feedback action, fixing its type and handing the
 * shared common data to the CloudEvent base.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * The common data property is transient, so Gson skips it here; this class itself contributes only
 * feedback_action_id to the JSON.
 */
data class WorkerFeedbackSignaledCloudEvent(
    @Transient val wfCloudEventCommonData: CloudEventCommonData,
    @SerializedName("feedback_action_id") val workerFeedbackActionId: WorkerFeedbackActionId
) :
    CloudEvent(
        CloudEventType.WORKER_FEEDBACK_SIGNALED,
        wfCloudEventCommonData
    ) {
    /**
     * copy builds a new event whose base constructor also receives the updated common data,
     * leaving the receiver unchanged.
     */
    override fun withMessageCount(count: Int): WorkerFeedbackSignaledCloudEvent {
        return copy(wfCloudEventCommonData = wfCloudEventCommonData.withMessageCount(count))
    }

    override fun withTimeOffset(offset: Long): WorkerFeedbackSignaledCloudEvent {
        return copy(wfCloudEventCommonData = wfCloudEventCommonData.withTimeOffset(offset))
    }
}
