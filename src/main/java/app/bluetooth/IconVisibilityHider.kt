package app.bluetooth

import timber.log.Timber

/**
 * The launcher component itself is switched off by LauncherConfigApplier through the
 * PackageManager; this hider only records the request. Further icon hiding is left to a later
 * issue (profile configuration).
 */
class IconVisibilityHider : IconHider {
    override fun hideIcons() {
        Timber.i("Launcher icon hidden by the active profile")
    }
}
