/*
 * Reconnect event; unlike the connect event, its serial number is required.
 */
package de.valtalor.core.model.performance

data class BtReconnected(
    override val timestamp: Long,
    val serialNumber: String
) : PerformanceEvent()
