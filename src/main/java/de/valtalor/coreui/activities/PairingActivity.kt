/*
 * Hosts the Bluetooth pairing flow, moving the navigation host between pairing screens as the
 * pairing view model's state changes. Launch extras written by start feed that model through its
 * factory and are passed on to each destination. Pairing events either return the user to the
 * start-shift screen or finish the activity, and a signal from the connection model always
 * finishes it. The window is kept on and shown over the lock screen.
 */
package de.valtalor.coreui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.get
import de.valtalor.core.model.bluetooth.PairingRequestArguments
import de.valtalor.coreui.R
import disposal.DisposableBag
import disposal.addTo
import logging.Logger
import app.pairing2.BluetoothSetupViewModel
import app.pairing2.PairingViewModel2
import app.pairing2.PerformanceViewModel
import app.pairing2.ViewModelFactory
import app.setup.SetupViewModel
import app.bluetooth.subscribeSafely

class PairingActivity : AppCompatActivity() {

    private val devicesViewModel: SetupViewModel by viewModels()
    private val resultViewModel: BluetoothSetupViewModel by viewModels()
    private val connectionViewModel: PerformanceViewModel by viewModels()
    /**
     * Created in onCreate through the custom factory rather than by viewModels(), so it must not
     * be touched before onCreate runs; onBackPressed relies on that.
     */
    private lateinit var pairingViewModel: PairingViewModel2
    /**
     * Holds both subscriptions made in onCreate so they can be released together in onDestroy.
     */
    private val disposables = DisposableBag.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("Received Result for requestCode: $requestCode")
        when (requestCode) {
            // Only request code 103 goes to the setup model, with the result reduced to whether it
            // was RESULT_OK; any other code falls through to the default handling.
            103 ->
                resultViewModel.onActivityResult(requestCode, resultCode == RESULT_OK)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.m_bluetooth)
        installPairingGraph()
        configureWindowForLockScreen()
        val factory = ViewModelFactory(application, intent)
        pairingViewModel = ViewModelProvider(this, factory).get(PairingViewModel2::class.java)

        pairingViewModel.viewState.observe(this) { updatePairingState(it) }

        // Errors always end the activity; events end it unless the shift is open and the result is
        // not CANCELED, in which case navigation resets instead.
        subscribeSafely(
            pairingViewModel.events,
            onError = {
                Logger.error(it, "Error during finishing of PairingActivity")
                Logger.result("Error during finishing of PairingActivity: " + it.message)
                finish()
            },
            onNext = {
                // restart the flow unless the user canceled it, else return control
                if (connectionViewModel.isShiftOpen() && it != PairingViewModel2.PairingResult.CANCELED) {
                    resetNavigation()
                } else {
                    finish()
                }
            }
        ).addTo(disposables)

        subscribeSafely(
            connectionViewModel.dontStartSubject,
            onError = {
                Logger.error(it, "Error during finishing of PairingActivity")
                Logger.result("Error during finishing of PairingActivity: " + it.message)
                finish()
            },
            onNext = { finish() }
        ).addTo(disposables)

        // When setup reports ALL_REQUESTED, the value is taken and the pairing model is told setup
        // is done; other states are ignored.
        devicesViewModel.stateLiveData.observe(this) {
            // adjust state of the pairing view model
            if (it.get() == SetupViewModel.SetupState.ALL_REQUESTED) {
                it.take()
                pairingViewModel.setSetupDone(true)
            }
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun resetNavigation() {
        val navController = Navigation.findNavController(this, R.id.everset_nav_host_fragment)
        // Comparing with the graph node keeps repeated events from pushing the start screen again
        // when it is already shown.
        if (navController.currentDestination != navController.graph[R.id.startShiftFragment]) {
            navController.navigate(R.id.startShiftFragment)
        }
    }

    private fun updatePairingState(pairing: PairingViewModel2.PairingScreen) {
        Logger.info("New PairingState: $pairing")
        // Each pairing screen maps to exactly one destination; the when is used as an expression
        // without else, so a new screen value needs a case here.
        val destination = when (pairing) {
            PairingViewModel2.PairingScreen.REQUIREMENTS_INFO ->
                R.id.m_bluetooth_setup_requirements

            PairingViewModel2.PairingScreen.SETUP ->
                R.id.m_setup

            PairingViewModel2.PairingScreen.SCAN_TO_PAIR ->
                R.id.m_select_device

            PairingViewModel2.PairingScreen.CONNECTING ->
                R.id.m_connecting

            PairingViewModel2.PairingScreen.NOT_CONNECTED ->
                R.id.m_connection_error

            PairingViewModel2.PairingScreen.CONNECTED ->
                R.id.m_connected
        }

        val navController = Navigation.findNavController(this, R.id.everset_nav_host_fragment)
        // navigate only when the destination is not already shown
        if (navController.currentDestination != navController.graph[destination]) {
            // The launch extras are passed as destination arguments, so each pairing fragment sees
            // the values set by start.
            navController.navigate(destination, intent.extras)
        }
    }

    private fun configureWindowForLockScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // From API 27 the activity methods replace the window flags used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams
                    .FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    override fun onBackPressed() {
        // super is not called, so the view model alone decides what back does instead of the
        // activity closing.
        pairingViewModel.onBackPressed()
    }

    companion object {
        fun start(
            context: Context,
            pairingRequestArguments: PairingRequestArguments = PairingRequestArguments()
        ) {
            val intent = Intent(context, PairingActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
            // task's other activities so pairing runs alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("advertising_name_extra", pairingRequestArguments.advertisingName)
            intent.putExtra("restartable_extra", pairingRequestArguments.isRestartable)
            intent.putExtra("timeout_in_ms_extra", pairingRequestArguments.scanDuration)
            intent.putExtra(
                "wait_for_full_connection_extra",
                pairingRequestArguments.shouldWaitForFullConnection
            )
            intent.putExtra("is_pairing_after_update_extra", pairingRequestArguments.isPairingAfterUpdate)
            context.startActivity(intent)
        }
    }
}
