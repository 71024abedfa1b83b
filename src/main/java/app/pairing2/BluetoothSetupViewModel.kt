/*
 * Checks the preconditions for Bluetooth pairing on the device and asks its observer to fix the
 * first one that fails. checkPairingRequirements tests them in a fixed order and posts the first
 * failing SetupState, or ALL_SETUP, to result. The observer passes that state to
 * resolveRequirement, which either emits a RequirementRequest on requirementRequests or posts a
 * state to setupState. The observer reports back through onActivityResult with the request code,
 * and success reruns the check until it reaches ALL_SETUP. currentState is shared by
 * resolveRequirement and checkPairingRequirements and drops repeated resolve calls for the same
 * state.
 */
package app.pairing2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filedata.OneShot
import app.filedata.RuntimePermissionsChecker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import de.valtalor.connect.PgApplication
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

class BluetoothSetupViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The failure states are listed in the order checkPairingRequirements tests them. ALL_SETUP
     * means every check passed, and checkPairingRequirements never produces IDLE.
     */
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

    /**
     * Each code identifies one kind of request, and onActivityResult maps a failed code back to
     * its SetupState. The Play Services check and the settings screen both use
     * ENABLE_LOCATION_REQUEST_CODE, so a failure on either path yields
     * LOCATION_SERVICE_NOT_ENABLED.
     */
    companion object {
        private const val ENABLE_LOCATION_REQUEST_CODE = 103
        private const val ENABLE_BLUETOOTH_REQUEST_CODE = 104
        private const val ACCESS_FINE_LOCATION_REQUEST_CODE = 105
        private const val ACCESS_BACKGROUND_LOCATION_REQUEST_CODE = 106
        private const val BLUETOOTH_SCAN_REQUEST_CODE = 107
        private const val BLUETOOTH_CONNECT_REQUEST_CODE = 108
        private const val ACCESS_POST_NOTIFICATIONS_REQUEST_CODE = 109
    }


    /**
     * Set by the injection in init. All SDK level and permission checks go through it.
     */
    lateinit var runtimePermissionsChecker: RuntimePermissionsChecker

    /**
     * Holds the last state passed to resolveRequirement. checkPairingRequirements resets it to
     * null, so the same state can be resolved again after a fresh check.
     */
    private var currentState: SetupState? = null

    /**
     * Carries the states the flow cannot move past by itself: BLE_NOT_SUPPORTED, or a request that
     * failed or could not be made. It uses setValue, so callers must be on the main thread.
     */
    private val setupStateLiveData = MutableLiveData<SetupState>()

    val setupState: LiveData<SetupState>
        get() = setupStateLiveData

    /**
     * A PublishSubject does not replay, so a request emitted while nothing subscribes to
     * requirementRequests is lost.
     */
    private val requirementSubject: Subject<RequirementRequest> = PublishSubject.create()

    val requirementRequests: Observable<RequirementRequest>
        get() = requirementSubject

    /**
     * Every run of checkPairingRequirements posts here, including ALL_SETUP.
     */
    private val resultLiveData = MutableLiveData<OneShot<SetupState>>()

    val result: LiveData<OneShot<SetupState>>
        get() = resultLiveData

    /**
     * This has to run in the constructor because every check reads runtimePermissionsChecker.
     */
    init {
        (application as PgApplication).appComponent.inject(this)
    }

    /**
     * Checks the location settings through Google Play Services and, where they can be
     * resolved, emits a resolvable requirement.
     */
    private fun requestLocationViaPlayServices() {
        val application = getApplication<Application>()
        GoogleApiClient.Builder(application)
            .addApi(LocationServices.API)
            .build()
            .connect()

        // Builds a high-accuracy request with a 10000 ms interval and a 5000 ms fastest interval.
        // It only describes the settings needed for checkLocationSettings, and no location updates
        // are requested here.
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(10000)
        locationRequest.setFastestInterval(5000)

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(application).checkLocationSettings(builder.build())
        // The task completes asynchronously. On success the whole check reruns rather than
        // assuming location was the last gap. Status codes other than the two handled leave both
        // LiveData values unchanged.
        result.addOnCompleteListener { task ->
            try {
                task.getResult(ApiException::class.java)
                Timber.i("All location settings are satisfied.")
                checkPairingRequirements()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->  {
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // The resolvable exception is handed to the subscriber, which starts
                            // its resolution and reports back with ENABLE_LOCATION_REQUEST_CODE.
                            // If the cast fails, nothing is emitted.
                            emitRequirement(
                                RequirementRequest(
                                type = RequirementRequest.RequirementType.RESOLVABLE,
                                resolvable = exception as ResolvableApiException,
                                requestCode = ENABLE_LOCATION_REQUEST_CODE
                            ))
                        } catch (ignore: IntentSender.SendIntentException) {
                        } catch (ignore: ClassCastException) {
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        setupStateLiveData.setValue(SetupState.LOCATION_SERVICE_NOT_ENABLED)
                    }
                }
            }
        }
    }

    /**
     * Prefers the Play Services settings check. Without it, this falls back to the system location
     * settings screen, and if no activity handles that screen either, it posts
     * LOCATION_SERVICE_NOT_ENABLED.
     */
    private fun enableLocation() {
        val context = getApplication<Application>()
        if (isPlayServicesAvailable(context)) {
            Timber.i("Enabling location using Google Play Services")
            requestLocationViaPlayServices()
        } else {
            Timber.i("Enabling location using dedicated location enabling activity")
            val locationSourceSettings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // resolveActivity returns null when no installed activity handles the intent.
            val resolveInfo = locationSourceSettings.resolveActivity(context.packageManager)
            if (resolveInfo != null) {
                emitRequirement(
                    RequirementRequest(
                    type = RequirementRequest.RequirementType.ACTIVITY_RESULT,
                    intentForResult = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    requestCode = ENABLE_LOCATION_REQUEST_CODE
                ))
            } else {
                Timber.e("No GooglePlayServices and no activity to resolve location sources found. Displaying no location support dialogue!")
                setupStateLiveData.setValue(SetupState.LOCATION_SERVICE_NOT_ENABLED)
            }
        }
    }

    /**
     * Emitted as ACTIVITY_RESULT, so the answer comes back through onActivityResult with
     * ENABLE_BLUETOOTH_REQUEST_CODE, and a refusal becomes BLE_DISABLED.
     */
    private fun requestBluetoothEnable() {
        Timber.i("Request initialize bluetooth.")
        emitRequirement(
            RequirementRequest(
            type = RequirementRequest.RequirementType.ACTIVITY_RESULT,
            intentForResult = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            requestCode = ENABLE_BLUETOOTH_REQUEST_CODE
        ))
    }

    /**
     * A missing manager or adapter counts as disabled. Such a device therefore ends in
     * BLE_DISABLED rather than BLE_NOT_SUPPORTED once it passes the feature check.
     */
    private fun isBluetoothEnabled(context: Context): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = bluetoothManager?.adapter
        return adapter?.isEnabled ?: false
    }

    private fun isPlayServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * From API 28 (P) the LocationManager flag is read. Older versions read the secure
     * LOCATION_MODE setting, where a missing value defaults to LOCATION_MODE_OFF and any other
     * mode counts as enabled.
     */
    @SuppressLint("NewApi")
    private fun isLocationEnabled(context: Context): Boolean {
        val locationEnabled: Boolean
        if (runtimePermissionsChecker.getSdkVersion() >= Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            locationEnabled = locationManager?.isLocationEnabled ?: false
        } else {
            val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
        return locationEnabled
    }

    private fun requestPermission(permission: String, requestCode: Int) {
        Timber.i("Request $permission")
        emitRequirement(
            RequirementRequest(
            type = RequirementRequest.RequirementType.PERMISSION,
            permission = permission,
            requestCode = requestCode
        ))
    }

    private fun emitRequirement(requirement: RequirementRequest) {
        Timber.i("Requesting requirement: $requirement")
        requirementSubject.onNext(requirement)
    }

    /**
     * When successful is true, every check runs again from the start. When false, the request code
     * is mapped to the state it stood for; for example, ENABLE_BLUETOOTH_REQUEST_CODE becomes
     * BLE_DISABLED. Unknown codes change nothing.
     */
    fun onActivityResult(requestCode: Int, successful: Boolean) {
        Timber.i("Received Result for requestCode: $requestCode ; Was successful: $successful")
        if (successful) {
            checkPairingRequirements()
        } else {
            when (requestCode) {
                ENABLE_BLUETOOTH_REQUEST_CODE -> setupStateLiveData.setValue(SetupState.BLE_DISABLED)
                ENABLE_LOCATION_REQUEST_CODE -> setupStateLiveData.setValue(SetupState.LOCATION_SERVICE_NOT_ENABLED)
                ACCESS_FINE_LOCATION_REQUEST_CODE -> setupStateLiveData.setValue(SetupState.LOCATION_PERMISSION_NOT_GRANTED)
                ACCESS_BACKGROUND_LOCATION_REQUEST_CODE -> setupStateLiveData.setValue(SetupState.BACKGROUND_LOCATION_PERMISSION_NOT_GRANTED)
                BLUETOOTH_SCAN_REQUEST_CODE -> setupStateLiveData.setValue(SetupState.BLUETOOTH_SCAN_NOT_GRANTED)
                BLUETOOTH_CONNECT_REQUEST_CODE -> setupStateLiveData.setValue(SetupState.BLUETOOTH_CONNECT_NOT_GRANTED)
                ACCESS_POST_NOTIFICATIONS_REQUEST_CODE -> setupStateLiveData.setValue(SetupState.POST_NOTIFICATIONS_NOT_GRANTED)
                else -> {
                }
            }
        }
    }

    @SuppressLint("InlinedApi")
    fun resolveRequirement(setupState: SetupState) {
        Timber.i("Resolving missing requirement in state: $setupState")
        // A repeated call with the same state is dropped until checkPairingRequirements clears
        // currentState, so the same request is not emitted twice.
        if (setupState == currentState) {
            Timber.i("$setupState is already resolved. Ignoring it.")
            return
        }
        currentState = setupState
        when (setupState) {
            // Nothing can resolve missing BLE hardware, so the state is passed straight to
            // setupState.
            SetupState.BLE_NOT_SUPPORTED -> setupStateLiveData.setValue(SetupState.BLE_NOT_SUPPORTED)
            SetupState.BLUETOOTH_SCAN_NOT_GRANTED -> requestPermission(Manifest.permission.BLUETOOTH_SCAN, BLUETOOTH_SCAN_REQUEST_CODE)
            SetupState.BLUETOOTH_CONNECT_NOT_GRANTED -> requestPermission(Manifest.permission.BLUETOOTH_CONNECT, BLUETOOTH_CONNECT_REQUEST_CODE)
            SetupState.BLE_DISABLED -> requestBluetoothEnable()
            SetupState.LOCATION_SERVICE_NOT_ENABLED -> enableLocation()
            SetupState.LOCATION_PERMISSION_NOT_GRANTED -> requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                ACCESS_FINE_LOCATION_REQUEST_CODE)
            SetupState.BACKGROUND_LOCATION_PERMISSION_NOT_GRANTED -> requestPermission(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                ACCESS_BACKGROUND_LOCATION_REQUEST_CODE
            )
            SetupState.POST_NOTIFICATIONS_NOT_GRANTED -> requestPermission(Manifest.permission.POST_NOTIFICATIONS,
                ACCESS_POST_NOTIFICATIONS_REQUEST_CODE)
            // IDLE and ALL_SETUP only log. They still become currentState, so a second call with
            // either one is also ignored.
            SetupState.IDLE -> Timber.i("Requirement not resolved, but not important for Bluetooth pairing process.")
            SetupState.ALL_SETUP -> Timber.i("All Bluetooth Pairing requirements fulfilled.")
        }
    }

    /**
     * The checks run in order and only the first failure is reported. For example, on API 30 with
     * Bluetooth and location both off the result is BLE_DISABLED. LOCATION_SERVICE_NOT_ENABLED
     * appears only after Bluetooth is enabled and this runs again.
     */
    fun checkPairingRequirements() {
        Timber.i("Checking Pairing requirements")
        var newState = SetupState.ALL_SETUP
        val context = getApplication<Application>()
        // Clearing currentState lets resolveRequirement act on the state this run produces, even
        // if it equals the previous one.
        currentState = null

        if (!hasBleFeature(context)) {
            newState = SetupState.BLE_NOT_SUPPORTED
        } else if (!runtimePermissionsChecker.hasBluetoothScanPermission()) {
            newState = SetupState.BLUETOOTH_SCAN_NOT_GRANTED
        } else if (!runtimePermissionsChecker.hasBluetoothConnectPermission()) {
            newState = SetupState.BLUETOOTH_CONNECT_NOT_GRANTED
        } else if (!isBluetoothEnabled(context)) {
            newState = SetupState.BLE_DISABLED
        } else if (runtimePermissionsChecker.getSdkVersion() < Build.VERSION_CODES.S && !isLocationEnabled(context)) {
            newState = SetupState.LOCATION_SERVICE_NOT_ENABLED
        } else if (runtimePermissionsChecker.getSdkVersion() < Build.VERSION_CODES.S && !runtimePermissionsChecker.hasLocationPermission()) {
            newState = SetupState.LOCATION_PERMISSION_NOT_GRANTED
        } else if (runtimePermissionsChecker.getSdkVersion() < Build.VERSION_CODES.S && !runtimePermissionsChecker.hasBackgroundLocationPermission()) {
            newState = SetupState.BACKGROUND_LOCATION_PERMISSION_NOT_GRANTED
        } else if (!runtimePermissionsChecker.hasPostNotificationsPermission()) {
            newState = SetupState.POST_NOTIFICATIONS_NOT_GRANTED
        }

        Timber.i("New state: $newState")
        // Posted with setValue, so this must run on the main thread, including when it is reached
        // from the location settings completion listener.
        resultLiveData.setValue(OneShot(newState))
    }

    private fun hasBleFeature(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }
}
