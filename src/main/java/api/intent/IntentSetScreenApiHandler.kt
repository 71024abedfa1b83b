package api.intent

import android.content.Intent
import app.device2.DeviceApi
import io.reactivex.rxjava3.core.Completable

/**
 * Shows the screen a set-screen intent describes on the display device that is connected.
 */
interface IntentSetScreenApiHandler {

    /**
     * Completes once the screen was sent to the display. Fails when the intent is malformed or
     * no display is connected.
     */
    fun setScreen(intent: Intent): Completable

    fun onDisplayConnected(displayDevice: DeviceApi)

    fun onDisplayDisconnected()
}
