/*
 * Holds the chosen SignalType as Compose state, so writes recompose its readers.
 */
package app.lostandfound.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ModeState(initialValue: SignalType) {
    val mode: MutableState<SignalType> = mutableStateOf(initialValue)
}
