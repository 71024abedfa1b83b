package api.intent

import android.content.Intent

/**
 * Sends the intents of the intent API to other apps, either as a broadcast or by starting an
 * activity.
 */
interface IntentApiBroadcaster {

    /**
     * Sends the intent with sendBroadcast.
     */
    fun broadcast(intent: Intent)

    /**
     * Starts an activity with the intent.
     */
    fun startActivity(intent: Intent)
}
