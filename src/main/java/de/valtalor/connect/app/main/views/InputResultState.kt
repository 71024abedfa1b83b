package de.valtalor.connect.app.main.views

/**
 * Error and Idle use the same state ids as StatefulEditText's error and default states. Status may
 * be null.
 */
sealed class InputResultState(val iconIds: Array<Int>, val text: String, val status: String?) {
    data class Error(val contentText: String, val statusText: String?) : InputResultState(arrayOf(2130969532), contentText, statusText)
    data class Idle(val contentText: String, val statusText: String?) : InputResultState(arrayOf(2130969533), contentText, statusText)
    data class Success(val contentText: String, val statusText: String?) : InputResultState(arrayOf(2130969536), contentText, statusText)
    data class Warning(val contentText: String, val statusText: String?) : InputResultState(arrayOf(2130969537), contentText, statusText)
}
