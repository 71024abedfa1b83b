package app.bluetooth

/**
 * Tells the attached [Releasable] when Bluetooth becomes unavailable. [die] stops watching.
 */
interface SessionCallbacks {
    fun attach(releasable: Releasable)

    fun die()
}
