/*
 * Sealed result states for an input field; each holds one drawable-state attribute id, a main text
 * and an optional status text, drawn from the same input attributes that StatefulEditText uses.
 */
package de.valtalor.connect.app.main.views

import de.valtalor.connect.app.R

sealed class InputResultState(val iconIds: Array<Int>, val text: String, val status: String?) {
    data class Error(val contentText: String, val statusText: String?) : InputResultState(arrayOf(R.attr.state_input_error), contentText, statusText)
    data class Idle(val contentText: String, val statusText: String?) : InputResultState(arrayOf(R.attr.state_input_idle), contentText, statusText)
    data class Success(val contentText: String, val statusText: String?) : InputResultState(arrayOf(R.attr.state_input_success), contentText, statusText)
    data class Warning(val contentText: String, val statusText: String?) : InputResultState(arrayOf(R.attr.state_input_warning), contentText, statusText)
}
