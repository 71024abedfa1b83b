/*
 * Receives the intent API's broadcast actions and routes each one, by its action string, to the
 * scanner, display or common handler. Both receivers are registered as soon as the object is
 * built, and die unregisters them. A flag guarded by a lock on the main receiver makes
 * registration and unregistration each happen only once until the other has run. A separate
 * receiver handles SET_EVENT_TAG on its own, outside the routing table.
 */
package api.intent

import androidx.core.content.ContextCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import de.valtalor.core.sdk.intent.SetEventTagBroadcastReceiver
import timber.log.Timber

internal class IntentApiReceiverManager(
	private val context: Context,
	private val displayIntentApiHandler: DisplayIntentApi,
	private val scannerIntentApiHandler: ScannerIntentApiHandler,
	private val commonIntentApiHandler: CommonIntentApi
) : IntentApiRouter {

	/**
	 * True between registration and die; it is read and written only inside synchronized(receiver)
	 * blocks.
	 */
	private var registered = false

	/**
	 * Forwards every matching broadcast to dispatchIntent; this instance also serves as the lock
	 * object.
	 */
	private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			dispatchIntent(intent)
		}
	}

	/**
	 * Receives only SET_EVENT_TAG, which never passes through dispatchIntent.
	 */
	private val eventTagReceiver = SetEventTagBroadcastReceiver()

	init {
		// Registering in init means an instance starts listening at construction; there is no
		// separate start call.
		registerReceivers()
	}

	private fun dispatchIntent(intent: Intent) {
		Timber.tag("PGAPI").d(" Received Intent ${intent.describeIntent()}")
		// Each action handled here must also be added to the filter in registerReceivers, and the
		// reverse; an action in only one place is either never delivered or falls through to the
		// else branch.
		when (intent.action) {
			"com.valtalor.api.GET_SCANNER_STATE" -> {
				Timber.tag("PGAPI").d(" Handling Scanner get_state request")
				scannerIntentApiHandler.getScannerState(intent)
			}
			"com.valtalor.api.CONNECT" -> {
				Timber.tag("PGAPI").d(" Handling connect request")
				scannerIntentApiHandler.connectScanner(intent)
			}
			"com.valtalor.api.DISCONNECT" -> {
				Timber.tag("PGAPI").d(" Handling Scanner disconnect request")
				scannerIntentApiHandler.disconnectScanner(intent)
			}
			"com.valtalor.api.DISPLAY_CONNECT" -> {
				Timber.tag("PGAPI").d(" Handling Display connect request")
				displayIntentApiHandler.connectDisplay(intent)
			}
			"com.valtalor.api.DISPLAY_DISCONNECT" -> {
				Timber.tag("PGAPI").d(" Handling Display disconnect request")
				displayIntentApiHandler.disconnect(intent)
			}
			"com.valtalor.api.GET_DISPLAY_STATE" -> {
				Timber.tag("PGAPI").d(" Handling Display get_state request")
				displayIntentApiHandler.getDisplayState(intent)
			}
			"com.valtalor.api.SET_DISPLAY_SCREEN" -> {
				Timber.tag("PGAPI").d(" Handling set screen request")
				displayIntentApiHandler.setScreen(intent)
			}
			"com.valtalor.api.GET_CONFIG" -> {
				Timber.tag("PGAPI").d(" Handling get scanner config request")
				// GET_CONFIG and SET_CONFIG share one handler method; the read request passes null
				// instead of the intent, so none of its extras reach the handler.
				scannerIntentApiHandler.handleConfigRequest(null)
			}
			"com.valtalor.api.SET_CONFIG" -> {
				Timber.tag("PGAPI").d(" Handling set scanner config request")
				scannerIntentApiHandler.handleConfigRequest(intent)
			}
			"com.valtalor.api.PLAY_FEEDBACK" -> {
				Timber.tag("PGAPI").d(" Handling play feedback sequence request")
				commonIntentApiHandler.playFeedback(intent)
			}
			"com.valtalor.api.BLOCK_TRIGGER" -> {
				Timber.tag("PGAPI").d(" Handling block trigger request")
				commonIntentApiHandler.blockTrigger(intent)
			}
			"com.valtalor.api.UNBLOCK_TRIGGER" -> {
				Timber.tag("PGAPI").d(" Handling unblock trigger request")
				commonIntentApiHandler.unblockTrigger(intent)
			}
			"com.valtalor.api.CONFIGURE_WORKER_GOALS" -> {
				Timber.tag("PGAPI").d(" Handling set worker goals request")
				commonIntentApiHandler.configureWorkerGoals(intent)
			}
			"com.valtalor.api.OBTAIN_DEVICE_VISIBILITY_INFO" -> {
				Timber.tag("PGAPI").d(" Handling obtain device visibility info request")
				commonIntentApiHandler.obtainDeviceVisibilityInfo(intent)
			}
			"com.valtalor.api.SET_WORKER_GOALS_ENABLED" -> {
				Timber.tag("PGAPI").d(" Handling set worker goals enable request")
				commonIntentApiHandler.setWorkerGoalsEnabled(intent)
			}
			"com.valtalor.api.SET_WORKER_PERFORMANCE_TRACKING_SERVICE_ENABLED" -> {
				Timber.tag("PGAPI").d(" Handling set worker performance service enable request")
				commonIntentApiHandler.setWorkerPerformanceTrackingServiceEnabled(intent)
			}
			"com.valtalor.api.SET_SYMBOLOGIES" -> {
				Timber.tag("PGAPI").d("Handling device symbology.")
				commonIntentApiHandler.setSymbologies(intent)
			}
			"com.valtalor.api.CHANGE_CONFIG_PROFILE" -> {
				Timber.tag("PGAPI").d(" Handling configuration profile change")
				commonIntentApiHandler.changeConfigProfile(intent)
			}
			"com.valtalor.api.GET_CONFIG_PROFILES" -> {
				Timber.tag("PGAPI").d(" Handling get config profiles request")
				commonIntentApiHandler.getConfigProfiles(intent)
			}
			else -> {
				// Reached only for actions that match no branch above; such an intent is logged
				// and otherwise ignored.
				Timber.i("PGAPI: Could not react to intent: ${intent.describeIntent()}")
			}
		}
	}

	private fun registerReceivers() {
		Timber.i("Intent Listener starting up")
		// The lock and the flag stop a second registration of the same receivers.
		synchronized(receiver) {
			if (!registered) {
				registered = true
				val myFilter = IntentFilter()
				myFilter.addAction("com.valtalor.api.GET_SCANNER_STATE")
				myFilter.addAction("com.valtalor.api.DISCONNECT")
				myFilter.addAction("com.valtalor.api.CONNECT")
				myFilter.addAction("com.valtalor.api.PLAY_FEEDBACK")
				myFilter.addAction("com.valtalor.api.CHANGE_CONFIG_PROFILE")
				myFilter.addAction("com.valtalor.api.GET_CONFIG_PROFILES")
				myFilter.addAction("com.valtalor.api.DISPLAY_CONNECT")
				myFilter.addAction("com.valtalor.api.GET_CONFIG")
				myFilter.addAction("com.valtalor.api.SET_CONFIG")
				myFilter.addAction("com.valtalor.api.DISPLAY_DISCONNECT")
				myFilter.addAction("com.valtalor.api.GET_DISPLAY_STATE")
				myFilter.addAction("com.valtalor.api.SET_DISPLAY_SCREEN")
				myFilter.addAction("com.valtalor.api.BLOCK_TRIGGER")
				myFilter.addAction("com.valtalor.api.UNBLOCK_TRIGGER")
				myFilter.addAction("com.valtalor.api.CONFIGURE_WORKER_GOALS")
				myFilter.addAction("com.valtalor.api.OBTAIN_DEVICE_VISIBILITY_INFO")
				myFilter.addAction("com.valtalor.api.SET_WORKER_GOALS_ENABLED")
				myFilter.addAction("com.valtalor.api.SET_WORKER_PERFORMANCE_TRACKING_SERVICE_ENABLED")
				myFilter.addAction("com.valtalor.api.SET_SYMBOLOGIES")
				// An intent matches only if every category it carries is in the filter, so senders
				// may add no category or just DEFAULT.
				myFilter.addCategory(Intent.CATEGORY_DEFAULT)
				// RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver, and
				// ContextCompat applies the flag across Android versions.
				ContextCompat.registerReceiver(context, receiver, myFilter, ContextCompat.RECEIVER_EXPORTED)

				val eventTagFilter = IntentFilter().apply {
					addAction("com.valtalor.api.SET_EVENT_TAG")
					addCategory(Intent.CATEGORY_DEFAULT)
				}
				ContextCompat.registerReceiver(context, eventTagReceiver, eventTagFilter, ContextCompat.RECEIVER_EXPORTED)
			}
		}
	}

	override fun die() {
		synchronized(receiver) {
			// Unregistering only while registered makes a repeated die call a no-op; unregistering
			// a receiver that is not registered would throw IllegalArgumentException.
			if (registered) {
				registered = false
				context.unregisterReceiver(receiver)
				context.unregisterReceiver(eventTagReceiver)
			}
		}
	}
}
