/*
 * Connects the app's cloud model objects to a message channel. For outbound calls, a value is
 * serialized to JSON through the formatter and handed to saveCredentials together with a topic
 * taken from the provisioning data. Each observe method subscribes to one topic through
 * observeValue and parses each incoming string back into a model type. A parse failure never ends
 * a stream: the message is logged and then either dropped or, for OTA config, turned into an
 * Illegal value. Connection status passes through ConnectionStateMapper, and die hands shutdown to
 * the channel.
 */
package app.cloud

import com.google.gson.JsonParseException

import de.valtalor.core.services.cloud.model.CloudBatchEvent
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.CloudEvent
import de.valtalor.core.services.cloud.model.CloudTimeSyncRequest
import de.valtalor.core.services.cloud.model.CloudTimeSyncResponse
import de.valtalor.core.services.cloud.model.DesiredDeviceSettings
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import de.valtalor.core.services.cloud.model.InsightActionCloudEvent
import de.valtalor.core.services.cloud.model.LogExportEvent
import de.valtalor.core.services.cloud.model.LogExportStateEvent
import de.valtalor.core.services.cloud.model.OtaActualConfig
import de.valtalor.core.services.cloud.model.OtaDesiredConfig
import de.valtalor.core.services.cloud.model.PhotoAttachmentCloudEvent
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData

import logging.Logger

import io.reactivex.rxjava3.core.Observable

class PgCloudClient(
    private val cloudMessaging: CredentialStore,
    private val jsonFormatter: ICloudJsonFormatter,
    private val provisioningData: ProvisioningData
): CloudService {

    /**
     * Shared path for every outbound method: the value is serialized to a JSON string first, and
     * only then are the topic and string passed on to saveCredentials.
     */
    private inline fun <reified T> publish(
        topic: String,
        value: T
    ) {
        jsonFormatter.toJson(value).let {
            cloudMessaging.saveCredentials(topic, it)
        }
    }

    override fun publishEvent(cloudEvent: CloudEvent) {
        Logger.tag(TAG).debug("Preparing cloud event: " + cloudEvent.eventType)
        Logger.tag(TAG).error("\tPreparing cloud event: $cloudEvent")
        // Photo attachments and insight actions go to fixed topics. Any other event goes to the
        // messages topic keyed by its deviceSerial, which is the same topic that publishBatch
        // uses.
        publish(
            topic = when (cloudEvent) {
                is PhotoAttachmentCloudEvent -> provisioningData.photoAttachmentTopic()
                is InsightActionCloudEvent -> provisioningData.insightActionsTopic()
                else -> provisioningData.cloudMessagesTopic(cloudEvent.deviceSerial)
            },
            value = cloudEvent
        )
    }

    /**
     * deviceSerial is nullable and is passed unchanged to cloudMessagesTopic, so that function
     * decides which topic a batch without a serial goes to.
     */
    override fun publishBatch(deviceSerial: String?, cloudBatchEvent: CloudBatchEvent) {
        Logger.tag(TAG).debug("Preparing batch cloud event: $cloudBatchEvent")
        publish(
            topic = provisioningData.cloudMessagesTopic(deviceSerial),
            value = cloudBatchEvent
        )
    }

    override fun requestTimeSync(request: CloudTimeSyncRequest) {
        Logger.tag(TAG).debug("Preparing time offset request: $request")
        publish(
            topic = provisioningData.timeOffsetRequestTopic(),
            value = request
        )
    }

    override fun publishLogExportEvent(logExportEvent: LogExportEvent) {
        Logger.tag(TAG).debug("Preparing cloud event: " + logExportEvent.eventType)
        // Each log export gets its own topic derived from its exportId, whereas all log export
        // state events share a single topic.
        publish(
            topic = provisioningData.logExportMessageTopic(logExportEvent.exportId),
            value = logExportEvent
        )
    }

    override fun publishLogExportState(logExportStateEvent: LogExportStateEvent) {
        Logger.tag(TAG).debug("Preparing cloud event: " + logExportStateEvent.eventType)
        publish(
            topic = provisioningData.logExportStateMessageTopic(),
            value = logExportStateEvent
        )
    }

    override fun observeTimeSyncResponse(): Observable<CloudTimeSyncResponse> =
        cloudMessaging.observeValue(provisioningData.timeOffsetResponsesTopic())
            .flatMap {
                // flatMap lets one bad message be skipped: a JsonParseException produces an empty
                // Observable, so the subscription keeps running instead of terminating with an
                // error.
                try {
                    Observable.just(jsonFormatter.fromJson(it, CloudTimeSyncResponse::class.java))
                } catch (e: JsonParseException) {
                    Logger.tag(TAG).info("Parsing event $it failed : ${e.message}")
                    Logger.tag(TAG).warn(e)
                    Observable.empty<CloudTimeSyncResponse>()
                }
            }

    override fun observeDesiredSettings(): Observable<DesiredDeviceSettings> =
        cloudMessaging.observeValue(provisioningData.desiredDeviceSettingsTopic())
            .flatMap {
                try {
                    val desiredDeviceSettings =
                        jsonFormatter.fromJson(it, DesiredDeviceSettings::class.java)
                    // Messages that parse but fail isValid are also dropped, so subscribers only
                    // receive settings that passed validation.
                    if (desiredDeviceSettings.isValid()) {
                        Observable.just(desiredDeviceSettings)
                    } else {
                        Logger.tag(TAG).info("Invalid desired device settings message")
                        Logger.tag(TAG).error("Invalid desired device settings message: $desiredDeviceSettings")
                        Observable.empty()
                    }
                } catch (e: JsonParseException) {
                    Logger.tag(TAG).info("Parsing event $it failed.")
                    Logger.tag(TAG).warn(e, "Parsing event $it failed.")
                    Observable.empty()
                }
            }

    override fun observeOtaDesiredConfig(): Observable<OtaDesiredConfig> =
        cloudMessaging.observeValue(provisioningData.otaDesiredConfigTopic())
            .flatMap {
                try {
                    // Incoming config is parsed as the Proper variant. Unlike the other streams,
                    // failures here are not dropped; they are emitted as Illegal with a reason, so
                    // the consumer can see and report them.
                    with(jsonFormatter.fromJson(it, OtaDesiredConfig.Proper::class.java)) {
                        if (desiredConfigData.isValid()) {
                            Observable.just(this)
                        } else {
                            // For example, a payload whose desiredConfigData fails isValid is
                            // emitted as Illegal with "Illegal content type " followed by its
                            // contentType.
                            Observable.just(OtaDesiredConfig.Illegal("Illegal content type ${desiredConfigData.contentType}"))
                        }
                    }
                } catch (e: JsonParseException) {
                    Logger.tag(TAG).info("Parsing event $it failed.")
                    Logger.tag(TAG).warn(e, "Parsing event $it failed.")
                    // Malformed JSON also yields an Illegal value, and it carries the raw message
                    // text.
                    Observable.just(OtaDesiredConfig.Illegal("Malformed json: $it"))
                }
            }

    override fun publishOtaActualConfig(configEvent: OtaActualConfig) {
        Logger.tag(TAG).debug("Preparing active config event: $configEvent")
        publish(
            topic = provisioningData.otaActualConfigTopic(),
            value = configEvent
        )
    }

    override fun observeLogExports(): Observable<LogExportCommand> =
        cloudMessaging.observeValue(provisioningData.loggingAccessTopic())
            .flatMap {
                try {
                    // As with time sync responses, a payload that fails to parse is dropped and
                    // the stream keeps running.
                    Observable.just(jsonFormatter.fromJson(it,
                        LogExportCommand::class.java))
                } catch (e: JsonParseException) {
                    Logger.tag(TAG).info("Parsing event $it failed.")
                    Logger.tag(TAG).warn(e, "Parsing event $it failed.")
                    Observable.empty<LogExportCommand>()
                }
            }

    /**
     * Each status emitted by the channel is translated by ConnectionStateMapper; for example,
     * ConnectionLost becomes REGISTERED_NOT_CONNECTED.
     */
    override fun observeConnectionState(): Observable<CloudConnectionState> =
        cloudMessaging
            .observeStatus()
            .map(ConnectionStateMapper)

    /**
     * Shutdown is handed to the message channel given in the constructor.
     */
    override fun die() {
        cloudMessaging.die()
    }

    companion object {
        /**
         * All log lines from this client share this tag.
         */
        private const val TAG = "PGIOTCORE"
    }

}
