package app.system

/**
 * Wraps the system calls the Streams API handler makes. dispose() is the (renamed) call made when
 * a connect command arrives and no scanner is connected: it opens the pairing screen.
 */
interface SystemWrapper {
    fun dispose()
}
