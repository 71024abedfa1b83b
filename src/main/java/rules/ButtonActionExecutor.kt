/*
 * Runs rule actions for a button trigger. FLUSH_INTENT broadcasts carry the trigger's button id
 * and gesture, which are fixed at construction. All other action types go to the ActionExecutor
 * base, which receives the remaining constructor arguments.
 */
package rules

import android.content.Context
import android.content.Intent
import app.bluetooth.ActionCallback
import app.cloud.EventEnricher
import app.cloud.ProvisioningService
import app.device4.DeviceConnection
import api.intent.IntentApiBroadcaster
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import timber.log.Timber
import scanner.Beeper
import scanner.ScanCallbacks

class ButtonActionExecutor(
    private val pgTrigger: PgTrigger,
    callback: ScanCallbacks,
    private val intentApiBroadcaster: IntentApiBroadcaster,
    beeper: Beeper,
    wakeLockHelper: ActionCallback,
    cloudManager: ProvisioningService,
    deviceService: DeviceConnection,
    dataAnonymizationManager: EventEnricher,
    context: Context,
) : ActionExecutor(
    callback,
    intentApiBroadcaster,
    beeper,
    wakeLockHelper,
    cloudManager,
    deviceService,
    dataAnonymizationManager,
    context,
) {
    /**
     * Broadcasts an intent with the intent action and extras from the action's bundled data.
     * The extras "com.valtalor.api.extra.DISPLAY_BUTTON" and
     * "com.valtalor.api.extra.BUTTON_GESTURE" are added to the intent. For the first one,
     * pgTrigger.buttonId.toString() is passed and for the latter one,
     * pgTrigger.gesture.name.
     */
    private fun flushIntent(action: Action) {
        Timber.i("Action: FLUSH_INTENT")
        val intentActionToSend: String? = action.bundledData.getString("intentAction")
        val extras = action.bundledData.getKeyValuePairs("intentExtras")
        // Both an intent action and at least one configured extra are required; if either is
        // absent or empty, only an error is logged and nothing is broadcast.
        if (!intentActionToSend.isNullOrEmpty() &&
            extras != null &&
            extras.isNotEmpty()
        ) {
            val intentToSend =
                Intent().apply {
                    this.action = intentActionToSend
                    // The two trigger extras are put first, so a configured extra with the same
                    // key replaces them, since a later putExtra overwrites an earlier one.
                    putExtra("com.valtalor.api.extra.DISPLAY_BUTTON", pgTrigger.buttonId.toString())
                    putExtra("com.valtalor.api.extra.BUTTON_GESTURE", pgTrigger.gesture.name)
                    extras.forEach { pair ->
                        val key = pair.first as String
                        // Only these five runtime types are copied; anything else is logged and
                        // dropped, so a value stored as a Long, such as 5L, is skipped because it
                        // is not an Int.
                        when (val value = pair.second) {
                            is Boolean -> putExtra(key, value)
                            is Int -> putExtra(key, value)
                            is Double -> putExtra(key, value)
                            is String -> putExtra(key, value)
                            is ByteArray -> putExtra(key, value)
                            else -> Timber.i("Skipping unexpected extra type: ${value::class.simpleName}")
                        }
                    }
                }
            intentApiBroadcaster.broadcast(intentToSend)
        } else {
            Timber.e(
                "Some data for flushWithIntentAction() is missing: \n " +
                        "action = $intentActionToSend \n " +
                        "extras = $extras",
            )
        }
    }

    /**
     * Only FLUSH_INTENT is handled here, since it needs the button trigger; super.accept handles
     * every other type.
     */
    override fun accept(action: Action) {
        Timber.i("Applying action $action by ButtonActionExecutor")
        when (action.type) {
            ActionType.FLUSH_INTENT -> flushIntent(action)
            else -> super.accept(action)
        }
    }
}
