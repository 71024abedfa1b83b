/*
 * Carries out rule actions: accept reads an Action's type and routes it either to a collaborator
 * (beeper, wake-lock callback, scan callbacks, intent broadcaster, photo report screen) or to a
 * private handler. Each handler pulls its parameters out of the action's bundled data. When a
 * required value is missing, the handler logs a warning or error and stops. Scanner actions take
 * the first device state seen, run a device command asynchronously and only log the outcome.
 * Move-location and anonymization actions go to the cloud settings service and the event enricher.
 */
package rules

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import api.intent.IntentApiBroadcaster
import app.bluetooth.ActionCallback
import app.cloud.EventEnricher
import app.cloud.ProvisioningService
import app.device4.DeviceConnection
import com.google.gson.Gson
import de.valtalor.connect.app.photo.PhotoReportActivity
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.FeedbackType
import de.valtalor.core.model.rule.InsightActionType
import de.valtalor.core.model.rule.ScannerActionType
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy
import scanner.Beeper
import scanner.ScanCallbacks

/**
 * The context is used only to launch the photo report screen; every other dependency serves one or
 * more action types.
 */
open class ActionExecutor(
        private val callback: ScanCallbacks,
        private val intentApiBroadcaster: IntentApiBroadcaster,
        private val beeper: Beeper,
        private val wakeLockHelper: ActionCallback,
        private val cloudManager: ProvisioningService,
        private val deviceService: DeviceConnection,
        private val dataAnonymizationManager: EventEnricher,
    private val context: Context) :
        ActionConsumer {

  private fun handleInsightAction(action: Action) {
    Timber.i("Action: INSIGHT_ACTION")
    // valueOf throws IllegalArgumentException when the stored name matches no constant, and the
    // cast throws when the value is not a String, so a malformed action fails here instead of
    // reaching the else branch.
    val actionType =
            InsightActionType.valueOf(action.bundledData.getSerializable("actionType") as String)

    when (actionType) {
      InsightActionType.MOVE_LOCATION -> {
        Timber.i("Action type : MOVE_LOCATION")
        val locationId = action.bundledData.getString("locationId")
        // A null, empty or whitespace-only id is rejected before any cloud call.
        if (locationId.isNullOrBlank()) {
          Timber.w("LocationId is missing!")
        } else {
          handleMoveLocation(action, locationId)
        }
      }

      InsightActionType.BARCODE_ANONYMIZATION -> {
        Timber.i("Action type : BARCODE_ANONYMIZATION")
        // True flushes the enricher and false clears its cache; either way the return skips the
        // warning below, which is reached only when the lookup yields null.
        action.bundledData.getBoolean("anonymizationType")?.let {
          if (it) {
            dataAnonymizationManager.flush()
          } else {
            dataAnonymizationManager.clearCache()
          }
          return
        }
        Timber.w("Anonymization state is missing!")
      }

      else -> Timber.w("Unknown InsightActionType skipped : $actionType")
    }
  }

  /**
   * The Disposables returned by subscribeBy are not kept, hence the lint suppression; nothing here
   * disposes them.
   */
  @SuppressLint("CheckResult")
  private fun handleScannerAction(action: Action) {
    val actionType =
            ScannerActionType.valueOf(action.bundledData.getSerializable("scannerActionType") as String)

    when (actionType) {
      ScannerActionType.FEEDBACK -> {
        Timber.i("Action: FEEDBACK")
        val feedbackType =
                action.bundledData.getString("feedbackType")?.let { FeedbackType.valueOf(it) }
                        ?: return
        val deviceObservable =
                deviceService
                        .observeDeviceState()
                        .firstOrError()
                        .filter { wrappedDevice -> wrappedDevice.value != null }
                        .map { wrappedDevice -> wrappedDevice.value!! }

        val feedbackCompletable =
                deviceObservable.flatMapCompletable { device ->
                  device.playFeedbackSequence(PgCommand(feedbackType.type), true)
                }

        // The positional lambdas are onError first, then onComplete.
        feedbackCompletable.subscribeBy(
                { error ->
                  Timber.w(
                          "An error occurred during the triggering of the feedback. " +
                                  error.message
                  )
                },
                { Timber.i("Feedback played successfully.") }
        )
      }
      ScannerActionType.SET_SCREEN -> {
        Timber.i("Action: SET_SCREEN")
        // A missing request ends the action silently; otherwise the JSON is parsed with a fresh
        // Gson instance.
        val setScreenRequest = action.bundledData.getString("setScreenRequest") ?: return
        val screenTemplateData = Gson().fromJson(setScreenRequest, ScreenTemplateData::class.java)
        Timber.i("Template data $screenTemplateData")
        val deviceObservable =
                deviceService
                        .observeDeviceState()
                        .firstOrError()
                        .filter { wrappedDevice -> wrappedDevice.value?.hasDisplay() == true }
                        .map { device -> device.value!! }

        val screenTemplateSetCompletable =
                deviceObservable.flatMapCompletable { device ->
                  val pgCommand = PgCommand(screenTemplateData)
                  device.showScreenTemplate(pgCommand)
                }

        screenTemplateSetCompletable.subscribeBy(
                { error ->
                  Timber.w(
                          "An error occurred during the set screen template. " +
                                  error.message
                  )
                },
                { Timber.i("Set screen template was successful.") }
        )
      }
      else -> Timber.w("Unknown ScannerActionType skipped : $actionType")
    }
  }

  private fun handleOpenLink(action: Action) {
    val url = action.bundledData.getString("url")
    if (url != null) {
      Timber.i("Action: OPEN_LINK: $url")
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(url)
      // Android requires this flag when an activity is started from a non-Activity context.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      callback.startActivityIntent(intent)
    } else {
      Timber.w("URL not found!")
    }
  }

  private fun handleStartActivityComponent(action: Action) {
    Timber.i("Action: FLUSH_START_ACTIVITY_COMPONENT")
    val packageName = action.bundledData.getString("activityPackage")
    val activityName = action.bundledData.getString("activityPath")
    Timber.d("Obtained package: $packageName and activity $activityName")

    // Both parts of the ComponentName are required; a single null or empty value logs an error and
    // nothing is started.
    if (packageName.isNullOrEmpty() || activityName.isNullOrEmpty()) {
      Timber.e(
              "Some component data for startActivity() are missing: \n" +
                      " package = $packageName \n activity = $activityName"
      )
    } else {
      val intent = Intent()
      intent.component = ComponentName(packageName, activityName)
      // The explicit intent is started through intentApiBroadcaster, as for a barcode.
      intentApiBroadcaster.startActivity(intent)
    }
  }

  private fun handleStartActivityAction(action: Action) {
    Timber.i("Action: ${action.type}")
    val intentActionName = action.bundledData.getString("intentAction")
    Timber.d("Obtained intentActionName: $intentActionName")

    if (intentActionName.isNullOrEmpty()) {
      Timber.e("Intent action for startActivity() is missing.")
    } else {
      // Only an action string is set, so the system resolves which activity handles it.
      val intent = Intent(intentActionName)
      intentApiBroadcaster.startActivity(intent)
    }
  }

  private fun handleKeyboardKeyEvent(action: Action) {
    val scanCode = action.bundledData.getInteger("keycode")
    if (scanCode != null) {
      Timber.i("Action: KEYBOARD_KEYEVENT")
      // The key code is forwarded unchanged through the status-code callback.
      callback.onStatusCode(scanCode)
    } else {
      Timber.w("KEYCODE URL not found!")
    }
  }

  override fun accept(action: Action) {
    Timber.i("Applying action $action by ActionExecutor")
    // Types without a branch only log a warning, so a new ActionType does nothing until it is
    // handled here.
    when (action.type) {
      ActionType.OPEN_LINK -> handleOpenLink(action)

      ActionType.BEEP -> {
        Timber.i("Action: BEEP")
        beeper.beep()
      }

      ActionType.KEYBOARD_KEYEVENT -> handleKeyboardKeyEvent(action)

      ActionType.KEYBOARD_HIDE -> {
        Timber.i("Action: KEYBOARD_HIDE")
        callback.onReset()
      }

      ActionType.FLUSH_START_ACTIVITY_ACTION -> handleStartActivityAction(action)

      ActionType.FLUSH_START_ACTIVITY_COMPONENT -> handleStartActivityComponent(action)

      ActionType.RESTART_SCREEN_OFF_TIMER -> {
        Timber.i("Action: RESTART_SCREEN_OFF_TIMER")
        wakeLockHelper.run()
      }

      ActionType.INSIGHT_ACTION -> handleInsightAction(action)
      ActionType.START_PHOTO_REPORT_SESSION -> {
        Timber.i("Action: PHOTO_SESSION_ACTION")
        PhotoReportActivity.start(context)
      }

      ActionType.SCANNER_ACTION -> handleScannerAction(action)

      else -> {
        Timber.w("Unknown Action should be applied!")
      }
    }
  }

  /**
   * Protected so subclasses can reuse it. Because apply is inline, the return inside it leaves the
   * whole method, so the warning is logged only when the settings or their deviceManagementService
   * are null.
   */
  protected fun handleMoveLocation(action: Action, locationId: String) {
    Timber.i("Action: ${action.type} with data : $locationId")
    cloudManager.getSettings()?.deviceManagementService?.apply {
      deletePhotoReport(locationId)
      return
    }
    Timber.w("CloudManager is not initialized cannot send action to cloud")
  }
}
