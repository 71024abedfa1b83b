package app.state

import android.content.Context
import app.bluetooth.SettingsIntentHelper

/**
 * The app's keyboard must be enabled among the system's input methods. Without it nothing can be
 * typed at all, so the warning comes after a short time.
 */
class ShortTimeoutPolicy : KeyboardRequirementPolicy() {
    override fun timeoutMillis(): Long = TIMEOUT_MILLIS

    override fun isMet(context: Context): Boolean = SettingsIntentHelper.isKeyboardEnabled(context)

    override fun watch(context: Context, onChange: (Boolean) -> Unit): () -> Unit =
        SettingsIntentHelper.observeEnabledInputMethods(context, onChange)

    companion object {
        private const val TIMEOUT_MILLIS = 5_000L
    }
}
