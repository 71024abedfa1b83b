package app.state

import android.content.Context
import app.bluetooth.SettingsIntentHelper

/**
 * The app's keyboard must be the default input method. Users switch keyboards now and then, so the
 * warning waits longer before it is shown.
 */
class LongTimeoutPolicy : KeyboardRequirementPolicy() {
    override fun timeoutMillis(): Long = TIMEOUT_MILLIS

    override fun isMet(context: Context): Boolean = SettingsIntentHelper.isKeyboardDefault(context)

    override fun watch(context: Context, onChange: (Boolean) -> Unit): () -> Unit =
        SettingsIntentHelper.observeDefaultInputMethod(context, onChange)

    companion object {
        private const val TIMEOUT_MILLIS = 30_000L
    }
}
