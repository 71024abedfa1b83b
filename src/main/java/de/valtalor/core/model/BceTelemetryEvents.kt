/*
 * Data holder whose single var list can be reassigned after construction.
 */
package de.valtalor.core.model

data class BceTelemetryEvents(
    var bceOnTimeList: List<Int>
)
