/*
 * Drives a setup flow that has no UI of its own. On a fresh start it asks the Bluetooth view model
 * to check pairing requirements, then resolves each missing requirement it reports until ALL_SETUP
 * arrives, at which point control passes to the cloud setup view model. Requirement requests from
 * both view models arrive as streams and become permission requests, activity launches or
 * resolutions. Their outcomes come back through the result callbacks and are routed by request
 * code. A saved flag and the cloud state's ordinal let a recreated fragment skip the initial check
 * and resume the cloud setup.
 */
package de.valtalor.coreui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.filedata.OneShot
import app.pairing2.BluetoothSetupViewModel
import app.pairing2.BluetoothSetupViewModel.SetupState.*
import app.pairing2.RequirementRequest
import app.setup.RequirementEvent
import app.setup.SetupViewModel
import de.valtalor.coreui.R
import logging.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy
import disposal.Disposer
import disposal.addTo

class SetupFragment : Fragment() {

    private val disposables = Disposer.create()
    private val setupViewModel by activityViewModels<BluetoothSetupViewModel>()
    private val cloudViewModel by activityViewModels<SetupViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.info("Creating SetupFragment")
        // A bare View is returned because the fragment draws nothing; it only hosts observers and
        // issues requests.
        return View(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wasRecreated = savedInstanceState?.getBoolean("isRecreated", false) ?: false
        // The saved ordinal is mapped back to a cloud state. The -1 written when no state was
        // known matches no ordinal and yields null, while a saved 2 yields the third constant. The
        // result is wrapped in OneShot so it can be consumed once.
        val lastKnownCloudState = OneShot(savedInstanceState?.getInt("lastKnownCloudState")?.let { stateIntValue ->
            SetupViewModel.SetupState.values().firstOrNull { it.ordinal == stateIntValue }
        })
        // A recreated fragment skips the check so it is not started a second time for the same
        // activity.
        if (!wasRecreated) {
            Logger.info("Fresh start of the ${SetupFragment::class.java.name}")
            setupViewModel.checkPairingRequirements()
        } else {
            Logger.info("${SetupFragment::class.java.name} was recreated, last known cloud setup state was ${lastKnownCloudState.get()} ")
        }
        setupViewModel.result
                .observe(
                        viewLifecycleOwner,
                        Observer {
                            // take() consumes the event, so a value delivered again to a new
                            // observer, for example after recreation, comes back null and is
                            // ignored.
                            val setupState = it.take()
                            if (setupState == null) {
                                Logger.info("${it.get()} was already handled. Ignoring it.")
                                return@Observer
                            }
                            Logger.info("Received new SetupState: $setupState")
                            if (setupState != BluetoothSetupViewModel.SetupState.ALL_SETUP) {
                                setupViewModel.resolveRequirement(setupState)
                            } else {
                                // The restored cloud state is taken rather than read, so only the
                                // first ALL_SETUP after recreation passes it on, and later ones
                                // pass null.
                                cloudViewModel.advance(lastKnownCloudState.take())
                            }
                        }
                )

        setupViewModel.setupState
                .observe(
                        viewLifecycleOwner,
                        Observer { setupState ->
                            Logger.info("Should show fatal error dialog for setupState: $setupState")
                            showFatalErrorDialog(setupState)
                        }
                )

        // Unlike the LiveData observers, this Rx subscription is not bound to the view lifecycle,
        // so it is added to disposables and cleared in onDestroyView. A stream error ends setup by
        // finishing the activity.
        setupViewModel.requirementRequests.subscribeBy(
                onError = { error ->
                    Logger.exception(error, "Unknown pipeline error")
                    Logger.error("Unknown pipeline error: ${error.message}")
                    activity?.finish()
                },
                onNext = { requirementRequest ->
                    Logger.info("Should resolve missing requirement: $requirementRequest")
                    handleRequirementRequest(requirementRequest)
                }
        ).addTo(disposables)

        cloudViewModel.stateLiveData
                .observe(
                        viewLifecycleOwner,
                        Observer {
                            // ALL_REQUESTED is peeked and left unconsumed. Any other state is
                            // consumed once and passed back for resolution.
                            if (it.get() != SetupViewModel.SetupState.ALL_REQUESTED) {
                                it.take()?.also { state ->
                                    cloudViewModel.resolveMissingRequirement(state)
                                }
                            }
                        }
                )

        // Only PermissionRequirement events lead to an action. Other event types, and events
        // already consumed (take() returning null), fall through the when without effect.
        cloudViewModel.permissionRequests.subscribeBy(
                onError = {
                    Logger.exception(it, "onRequestMissingRequirement failed")
                    Logger.error("onRequestMissingRequirement failed: ${it.message}")
                },
                onComplete = {
                    Logger.debug("onRequestMissingRequirement completed")
                },
                onNext = {
                    when (val requirementEvent = it.take()) {
                        is RequirementEvent.PermissionRequirement -> {
                            Logger.info("Requesting permission: ${requirementEvent.permission}")
                            requestPermissions(arrayOf(requirementEvent.permission), requirementEvent.requestCode)
                        }
                    }
                }
        ).addTo(disposables)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The cloud view model is asked first whether it owns the request code. Any other code
        // goes to the Bluetooth view model.
        val hasPendingCloudRequest = cloudViewModel.hasPendingRequest(requestCode)
        // 0 equals PackageManager.PERMISSION_GRANTED. An empty result array, as when the request
        // is interrupted, gives null and counts as denied.
        val isGranted = grantResults.firstOrNull() == 0
        if (hasPendingCloudRequest) {
            cloudViewModel.onPermissionResult(requestCode, isGranted)
        } else {
            setupViewModel.onActivityResult(requestCode, isGranted)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("Received Result for requestCode: $requestCode")
        // Any result code other than RESULT_OK, including a cancel, is reported as a failure.
        setupViewModel.onActivityResult(requestCode, resultCode == Activity.RESULT_OK)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each branch passes the request's requestCode along so that the outcome can be matched when
     * it returns in onActivityResult or onRequestPermissionsResult.
     */
    private fun handleRequirementRequest(requirementRequest: RequirementRequest) = when (requirementRequest.type) {
        RequirementRequest.RequirementType.PERMISSION -> {
            Logger.info("Requesting permission: ${requirementRequest.permission}")
            requestPermissions(arrayOf(requirementRequest.permission), requirementRequest.requestCode)
        }
        RequirementRequest.RequirementType.ACTIVITY_RESULT -> {
            Logger.info("Starting activity for result with intent: ${requirementRequest.intentForResult}")
            requirementRequest.intentForResult?.let { startActivityForResult(it, requirementRequest.requestCode) }
        }
        RequirementRequest.RequirementType.RESOLVABLE -> {
            Logger.info("Starting resolution for result on resolvable: ${requirementRequest.resolvable}")
            requirementRequest.resolvable?.startResolutionForResult(requireActivity(), requirementRequest.requestCode)
        }
        else -> {
            // Types it cannot act on are answered at once with a failed result for that code, so
            // the view model is not left waiting.
            Logger.info("Cannot resolve request type: ${requirementRequest.type}, responding with failure")
            setupViewModel.onActivityResult(requirementRequest.requestCode, false)
        }
    }

    private fun showFatalErrorDialog(state: BluetoothSetupViewModel.SetupState) {
        // IDLE and ALL_SETUP return before any dialog is built. Every other state maps to a
        // message, and the two Bluetooth permission states share one text.
        val messageResId = when (state) {
            IDLE -> {
                Logger.info("Shouldn't show fatal error dialog for state $state.")
                return
            }
            ALL_SETUP -> {
                Logger.warn("Should show fatal error dialog for state $state. That should not happen.")
                return
            }
            BLE_NOT_SUPPORTED, BLE_DISABLED -> R.string.error_ble_not_working
            BLUETOOTH_SCAN_NOT_GRANTED, BLUETOOTH_CONNECT_NOT_GRANTED -> R.string.error_ble_permissions_not_granted
            LOCATION_PERMISSION_NOT_GRANTED -> R.string.error_location_permissions_not_granted
            LOCATION_SERVICE_NOT_ENABLED -> R.string.error_location_service_not_enabled
            BACKGROUND_LOCATION_PERMISSION_NOT_GRANTED -> R.string.error_background_location_permissions_not_granted
            POST_NOTIFICATIONS_NOT_GRANTED -> R.string.notifications_permission_denied
        }
        // With no attached context no dialog is shown. The dialog cannot be cancelled, so OK,
        // which finishes the activity, is the only way out.
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.new_frontline_setup_dialog_title_general_error)
                    .setMessage(messageResId)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        activity?.finish()
                    }
                    .create()
                    .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops the subscriptions made in onViewCreated, so a recreated view does
        // not handle each request twice.
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This flag marks the next onViewCreated as a restore rather than a fresh start.
        outState.putBoolean("isRecreated", true)
        // -1 is stored when there is no current state and restores to null.
        val lastKnownCloudState: Int = (cloudViewModel.stateLiveData.value as? OneShot<SetupViewModel.SetupState>)
                ?.get()
                ?.ordinal ?: -1
        outState.putInt("lastKnownCloudState", lastKnownCloudState)
    }

    companion object {
        const val REQUEST_CODE_LIMIT = 8
    }
}
