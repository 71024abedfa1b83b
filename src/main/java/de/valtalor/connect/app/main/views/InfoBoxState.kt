package de.valtalor.connect.app.main.views

/**
 * Each state carries exactly one icon state id, matching the single slot InfoBoxView reserves.
 */
sealed class InfoBoxState(val iconIds: Array<Int>, val text: String) {
    data class Error(val contentText: String) : InfoBoxState(arrayOf(2130969096), contentText)
    data class Success(val contentText: String) : InfoBoxState(arrayOf(2130969097), contentText)

    data class Warning(val contentText: String) : InfoBoxState(arrayOf(2130969098), contentText)
}
