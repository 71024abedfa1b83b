package api.intent

import android.content.Context
import android.content.Intent
import app.bluetooth.SettingsIntentHelper
import gn.a_2

internal class ContextIntentBroadcaster(private val context: Context) :
    IntentApiBroadcaster {

    override fun broadcastIntent(intent: Intent) {
        a_2.w("PGAPI").o(
            "Sending Intent via sendBroadcast: ${intent.describeIntent()}"
        )
        context.sendBroadcast(intent)
    }

    override fun startActivityIntent(intent: Intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            if (!SettingsIntentHelper.hasOverlayPermission(context)) {
                a_2.w("PGAPI").o(
                    "startActivity might not work reliably on Android 10 and up if system setting for Appear on top is not allowed. Please check the documentation"
                )
            }
            a_2.w("PGAPI").o("Sending Intent via startActivity: ${intent.describeIntent()}")
        } catch (e: Exception) {
            a_2.w("PGAPI").o("Error when starting activity for intent $intent with error: ${e.message}")
        }
    }
}
