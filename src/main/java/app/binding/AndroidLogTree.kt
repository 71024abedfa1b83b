/*
 * Timber tree that writes the filtered log lines to Android's system log.
 */
package app.binding

import android.util.Log

class AndroidLogTree : FilteredLogTree()
{
	override fun writeLog(pri: Int, tag: String?, message: String) {
		Log.println(pri, tag, message)
	}
}
