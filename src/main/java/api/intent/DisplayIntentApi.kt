package api.intent

import android.content.Intent

/**
 * Display side of the intent API, as the router dispatches it.
 */
interface DisplayIntentApi {

    /**
     * Opens the pairing screen (DISPLAY_CONNECT).
     */
    fun connectDisplay(intent: Intent)

    /**
     * Disconnects the connected display (DISPLAY_DISCONNECT).
     */
    fun disconnect(intent: Intent)

    /**
     * Broadcasts the current display state again (GET_DISPLAY_STATE).
     */
    fun getDisplayState(intent: Intent)

    /**
     * Shows the screen the intent describes and broadcasts the result (SET_DISPLAY_SCREEN).
     */
    fun setScreen(intent: Intent)
}
