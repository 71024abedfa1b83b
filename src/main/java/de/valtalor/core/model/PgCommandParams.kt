package de.valtalor.core.model

/**
 * Model for the parameters of a device command
 * By default the parameter replaceQueueFlag is set to false when executing a command
 */
data class PgCommandParams(
    val replaceQueueFlag: Boolean = false
)
