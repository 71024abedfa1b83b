package app.bluetooth

/**
 * Something holding a Bluetooth resource (such as a running scan) that must let go of it when the
 * adapter goes away.
 */
interface Releasable {
    fun release()
}
