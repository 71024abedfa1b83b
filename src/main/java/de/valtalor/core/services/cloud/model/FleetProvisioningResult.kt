/*
 * Bundles what fleet provisioning yields: gateway info, thing name, PEM certificate and private
 * key, MQTT endpoint and topic prefix, customer, template and nullable parent.
 */
package de.valtalor.core.services.cloud.model

import de.valtalor.core.services.cloud.model.gatewayinfo.GatewayInfo

data class FleetProvisioningResult(
    val gatewayInfo: GatewayInfo,
    val thingName: String,
    val certificateId: String,
    val certificatePem: String,
    val privateKeyPem: String,
    val mqttTopicPrefix: String,
    val mqttEndpoint: String,
    val customerId: String,
    val provisioningTemplate: String,
    val parentId: String?
)
