/*
 * Sends intents through the stored Context, either as broadcasts or as activity starts, and logs
 * each under the PGAPI tag; a failing activity start is caught and logged, not rethrown.
 */
package api.intent

import android.content.Context
import android.content.Intent
import app.bluetooth.SettingsIntentHelper
import timber.log.Timber

internal class ContextIntentBroadcaster(private val context: Context) :
    IntentApiBroadcaster {

    override fun broadcast(intent: Intent) {
        Timber.tag("PGAPI").i(
            "Sending Intent via sendBroadcast: ${intent.describeIntent()}"
        )
        context.sendBroadcast(intent)
    }

    override fun startActivity(intent: Intent) {
        try {
            // NEW_TASK is needed because the stored context need not be an Activity, and starting
            // an activity from a non-Activity context without it fails; the flag is set on the
            // caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // The overlay-permission check runs after the start and only logs a hint; it never
            // blocks the launch.
            if (!SettingsIntentHelper.hasOverlayPermission(context)) {
                Timber.tag("PGAPI").i(
                    "startActivity might not work reliably on Android 10 and up if system setting for Appear on top is not allowed. Please check the documentation"
                )
            }
            Timber.tag("PGAPI").i("Sending Intent via startActivity: ${intent.describeIntent()}")
        } catch (e: Exception) {
            Timber.tag("PGAPI").i("Error when starting activity for intent $intent with error: ${e.message}")
        }
    }
}
