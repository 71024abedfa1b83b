/*
 * Groups an installation's identifiers, MQTT endpoint and topic prefix, customer and claim names,
 * key store, and an optional parent id.
 */
package de.valtalor.core.services.cloud.model

import java.security.KeyStore

data class ClaimData(
    val installationId: String,
    val mqttEndpoint: String,
    val mqttTopicPrefix: String,
    val customerId: String,
    val claimName: String,
    val keyStore: KeyStore,
    val parentId: String?
)
