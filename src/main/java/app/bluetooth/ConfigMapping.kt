/*
 * Converts photo-report and MQTT settings models into database entities tagged with a profile id,
 * and turns a stored photo entity back into an ImageConfig. The MQTT mapping flattens the sealed
 * transport protocol and the client-id choice into plain strings and booleans that the entity can
 * hold. No reverse MQTT mapping exists here, so a change to these encodings has to be matched
 * wherever the entity is read back.
 */
package app.bluetooth

import de.valtalor.core.model.ClientIdGeneration
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.model.MqttTransportProtocol
import de.valtalor.core.model.rule.MqttConfigurationDbEntity
import de.valtalor.core.model.rule.PhotoReportConfigurationDbEntity

/**
 * Stores the resolution by its code, and toImageConfig reads it back through
 * ImageResolution.from.
 */
fun ImageConfig.toPhotoEntity(profileId: String) =
    PhotoReportConfigurationDbEntity(
        profileId = profileId,
        jpegQuality = jpegQuality,
        resolution = imageResolution.code,
        captureTimeout = captureTimeout
    )

fun PhotoReportConfigurationDbEntity.toImageConfig(): ImageConfig =
    ImageConfig(
        jpegQuality = jpegQuality,
        imageResolution = ImageResolution.from(value = resolution),
        captureTimeout = captureTimeout
    )

fun MqttConfiguration.toMqttEntity(profileId: String): MqttConfigurationDbEntity {
    // Only the Ssl and Wss transports carry a certificate name. Every other protocol, and a null
    // name, is stored as an empty string.
    val tlsCert = when (val transport = protocol) {
        is MqttTransportProtocol.Ssl -> transport.certificateName ?: ""
        is MqttTransportProtocol.Wss -> transport.certificateName ?: ""
        else -> ""
    }
    // Example: Wss with certificate "ca" gives protocolSSL "ca", useWebsockets true and
    // secureProtocol true, while plain Ws gives "", true and false. A SerialNumber client id sets
    // its flag and stores an empty clientId.
    return MqttConfigurationDbEntity(
        profileId = profileId,
        protocolSSL = tlsCert,
        domain = host,
        topicPrefix = topicPrefix,
        port = port,
        username = username,
        password = password,
        qos = qos.value,
        useWebsockets = protocol is MqttTransportProtocol.Ws || protocol is MqttTransportProtocol.Wss,
        keepAliveInterval = keepAliveIntervalInSeconds,
        connectionTimeOut = connectionTimeoutInSeconds,
        secureProtocol = protocol is MqttTransportProtocol.Ssl || protocol is MqttTransportProtocol.Wss,
        useSerialNumberAsClientId = clientIdGeneration is ClientIdGeneration.SerialNumber,
        clientId = (clientIdGeneration as? ClientIdGeneration.Specified)?.value ?: "",
        topicPerEvent = topicPerEvent,
        topicPerCommand = topicPerCommand,
        cleanSession = cleanSession,
    )
}
