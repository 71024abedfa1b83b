/*
 * Groups triggers to block, a block-all flag, unblocking triggers and timeout.
 */
package de.valtalor.core.model

data class BlockTriggersParams(
    val block: List<PgTrigger>,
    val blockAll: Boolean,
    val unblockBy: List<PgTrigger>,
    val timeout: Int
)
