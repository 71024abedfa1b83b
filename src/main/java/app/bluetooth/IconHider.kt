package app.bluetooth

/**
 * Hides the app's icons when the active profile turns the main launcher icon off.
 */
interface IconHider {
    fun hideIcons()
}
