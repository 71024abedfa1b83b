/*
 * Logs any error from the rule stream under one fixed message.
 */
package app.device4

import logging.Logger

internal object RuleUpdateErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.error(p1, "error during rule update for KeyboardIssueSolver")
    }
}
