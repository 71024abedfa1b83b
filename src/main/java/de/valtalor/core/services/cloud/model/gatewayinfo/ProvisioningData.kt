/*
 * Bundles a provisioned gateway's identity, MQTT endpoint and key store, and derives its MQTT
 * topic names from them. Most topic methods pass a suffix to generateTopic, which joins the topic
 * predicate, the literal "gateway", the thing name and the suffix with slashes.
 * desiredDeviceSettingsTopic instead returns one constant that is the same for every gateway.
 * Creating an instance logs its toString as a breadcrumb.
 */
package de.valtalor.core.services.cloud.model.gatewayinfo

import timber.log.Timber

import java.security.KeyStore

class ProvisioningData(
    val gatewayInfo: GatewayInfo,
    val topicPredicate: String,
    val thingName: String,
    val keyStore: KeyStore,
    val mqttEndpoint: String,
    val customerId: String?,
) {

    init {
        // Logging goes through the overridden toString, which leaves out the key store.
        Timber.tag("SentryBreadcrumb").d("Created provisioning data: $this")
    }

    companion object {
        private const val SCANNER_TOPIC = "%s/gateway/%s/%s" // predicate, thing name, specific data

        // suffixes
        private const val PHOTO_ATTACHMENT_TOPIC_SUFFIX = "report-attachment-chunks"
        private const val LOG_EXPORT_TOPIC_SUFFIX = "log-export/%s"
        private const val LOG_EXPORT_STATE_TOPIC_SUFFIX = "state/actual/log-export"
        private const val LOGGING_ACCESS_TOPIC_SUFFIX = "state/desired/log-export"
        private const val OFFSET_REQUEST_TOPIC_SUFFIX = "echo/time"
        private const val OFFSET_RESPONSES_TOPIC_SUFFIX = "echo/time/responses"
        private const val INSIGHT_ACTIONS_TOPIC_SUFFIX = "gateway/actions"
        private const val DESIRED_CONFIG_TOPIC_SUFFIX = "state/desired/config"
        private const val ACTUAL_CONFIG_TOPIC_SUFFIX = "state/actual/config"

        // topics
        private const val DESIRED_DEVICE_SETTINGS_TOPIC = "prod/global/state/desired/settings"
    }

    /**
     * Example: topicPredicate "p", thingName "t" and suffix "echo/time" give
     * "p/gateway/t/echo/time".
     */
    fun generateTopic(suffix: String): String {
        return String.format(SCANNER_TOPIC, topicPredicate, thingName, suffix)
    }

    /**
     * Generic cloud messages of defined format
     */
    fun cloudMessagesTopic(suffix: String?): String {
        // A null suffix becomes "", yielding a topic that ends in a slash, such as "p/gateway/t/".
        return generateTopic(suffix ?: "")
    }

    /**
     * Topic for photo attachment chunks
     */
    fun photoAttachmentTopic(): String {
        return generateTopic(PHOTO_ATTACHMENT_TOPIC_SUFFIX)
    }

    fun logExportMessageTopic(exportId: String): String {
        // The export id is formatted into the suffix first, so id "42" becomes "log-export/42"
        // before the prefix is added.
        val topic = String.format(LOG_EXPORT_TOPIC_SUFFIX, exportId)
        return generateTopic(topic)
    }

    fun logExportStateMessageTopic(): String {
        return generateTopic(LOG_EXPORT_STATE_TOPIC_SUFFIX)
    }

    fun loggingAccessTopic(): String {
        return generateTopic(LOGGING_ACCESS_TOPIC_SUFFIX)
    }

    /**
     * To publish the own time of the scanner to the cloud.
     */
    fun timeOffsetRequestTopic(): String {
        return generateTopic(OFFSET_REQUEST_TOPIC_SUFFIX)
    }

    fun timeOffsetResponsesTopic(): String {
        return generateTopic(OFFSET_RESPONSES_TOPIC_SUFFIX)
    }

    fun insightActionsTopic(): String {
        return generateTopic(INSIGHT_ACTIONS_TOPIC_SUFFIX)
    }

    fun desiredDeviceSettingsTopic(): String {
        // Not built from the predicate or thing name, so every instance returns the same topic.
        return DESIRED_DEVICE_SETTINGS_TOPIC
    }

    fun otaDesiredConfigTopic(): String {
        return generateTopic(DESIRED_CONFIG_TOPIC_SUFFIX)
    }

    fun otaActualConfigTopic(): String {
        return generateTopic(ACTUAL_CONFIG_TOPIC_SUFFIX)
    }

    override fun toString(): String {
        return "ProvisioningData(gatewayInfo=$gatewayInfo, topicPredicate=$topicPredicate, thingName=$thingName, mqttEndpoint=$mqttEndpoint, customerId=$customerId)"
    }


}
