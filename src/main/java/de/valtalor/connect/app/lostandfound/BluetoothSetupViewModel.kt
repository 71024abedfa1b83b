/*
 * View model that walks through the Bluetooth prerequisites for pairing. checkPairingRequirements
 * finds the first missing requirement in a fixed order and posts it to pairingState. The UI passes
 * that state to resolveSetupState, which emits a permission or enable-Bluetooth request on
 * requirementRequests, or posts BLE_NOT_SUPPORTED directly. The UI reports outcomes through
 * onRequestResult. A success triggers a full recheck, and a failure posts the matching state to
 * requirementResult.
 */
package de.valtalor.connect.app.lostandfound

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filedata.OneShot
import app.filedata.RuntimePermissionsChecker
import app.pairing2.RequirementRequest
import de.valtalor.connect.PgApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import javax.inject.Inject

class BluetoothSetupViewModel(application: Application) : androidx.lifecycle.AndroidViewModel(application) {

    @Inject
    internal lateinit var runtimePermissionsChecker: RuntimePermissionsChecker

    /**
     * Declared in the same order that checkPairingRequirements tests the requirements.
     */
    enum class SetupState {
        BLE_NOT_SUPPORTED,
        BLUETOOTH_SCAN_NOT_GRANTED,
        BLUETOOTH_CONNECT_NOT_GRANTED,
        BLE_DISABLED,
        BLUETOOTH_ADVERTISE_NOT_GRANTED,
        ALL_SETUP
    }

    /**
     * The cast throws ClassCastException if the application is not a PgApplication.
     */
    init {
        (application as PgApplication).appComponent.inject(this)
    }

    /**
     * Last state passed to resolveSetupState, used to ignore repeat requests for the same state;
     * checkPairingRequirements resets it to null.
     */
    private var currentSetupState: SetupState? = null

    /**
     * A PublishSubject has no replay, so a request emitted while nothing is subscribed is lost.
     */
    private val _requirementRequests: Subject<RequirementRequest> = PublishSubject.create()
    private val _requirementResult = MutableLiveData<OneShot<SetupState>>()
    private val _pairingState = MutableLiveData<OneShot<SetupState>>()

    val requirementRequests: Observable<RequirementRequest>
        get() = _requirementRequests
    val requirementResult: LiveData<OneShot<SetupState>>
        get() = _requirementResult
    val pairingState: LiveData<OneShot<SetupState>>
        get() = _pairingState

    private fun requestBluetoothEnable() {
        Timber.i("Request initialize bluetooth.")
        requestRequirement(
            RequirementRequest(
                RequirementRequest.RequirementType.ACTIVITY_RESULT,
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                requestCode = REQUEST_ENABLE_BT
            )
        )
    }

    /**
     * Returns false when the service is not a BluetoothManager or it has no adapter.
     */
    private fun isBluetoothEnabled(context: Context): Boolean {
        val bluetoothAdapter = (
            context.getSystemService(
                Context.BLUETOOTH_SERVICE
            ) as? BluetoothManager
            )?.adapter

        return bluetoothAdapter?.isEnabled ?: false
    }

    private fun requestPermission(permission: String, requestCode: Int) {
        Timber.i("Request $permission")
        requestRequirement(
            RequirementRequest(
                RequirementRequest.RequirementType.PERMISSION,
                permission = permission,
                requestCode = requestCode
            )
        )
    }

    private fun requestRequirement(requirement: RequirementRequest) {
        Timber.i("Requesting requirement: $requirement")
        _requirementRequests.onNext(requirement)
    }

    /**
     * A failed result with a request code not listed below posts nothing.
     */
    fun onRequestResult(requestCode: Int, success: Boolean) {
        Timber.i("Received Result for requestCode: $requestCode ; Was successful: $success")

        if (success) {
            checkPairingRequirements()
            return
        }

        when (requestCode) {
            REQUEST_ENABLE_BT -> _requirementResult.setValue(OneShot(SetupState.BLE_DISABLED))
            REQUEST_BLUETOOTH_SCAN -> _requirementResult.setValue(OneShot(SetupState.BLUETOOTH_SCAN_NOT_GRANTED))
            REQUEST_BLUETOOTH_CONNECT -> _requirementResult.setValue(OneShot(SetupState.BLUETOOTH_CONNECT_NOT_GRANTED))
            REQUEST_BLUETOOTH_ADVERTISE -> _requirementResult.setValue(OneShot(SetupState.BLUETOOTH_ADVERTISE_NOT_GRANTED))
        }
    }

    /**
     * The BLUETOOTH_* permission constants come from a newer API level than the minimum, hence the
     * lint suppression.
     */
    @SuppressLint("InlinedApi")
    fun resolveSetupState(setupState: SetupState) {
        Timber.i("Resolving missing requirement in state: $setupState")

        // Example: after a check yields BLUETOOTH_SCAN_NOT_GRANTED, a first resolve requests the
        // permission with code 107. A second resolve of the same state is ignored until the next
        // check.
        if (setupState == currentSetupState) {
            Timber.i("$setupState is already resolved. Ignoring it.")
            return
        }

        currentSetupState = setupState

        when (setupState) {
            SetupState.BLE_NOT_SUPPORTED -> _requirementResult.setValue(OneShot(SetupState.BLE_NOT_SUPPORTED))
            SetupState.BLUETOOTH_SCAN_NOT_GRANTED -> requestPermission(Manifest.permission.BLUETOOTH_SCAN, REQUEST_BLUETOOTH_SCAN)
            SetupState.BLUETOOTH_CONNECT_NOT_GRANTED -> requestPermission(Manifest.permission.BLUETOOTH_CONNECT, REQUEST_BLUETOOTH_CONNECT)
            SetupState.BLE_DISABLED -> requestBluetoothEnable()
            SetupState.BLUETOOTH_ADVERTISE_NOT_GRANTED -> requestPermission(Manifest.permission.BLUETOOTH_ADVERTISE, REQUEST_BLUETOOTH_ADVERTISE)
            SetupState.ALL_SETUP -> {
                Timber.i("All Bluetooth Pairing requirements fulfilled.")
            }
            else -> {
                Timber.e("Unhandled setup state: $setupState")
                _requirementResult.setValue(OneShot(setupState))
            }
        }
    }

    private fun hasBleFeature(context: Context) = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    fun checkPairingRequirements() {
        Timber.i("Checking Pairing requirements")

        val applicationContext = getApplication<Application>()

        // The first failing test wins. For example, with BLE supported and both scan and connect
        // denied, the result is BLUETOOTH_SCAN_NOT_GRANTED.
        val pairingRequirementState = when {
            !hasBleFeature(context = applicationContext) -> SetupState.BLE_NOT_SUPPORTED
            !runtimePermissionsChecker.hasBluetoothScanPermission() -> SetupState.BLUETOOTH_SCAN_NOT_GRANTED
            !runtimePermissionsChecker.hasBluetoothConnectPermission() -> SetupState.BLUETOOTH_CONNECT_NOT_GRANTED
            !isBluetoothEnabled(context = applicationContext) -> SetupState.BLE_DISABLED
            !runtimePermissionsChecker.hasBluetoothAdvertisePermission() -> SetupState.BLUETOOTH_ADVERTISE_NOT_GRANTED
            else -> SetupState.ALL_SETUP
        }

        // Resetting lets resolveSetupState act again on a state it already requested, for instance
        // after a denial followed by a recheck.
        currentSetupState = null

        Timber.i("New state: $pairingRequirementState")
        _pairingState.setValue(OneShot(pairingRequirementState))
    }

    /**
     * Distinct codes let onRequestResult map each failure back to its setup state, for example 104
     * to BLE_DISABLED.
     */
    companion object {
        private const val REQUEST_ENABLE_BT = 104
        private const val REQUEST_BLUETOOTH_SCAN = 107
        private const val REQUEST_BLUETOOTH_CONNECT = 108
        private const val REQUEST_BLUETOOTH_ADVERTISE = 110
    }
}
