/*
 * Pairs a Request with a high-priority flag, which defaults to false.
 */
package ixnofen

import app.device.message.Request

data class WearableApiWriteRequest(val data: Request, val isHighPriorityRequired: Boolean = false)
