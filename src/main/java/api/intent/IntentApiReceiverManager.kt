package api.intent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import de.valtalor.core.sdk.intent.SetEventTagBroadcastReceiver
import gn.a_2

internal class IntentApiReceiverManager(
	private val context: Context,
	private val displayIntentApiHandler: DisplayIntentApi,
	private val scannerIntentApiHandler: ScannerIntentApiHandler,
	private val commonIntentApiHandler: CommonIntentApi
) : IntentApiRouter {

	private var registered = false

	private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			dispatchIntent(intent)
		}
	}

	private val eventTagReceiver = SetEventTagBroadcastReceiver()

	init {
		registerReceivers()
	}

	private fun dispatchIntent(intent: Intent) {
		a_2.w("PGAPI").e(" Received Intent ${intent.describeIntent()}")
		when (intent.action) {
			"com.valtalor.api.GET_SCANNER_STATE" -> {
				a_2.w("PGAPI").e(" Handling Scanner get_state request")
				scannerIntentApiHandler.getScannerState(intent)
			}
			"com.valtalor.api.CONNECT" -> {
				a_2.w("PGAPI").e(" Handling connect request")
				scannerIntentApiHandler.connectScanner(intent)
			}
			"com.valtalor.api.DISCONNECT" -> {
				a_2.w("PGAPI").e(" Handling Scanner disconnect request")
				scannerIntentApiHandler.disconnectScanner(intent)
			}
			"com.valtalor.api.DISPLAY_CONNECT" -> {
				a_2.w("PGAPI").e(" Handling Display connect request")
				displayIntentApiHandler.connectDisplay(intent)
			}
			"com.valtalor.api.DISPLAY_DISCONNECT" -> {
				a_2.w("PGAPI").e(" Handling Display disconnect request")
				displayIntentApiHandler.disconnect(intent)
			}
			"com.valtalor.api.GET_DISPLAY_STATE" -> {
				a_2.w("PGAPI").e(" Handling Display get_state request")
				displayIntentApiHandler.getDisplayState(intent)
			}
			"com.valtalor.api.SET_DISPLAY_SCREEN" -> {
				a_2.w("PGAPI").e(" Handling set screen request")
				displayIntentApiHandler.setScreen(intent)
			}
			"com.valtalor.api.GET_CONFIG" -> {
				a_2.w("PGAPI").e(" Handling get scanner config request")
				scannerIntentApiHandler.handleConfigRequest(null)
			}
			"com.valtalor.api.SET_CONFIG" -> {
				a_2.w("PGAPI").e(" Handling set scanner config request")
				scannerIntentApiHandler.handleConfigRequest(intent)
			}
			"com.valtalor.api.PLAY_FEEDBACK" -> {
				a_2.w("PGAPI").e(" Handling play feedback sequence request")
				commonIntentApiHandler.playFeedback(intent)
			}
			"com.valtalor.api.BLOCK_TRIGGER" -> {
				a_2.w("PGAPI").e(" Handling block trigger request")
				commonIntentApiHandler.blockTrigger(intent)
			}
			"com.valtalor.api.UNBLOCK_TRIGGER" -> {
				a_2.w("PGAPI").e(" Handling unblock trigger request")
				commonIntentApiHandler.unblockTrigger(intent)
			}
			"com.valtalor.api.CONFIGURE_WORKER_GOALS" -> {
				a_2.w("PGAPI").e(" Handling set worker goals request")
				commonIntentApiHandler.configureWorkerGoals(intent)
			}
			"com.valtalor.api.OBTAIN_DEVICE_VISIBILITY_INFO" -> {
				a_2.w("PGAPI").e(" Handling obtain device visibility info request")
				commonIntentApiHandler.obtainDeviceVisibilityInfo(intent)
			}
			"com.valtalor.api.SET_WORKER_GOALS_ENABLED" -> {
				a_2.w("PGAPI").e(" Handling set worker goals enable request")
				commonIntentApiHandler.setWorkerGoalsEnabled(intent)
			}
			"com.valtalor.api.SET_WORKER_PERFORMANCE_TRACKING_SERVICE_ENABLED" -> {
				a_2.w("PGAPI").e(" Handling set worker performance service enable request")
				commonIntentApiHandler.setWorkerPerformanceTrackingServiceEnabled(intent)
			}
			"com.valtalor.api.SET_SYMBOLOGIES" -> {
				a_2.w("PGAPI").e("Handling device symbology.")
				commonIntentApiHandler.setSymbologies(intent)
			}
			"com.valtalor.api.CHANGE_CONFIG_PROFILE" -> {
				a_2.w("PGAPI").e(" Handling configuration profile change")
				commonIntentApiHandler.changeConfigProfile(intent)
			}
			"com.valtalor.api.GET_CONFIG_PROFILES" -> {
				a_2.w("PGAPI").e(" Handling get config profiles request")
				commonIntentApiHandler.getConfigProfiles(intent)
			}
			else -> {
				a_2.o("PGAPI: Could not react to intent: ${intent.describeIntent()}")
			}
		}
	}

	private fun registerReceivers() {
		a_2.o("Intent Listener starting up")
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
				myFilter.addCategory(Intent.CATEGORY_DEFAULT)
				context.registerReceiver(receiver, myFilter)

				val eventTagFilter = IntentFilter().apply {
					addAction("com.valtalor.api.SET_EVENT_TAG")
					addCategory(Intent.CATEGORY_DEFAULT)
				}
				context.registerReceiver(eventTagReceiver, eventTagFilter)
			}
		}
	}

	override fun die() {
		synchronized(receiver) {
			if (registered) {
				registered = false
				context.unregisterReceiver(receiver)
				context.unregisterReceiver(eventTagReceiver)
			}
		}
	}
}
