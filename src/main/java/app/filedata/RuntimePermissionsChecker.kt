package app.filedata

/**
 * Runtime-permission checks. RuntimePermissionsChecker2 implements the core checks; the
 * permission-named members below are the names the view models and services call, each answered by
 * the matching core check.
 */
interface RuntimePermissionsChecker {

    val sdkInt: Int

    fun hasFineLocation(): Boolean

    fun hasBackgroundLocation(): Boolean

    fun hasAllPermissions(): Boolean

    /** Everything Bluetooth scanning and connecting needs at the current SDK level. */
    fun hasBluetoothPermissions(): Boolean

    fun canScan(): Boolean

    fun canConnect(): Boolean

    fun canAdvertise(): Boolean

    fun canRecognizeActivity(): Boolean

    fun canPostNotifications(): Boolean

    fun getSdkVersion(): Int = sdkInt

    fun hasBluetoothScanPermission(): Boolean = canScan()

    fun hasBluetoothConnectPermission(): Boolean = canConnect()

    fun hasBluetoothAdvertisePermission(): Boolean = canAdvertise()

    fun hasLocationPermission(): Boolean = hasFineLocation()

    fun hasFineLocationPermission(): Boolean = hasFineLocation()

    fun hasBackgroundLocationPermission(): Boolean = hasBackgroundLocation()

    fun hasPostNotificationsPermission(): Boolean = canPostNotifications()

    /** ACTIVITY_RECOGNITION, which the step counter and activity tracing need. */
    fun hasActivityTracingPermission(): Boolean = canRecognizeActivity()

    fun hasStepCounterPermission(): Boolean = canRecognizeActivity()

    /** Pairing needs the Bluetooth grants (and location below Android 12). */
    fun arePermissionsGranted(): Boolean = hasBluetoothPermissions()
}
