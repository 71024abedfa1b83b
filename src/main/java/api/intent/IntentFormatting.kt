/*
 * Builds a log line from an intent, appending each extra's key and value when extras exist.
 */
package api.intent

import android.content.Intent

internal fun Intent.describeIntent(): String {
	val extrasText = extras?.let { bundle ->
		" with extras:" + bundle.keySet()?.joinToString { "$it : ${bundle[it]};" }
	}
	return "Intent $this" + (extrasText ?: "")
}
