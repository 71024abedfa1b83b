package logging

import timber.log.Timber

/**
 * The app's logging facade. Every call goes through Timber, so the planted trees decide where the
 * lines end up. [tag] sets a one-shot tag for the next call and returns the facade, so
 * `Logger.tag("X").info(...)` logs once under "X". [instance] and [log] name the facade itself for
 * callers (and Java code) that want an object to call on.
 */
object Logger {

    @JvmField
    val instance: Logger = this

    @JvmField
    val log: Logger = this

    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    fun verbose(message: String?, vararg args: Any?) = Timber.v(message, *args)

    fun trace(message: String?, vararg args: Any?) = Timber.v(message, *args)

    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    fun warn(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)

    fun warn(t: Throwable?) = Timber.w(t)

    fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)

    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    fun severe(message: String?, vararg args: Any?) = Timber.e(message, *args)

    /** Logs a throwable with its context at error level. */
    fun exception(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    fun reportError(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    /** Logs a user-triggered event (e.g. a button click) by name. */
    fun event(name: String) = Timber.i("Event: %s", name)

    /** Logs the outcome of an operation. */
    fun result(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun log(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun logMessage(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun logFormat(format: String?, vararg args: Any?) = Timber.i(format, *args)

    fun logError(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    fun logThrowable(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)

    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)

    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    fun w(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)

    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
}
