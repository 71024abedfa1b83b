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
import gn.a_2
import pg.d_2
import scanner.Beeper
import scanner.ScanCallbacks

/**
 * Carries out one rule Action by its type. Most handlers log and return when required bundle data
 * is missing or blank.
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
    a_2.a.o("Action: INSIGHT_ACTION")
    // valueOf throws IllegalArgumentException if the stored name matches no constant. The cast
    // throws if the key is absent.
    val actionType =
            InsightActionType.valueOf(action.bundledData.getSerializable("actionType") as String)

    when (actionType) {
      InsightActionType.MOVE_LOCATION -> {
        a_2.a.o("Action type : MOVE_LOCATION")
        val locationId = action.bundledData.getString("locationId")
        if (locationId.isNullOrBlank()) {
          a_2.a.t("LocationId is missing!")
        } else {
          handleMoveLocation(action, locationId)
        }
      }

      InsightActionType.BARCODE_ANONYMIZATION -> {
        a_2.a.o("Action type : BARCODE_ANONYMIZATION")
        // True flushes the anonymizer and false clears its cache. The return skips the
        // missing-state log, which runs only for a null value.
        action.bundledData.getBoolean("anonymizationType")?.let {
          if (it) {
            dataAnonymizationManager.flush()
          } else {
            dataAnonymizationManager.clearCache()
          }
          return
        }
        a_2.a.t("Anonymization state is missing!")
      }

      else -> a_2.a.t("Unknown InsightActionType skipped : $actionType")
    }
  }

  @SuppressLint("CheckResult")
  private fun handleScannerAction(action: Action) {
    // This key must hold a ScannerActionType name, as at INSIGHT_ACTION; an unknown name throws.
    val actionType =
            ScannerActionType.valueOf(action.bundledData.getSerializable("scannerActionType") as String)

    when (actionType) {
      ScannerActionType.FEEDBACK -> {
        a_2.a.o("Action: FEEDBACK")
        // A missing feedbackType ends the action with no log. An unknown name throws from valueOf.
        val feedbackType =
                action.bundledData.getString("feedbackType")?.let { FeedbackType.valueOf(it) }
                        ?: return
        // firstOrError reads only the current device state. The filter turns a null device into an
        // empty Maybe, so the Completable completes without playing feedback.
        val deviceObservable =
                deviceService
                        .observeDeviceState()
                        .firstOrError()
                        .filter { wrappedDevice -> wrappedDevice.value != null }
                        .map { wrappedDevice -> wrappedDevice.value }

        val feedbackCompletable =
                deviceObservable.flatMapCompletable { device ->
                  device.playFeedbackSequence(PgCommand(feedbackType.type), true)
                }

        d_2.d(
                feedbackCompletable,
                { error ->
                  a_2.a.t(
                          "An error occurred during the triggering of the feedback. " +
                                  error.message
                  )
                },
                { a_2.a.o("Feedback played successfully.") }
        )
      }
      ScannerActionType.SET_SCREEN -> {
        a_2.a.o("Action: SET_SCREEN")
        val setScreenRequest = action.bundledData.getString("setScreenRequest") ?: return
        // Gson throws JsonSyntaxException on malformed JSON, before any device lookup.
        val screenTemplateData = Gson().fromJson(setScreenRequest, ScreenTemplateData::class.java)
        a_2.a.o("Template data $screenTemplateData")
        // Unlike FEEDBACK, the device must also be connected. Otherwise the template is skipped
        // and the Completable still completes.
        val deviceObservable =
                deviceService
                        .observeDeviceState()
                        .firstOrError()
                        .filter { wrappedDevice -> wrappedDevice.value?.isConnected() == true }
                        .map { device -> device.value }

        val screenTemplateSetCompletable =
                deviceObservable.flatMapCompletable { device ->
                  val pgCommand = PgCommand(screenTemplateData)
                  device.showScreenTemplate(pgCommand)
                }

        d_2.d(
                screenTemplateSetCompletable,
                { error ->
                  a_2.a.t(
                          "An error occurred during the set screen template. " +
                                  error.message
                  )
                },
                { a_2.a.o("Set screen template was successful.") }
        )
      }
      else -> a_2.a.t("Unknown ScannerActionType skipped : $actionType")
    }
  }

  private fun handleOpenLink(action: Action) {
    val url = action.bundledData.getString("url")
    if (url != null) {
      a_2.a.o("Action: OPEN_LINK: $url")
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(url)
      // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
      // context.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      callback.startActivityIntent(intent)
    } else {
      a_2.a.t("URL not found!")
    }
  }

  private fun handleStartActivityComponent(action: Action) {
    a_2.a.o("Action: FLUSH_START_ACTIVITY_COMPONENT")
    val packageName = action.bundledData.getString("activityPackage")
    val activityName = action.bundledData.getString("activityPath")
    a_2.a.e("Obtained package: $packageName and activity $activityName")

    // Empty strings count as missing here, while OPEN_LINK checks its url only for null.
    if (packageName.isNullOrEmpty() || activityName.isNullOrEmpty()) {
      a_2.a.h(
              "Some component data for startActivity() are missing: \n" +
                      " package = $packageName \n activity = $activityName"
      )
    } else {
      val intent = Intent()
      intent.component = ComponentName(packageName, activityName)
      // The explicit intent is handed to intentApiBroadcaster rather than started here.
      intentApiBroadcaster.broadcast(intent)
    }
  }

  private fun handleStartActivityAction(action: Action) {
    a_2.a.o("Action: ${action.type}")
    val intentActionName = action.bundledData.getString("intentAction")
    a_2.a.e("Obtained intentActionName: $intentActionName")

    if (intentActionName.isNullOrEmpty()) {
      a_2.a.h("Intent action for startActivity() is missing.")
    } else {
      val intent = Intent(intentActionName)
      intentApiBroadcaster.broadcast(intent)
    }
  }

  private fun handleKeyboardKeyEvent(action: Action) {
    val scanCode = action.bundledData.getInteger("keycode")
    if (scanCode != null) {
      a_2.a.o("Action: KEYBOARD_KEYEVENT")
      // The integer goes to onStatusCode unchanged; only a missing value is handled.
      callback.onStatusCode(scanCode)
    } else {
      a_2.a.t("KEYCODE URL not found!")
    }
  }

  /**
   * Each ActionType maps to one handler. Types not listed are logged and ignored.
   */
  override fun accept(action: Action) {
    a_2.a.o("Applying action $action by ActionExecutor")
    when (action.type) {
      ActionType.OPEN_LINK -> handleOpenLink(action)

      ActionType.BEEP -> {
        a_2.a.o("Action: BEEP")
        beeper.beep()
      }

      ActionType.KEYBOARD_KEYEVENT -> handleKeyboardKeyEvent(action)

      ActionType.KEYBOARD_HIDE -> {
        a_2.a.o("Action: KEYBOARD_HIDE")
        callback.onReset()
      }

      ActionType.FLUSH_START_ACTIVITY_ACTION -> handleStartActivityAction(action)

      ActionType.FLUSH_START_ACTIVITY_COMPONENT -> handleStartActivityComponent(action)

      ActionType.RESTART_SCREEN_OFF_TIMER -> {
        a_2.a.o("Action: RESTART_SCREEN_OFF_TIMER")
        wakeLockHelper.run()
      }

      ActionType.INSIGHT_ACTION -> handleInsightAction(action)
      ActionType.START_PHOTO_REPORT_SESSION -> {
        a_2.a.o("Action: PHOTO_SESSION_ACTION")
        PhotoReportActivity.start(context)
      }

      ActionType.SCANNER_ACTION -> handleScannerAction(action)

      else -> {
        a_2.a.t("Unknown Action should be applied!")
      }
    }
  }

  protected fun handleMoveLocation(action: Action, locationId: String) {
    a_2.a.o("Action: ${action.type} with data : $locationId")
    // If the settings or the service is null, this falls through to the error log. Otherwise the
    // return skips it.
    cloudManager.getSettings()?.deviceManagementService?.apply {
      deletePhotoReport(locationId)
      return
    }
    a_2.a.t("CloudManager is not initialized cannot send action to cloud")
  }
}
