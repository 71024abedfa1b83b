/*
 * Sealed states for an info box; each pairs one custom drawable-state attribute id with its
 * display text, and the box merges that id into its drawable state.
 */
package de.valtalor.connect.app.main.views

import de.valtalor.connect.app.R

sealed class InfoBoxState(val iconIds: Array<Int>, val text: String) {
    data class Error(val contentText: String) : InfoBoxState(arrayOf(R.attr.state_info_box_error), contentText)
    data class Success(val contentText: String) : InfoBoxState(arrayOf(R.attr.state_info_box_success), contentText)

    data class Warning(val contentText: String) : InfoBoxState(arrayOf(R.attr.state_info_box_warning), contentText)
}
