/*
 * Answers permission questions by combining the SDK level and grant checks from AndroidOs. A
 * permission introduced in a later Android release counts as satisfied on devices below that
 * release, so older devices are not blocked by grants they cannot give. hasAllPermissions requires
 * every checked permission. hasBluetoothPermissions needs the scan and connect grants, plus fine
 * and background location below Android 12.
 */
package app.filedata

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

class RuntimePermissionsChecker2(private val osWrapper: AndroidOs) :
    RuntimePermissionsChecker {

    constructor(context: Context) : this(AndroidOs(context))

    override val sdkInt: Int
        get() = osWrapper.getSdkInt()

    private fun isGranted(permission: String) = osWrapper.hasPermission(permission)

    /**
     * Example: BLUETOOTH_SCAN with minSdk S (31) on SDK 30 returns true without asking for a
     * grant; on SDK 33 the result depends on the grant.
     */
    private fun isGrantedOrUnsupported(permission: String, minSdk: Int) =
        osWrapper.getSdkInt() < minSdk || osWrapper.hasPermission(permission)

    override fun hasFineLocation() = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    private fun hasCameraPermission() = isGranted(Manifest.permission.CAMERA)

    /**
     * Fine location and camera are checked on every SDK level, unlike the version-gated
     * permissions.
     */
    override fun hasAllPermissions() =
        hasFineLocation() && hasBackgroundLocation() && canScan() && canConnect() && canAdvertise() && canRecognizeActivity() && canPostNotifications() && hasCameraPermission()

    override fun hasBluetoothPermissions(): Boolean {
        // From Android 12: used for Bluetooth device discovery / peripheral connection
        val needsLocationToScan =
            sdkInt < Build.VERSION_CODES.S && (!hasFineLocation() || !hasBackgroundLocation())
        val hasBluetoothScan = canScan()
        val hasBluetoothConnect = canConnect()
        return !needsLocationToScan && hasBluetoothScan && hasBluetoothConnect
    }

    @SuppressLint("InlinedApi")
    override fun canScan() =
        isGrantedOrUnsupported(Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S)

    @SuppressLint("InlinedApi")
    override fun canConnect() =
        isGrantedOrUnsupported(Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S)

    @SuppressLint("InlinedApi")
    override fun canAdvertise() =
        isGrantedOrUnsupported(Manifest.permission.BLUETOOTH_ADVERTISE, Build.VERSION_CODES.S)

    @SuppressLint("InlinedApi")
    override fun hasBackgroundLocation() =
        isGrantedOrUnsupported(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q)

    @SuppressLint("InlinedApi")
    override fun canRecognizeActivity() = isGrantedOrUnsupported(
        Manifest.permission.ACTIVITY_RECOGNITION,
        Build.VERSION_CODES.Q
    )

    @SuppressLint("InlinedApi")
    override fun canPostNotifications() =
        isGrantedOrUnsupported(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU)
}
