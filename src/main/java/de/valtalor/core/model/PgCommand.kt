package de.valtalor.core.model

/**
 * Model for a device command
 */
data class PgCommand<T>(
    val data: T,
    val params: PgCommandParams = PgCommandParams()
)
