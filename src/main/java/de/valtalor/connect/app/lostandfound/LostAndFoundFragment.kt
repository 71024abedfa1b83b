/*
 * Shows a Compose list of beacons while beacons are enabled and walks the user through Bluetooth
 * setup before the beacon stream starts. Three activity-scoped view models feed it, and the
 * fragment observes their LiveData for UI state, setup states, fatal setup errors and snackbar
 * messages. Requirement requests arrive over an Rx stream and become permission requests, activity
 * launches or intent-sender launches. Each answer returns through the result callbacks to
 * onRequestResult under the same request code. The Rx subscription is made in onCreateView and
 * cleared in onDestroyView, so the pair must stay together.
 */
package de.valtalor.connect.app.lostandfound

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.beacon2.BeaconViewModel
import com.google.android.material.snackbar.Snackbar
import app.lostandfound.composables.InactiveDevicesScreen
import app.lostandfound.composables.rememberModeState
import disposal.DisposableBag
import disposal.addTo
import kotlinx.coroutines.launch
import logging.Logger
import de.valtalor.connect.R
import app.pairing2.ProvisioningViewModel
import app.pairing2.RequirementRequest
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.kotlin.subscribeBy

class LostAndFoundFragment : Fragment() {
    /**
     * activityViewModels hands back the instances scoped to the host activity, so state survives
     * this fragment's view being recreated.
     */
    private val scannerViewModel: BeaconViewModel by activityViewModels()
    private val beaconViewModel: ProvisioningViewModel by activityViewModels()
    private val lostAndFoundViewModel: BluetoothSetupViewModel by activityViewModels()

    /**
     * Holds only the requirementRequests subscription; LiveData observers are tied to
     * viewLifecycleOwner instead.
     */
    private val disposables = DisposableBag.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition once the view's lifecycle is destroyed, not when the view
            // is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        // Every emitted flag replaces the whole composition: true builds the list screen, false
        // clears it.
        beaconViewModel.beaconEnabledOf.observe(viewLifecycleOwner) { beaconsEnabled ->
            if (beaconsEnabled) {
                // Starts the setup check whenever the list is shown, which can end in
                // startBeaconStream through the pairingState observer below.
                lostAndFoundViewModel.checkPairingRequirements()
                composeView.setContent {
                    val modeState = rememberModeState()
                    val listState = rememberLazyListState()
                    val scope = rememberCoroutineScope()

                    InactiveDevicesScreen(
                        scannerViewModel.beaconList,
                        scannerViewModel.advertisingState.value,
                        modeState,
                        listState,
                        onFirstAction = { beacon ->
                            scannerViewModel.setBeaconActive(beacon, true)

                            scope.launch {
                                // The scroll target is the count of selected beacons. With 3
                                // selected and rows 0..5 visible, nothing scrolls; with rows 6..12
                                // visible, it animates to row 3. An empty visible list gives the
                                // range 0..0.
                                val index =
                                    scannerViewModel.beaconList.filter { value -> value.isSelected }.size
                                val visibleItems = listState.layoutInfo.visibleItemsInfo
                                val firstVisible = visibleItems.firstOrNull()?.index ?: 0
                                val lastVisible = visibleItems.lastOrNull()?.index ?: 0

                                if (index in firstVisible..lastVisible) {
                                    Logger.d("Item is already visible, skipping scroll animation")
                                } else {
                                    listState.animateScrollToItem(index)
                                    Logger.d("Scrolling to $index")
                                }
                            }
                        },
                        onSecondAction = {
                            scannerViewModel.setBeaconActive(it, false)
                        },
                        onThirdAction = {
                            scannerViewModel.pingItem(it)
                            lostAndFoundViewModel.checkPairingRequirements()
                        }
                    )

                    // Keyed on the mode value, so setSortMode runs on first composition and again
                    // after each mode change.
                    LaunchedEffect(modeState.mode.value) {
                        scannerViewModel.setSortMode(modeState.mode.value)
                    }
                }
            } else {
                // An empty content block removes the previous screen rather than leaving stale
                // beacons on display.
                composeView.setContent {}
            }
        }

        lostAndFoundViewModel.pairingState.observe(viewLifecycleOwner) {
            // A null from take() ends the handler without logging or acting.
            val nextSetupState = it.take() ?: return@observe
            Logger.i("Received new SetupState: $nextSetupState")
            when (nextSetupState) {
                BluetoothSetupViewModel.SetupState.ALL_SETUP -> {
                    // ALL_SETUP is the only state that starts the beacon stream; every other state
                    // goes back to the view model to resolve.
                    scannerViewModel.startBeaconStream()
                }
                else -> lostAndFoundViewModel.resolveSetupState(nextSetupState)
            }
        }
        // onError only logs, and the subscription is not renewed, so later requests would go
        // unhandled after an error.
        addTo(
            lostAndFoundViewModel.requirementRequests.subscribeBy(
                onError = { error ->
                    Logger.e(error, "Unknown pipeline error")
                    Logger.e("Unknown pipeline error: ${error.message}")
                },
                onNext = { requirementRequest -> handleRequirement(requirementRequest) }
            ), disposables
        )
        lostAndFoundViewModel.requirementResult.observe(viewLifecycleOwner) {
            Logger.i("Should show fatal error dialog for setupState: $it")
            // The log line runs even when take() yields null and no dialog appears.
            it.take()?.let { showSetupErrorDialog(setupState = it) }
        }

        scannerViewModel.messageEventsLive.observe(viewLifecycleOwner) {
            it.take()?.let {
                // Anchored to composeView, so the snackbar finds its parent from the fragment's
                // own view.
                Snackbar.make(composeView, it, Snackbar.LENGTH_SHORT).show()
            }
        }

        return composeView
    }

    /**
     * Each branch either launches something whose outcome comes back through
     * onRequestPermissionsResult or onActivityResult, or answers at once with failure.
     */
    private fun handleRequirement(request: RequirementRequest) = when (request.type) {
        RequirementRequest.RequirementType.PERMISSION -> {
            Logger.i("Requesting permission: ${request.permission}")
            requestPermissions(arrayOf(request.permission), request.requestCode)
        }

        RequirementRequest.RequirementType.ACTIVITY_RESULT -> {
            Logger.i("Starting activity for result with intent: ${request.intentForResult}")
            // requireNotNull throws IllegalArgumentException if the request carries no intent.
            startActivityForResult(requireNotNull(request.intentForResult), request.requestCode)
        }

        RequirementRequest.RequirementType.RESOLVABLE -> {
            Logger.i("Starting intent sender for result with resolvable: ${request.resolvable}")
            // The trailing arguments are the fill-in intent, flag mask, flag values, extra flags
            // and options, all left empty or zero.
            @Suppress("DEPRECATION")
            startIntentSenderForResult(
                requireNotNull(request.resolvable?.resolution?.intentSender),
                request.requestCode,
                null,
                0,
                0,
                0,
                null
            )
        }

        else -> {
            Logger.i("Cannot resolve request type: ${request.type}, responding with failure")
            // Answers immediately with false under the request's code instead of launching
            // anything.
            lostAndFoundViewModel.onRequestResult(request.requestCode, false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result counts; an empty array, as when the request is interrupted,
        // gives null and so reports false.
        lostAndFoundViewModel.onRequestResult(requestCode, grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i("Received Result for requestCode: $requestCode")
        // Only RESULT_OK counts as success; RESULT_CANCELED and any other code report false.
        lostAndFoundViewModel.onRequestResult(requestCode, resultCode == Activity.RESULT_OK)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showSetupErrorDialog(setupState: BluetoothSetupViewModel.SetupState) {
        // BLE_DISABLED and BLE_NOT_SUPPORTED share one message, and the three permission states
        // share another.
        val errorMessage = when (setupState) {
            BluetoothSetupViewModel.SetupState.BLE_NOT_SUPPORTED -> R.string.msg_bluetooth_not_supported
            BluetoothSetupViewModel.SetupState.BLE_DISABLED -> R.string.msg_bluetooth_not_supported
            BluetoothSetupViewModel.SetupState.BLUETOOTH_SCAN_NOT_GRANTED -> R.string.msg_bluetooth_permission_denied
            BluetoothSetupViewModel.SetupState.BLUETOOTH_CONNECT_NOT_GRANTED -> R.string.msg_bluetooth_permission_denied
            BluetoothSetupViewModel.SetupState.BLUETOOTH_ADVERTISE_NOT_GRANTED -> R.string.msg_bluetooth_permission_denied
            // ALL_SETUP returns before any dialog is built.
            BluetoothSetupViewModel.SetupState.ALL_SETUP -> {
                Logger.w("Should show fatal error dialog for state ${BluetoothSetupViewModel.SetupState.ALL_SETUP}. That should not happen.")
                return
            }
        }

        // With no attached context no dialog is shown. The dialog cannot be dismissed by back or
        // outside taps, so OK, which navigates up, is the only way out.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.error_bluetooth_setup_failed)
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> findNavController().navigateUp() }
                .create()
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super ends the subscription, so requests that arrive later do not reach a
        // fragment without a view.
        disposables.clear()
    }
}
