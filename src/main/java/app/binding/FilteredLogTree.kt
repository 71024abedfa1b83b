/*
 * Timber tree base that forwards to the subclass's writeLog only warnings, errors and lines tagged
 * PGAPI, PGINFO or PGINTERNAL at any priority.
 */
package app.binding

import android.util.Log
import timber.log.Timber

abstract class FilteredLogTree : Timber.Tree()
{
	private fun loggable(pri: Int, tag: String?): Boolean {
		return  pri == Log.WARN ||
				pri == Log.ERROR ||
				tag == "PGAPI" ||
				tag == "PGINFO" ||
				tag == "PGINTERNAL"
	}

	override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
		// The throwable argument is not passed on to writeLog.
		if (loggable(priority, tag)) {
			writeLog(priority, tag, message)
		}
	}

	abstract fun writeLog(pri: Int, tag: String?, message: String)
}
