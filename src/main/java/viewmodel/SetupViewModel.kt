package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.filedata.OneShot
import app.pairing2.BluetoothSetupViewModel
import app.pairing2.RequirementRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The proximity screen's setup pipeline: the app's Bluetooth setup checks (hardware, permissions, adapter,
 * location, notifications), in the terms the proximity screen uses.
 */
class SetupViewModel(application: Application) : AndroidViewModel(application) {

    enum class SetupState {
        BLE_NOT_SUPPORTED,
        BLUETOOTH_SCAN_NOT_GRANTED,
        BLUETOOTH_CONNECT_NOT_GRANTED,
        BLE_DISABLED,
        LOCATION_SERVICE_NOT_ENABLED,
        LOCATION_PERMISSION_NOT_GRANTED,
        BACKGROUND_LOCATION_PERMISSION_NOT_GRANTED,
        POST_NOTIFICATIONS_NOT_GRANTED,
        ALL_SETUP,
        IDLE
    }

    private val checks = BluetoothSetupViewModel(application)

    /** The outcome of each check, handed out once. */
    private val setupState = MediatorLiveData<OneShot<SetupState>>().apply {
        addSource(checks.result) { result -> result.take()?.let { value = OneShot(SetupState.valueOf(it.name)) } }
    }

    /** A requirement the user refused or that cannot be met. */
    private val fatalErrorState = MediatorLiveData<SetupState>().apply {
        addSource(checks.setupState) { value = SetupState.valueOf(it.name) }
    }

    fun getSetupState(): LiveData<OneShot<SetupState>> = setupState

    fun getFatalErrorState(): LiveData<SetupState> = fatalErrorState

    fun getRequirementRequests(): Observable<RequirementRequest> = checks.requirementRequests

    fun startSetup() = checks.checkPairingRequirements()

    fun resolveSetupState(setupState: SetupState) =
        checks.resolveRequirement(BluetoothSetupViewModel.SetupState.valueOf(setupState.name))

    fun onRequestResult(requestCode: Int, successful: Boolean) = checks.onActivityResult(requestCode, successful)

    /** The user has seen the error: the next start checks everything again. */
    fun onFatalErrorAcknowledged() {
        fatalErrorState.value = SetupState.IDLE
    }
}
