/*
 * Connect event carrying its timestamp and an optional serial number.
 */
package de.valtalor.core.model.performance

data class BtConnected(
    override val timestamp: Long,
    val serialNumber: String?
) : PerformanceEvent()
