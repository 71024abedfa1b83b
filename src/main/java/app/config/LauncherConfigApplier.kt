package app.config

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.bluetooth.IconHider
import de.valtalor.connect.app.main.LauncherActivity
import de.valtalor.core.model.rule.Profile

class LauncherConfigApplier(
    private val context: Context,
    private val runtimeCommandExecutor: IconHider
) : ProfileCallback {

    override fun onProfile(profile: Profile) {
        // Icons are hidden only when the profile turns the launcher icon off. Nothing here brings
        // them back when it is turned on again.
        if (!profile.shouldShowMainLauncherIcon) {
            runtimeCommandExecutor.hideIcons()
        }
        setLauncherIconEnabled(profile.shouldShowMainLauncherIcon)
    }

    private fun setLauncherIconEnabled(enabled: Boolean) {
        // DONT_KILL_APP keeps the app's process alive while the launcher component's state
        // changes.
        context
            .packageManager
            .setComponentEnabledSetting(
                ComponentName(context, LauncherActivity::class.java),
                if (enabled) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                PackageManager.DONT_KILL_APP
            )
    }
}
