package app.bluetooth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.view.WindowManager
import app.device.ResultCode
import app.device2.DeviceException
import app.device4.ProfileException
import com.google.protobuf.Duration
import de.valtalor.core.ble.transport.CommandQueue
import de.valtalor.core.events.enums.EventType
import de.valtalor.core.model.DeploymentOption
import de.valtalor.core.model.HardwareSoftwareVariant
import de.valtalor.core.model.PgDeviceType
import de.valtalor.core.model.continuous.Operator
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.sdk.NoLicenseException
import de.valtalor.core.sdk.intent.SetScreenArgumentException
import de.valtalor.core.utils.velmerix.DeviceNotConnectedException
import device.config.DeviceConfig
import devicesettings2.DeviceSettings2
import timber.log.Timber
import measurement.Measurement
import measurement.MeasurementUnit
import measurement.Rssi
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * From API 33 the flags go through ResolveInfoFlags because the Int overload is deprecated there.
 * Older releases only have the Int overload.
 */
fun Context.queryActivities(intent: Intent, flags: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(
            intent,
            PackageManager.ResolveInfoFlags.of(flags.toLong())
        )
    } else {
        packageManager.queryIntentActivities(
            intent,
            flags
        )
    }

/**
 * Returns exactly length decimal digits. A zero or negative length gives an empty string, since
 * repeat then runs no times.
 */
fun Random.randomDigits(length: Int): String {
    val builder = StringBuilder()
    repeat(length) {
        builder.append(nextInt(10))
    }

    return builder.toString()
}

/**
 * Rounds a Double input to a given number of decimal places using [RoundingMode.HALF_UP]
 *
 * @param decimals - decimal places to round to
 * @return [Double]
 */
fun Double.roundTo(decimals: Int = 2): Double =
    BigDecimal(this.toString())
        .setScale(decimals, RoundingMode.HALF_UP)
        .toDouble()

/**
 * Saves an image Bitmap to a temp file and returns the file path.
 *
 * @return A string representing the path of the temp file, or null if unsuccessful.
 */
@SuppressLint("SimpleDateFormat")
fun Bitmap.saveBitmapToTempFile(context: Context, quality: Int): String? {
    // Any exception from directory creation, opening the file or compressing is logged and turns
    // into a null result.
    try {
        // SSSSSSS zero-pads the milliseconds to seven digits (123 ms becomes "0000123"). Two saves
        // in the same millisecond therefore target the same file name.
        val timestamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSSSSSS").format(Date())
        // A recycled bitmap cannot be compressed, so it yields null without touching the disk.
        if (!isRecycled) {
            val tmpDir = context.getExternalFilesDir(null)?.path + "/images/"
            val root = File(tmpDir)

            // The result of mkdirs is not checked. If the directory is missing, FileOutputStream
            // throws and the catch below handles it.
            if (!root.exists()) {
                root.mkdirs()
            }

            val fileName: String = String.format("%s.jpeg", timestamp)
            val sendFile = File(root, fileName)

            val success = FileOutputStream(sendFile).use { outputStream ->
                // compress returns false when encoding fails. The stream is still flushed and closed
                // before the result decides the return value.
                val compressed = compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    outputStream
                )
                outputStream.flush()
                outputStream.close()
                compressed
            }
            if (success) {
                return sendFile.path
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "saveToTempFile : Error while saving image!")
        Timber.e("saveToTempFile : Error while saving image ${e.message}")
    }

    return null
}

/**
 * Configures the activity window to display over the lock screen and keep the screen on.
 */
fun Activity.showOverLockScreen() {
    // Keep-screen-on is set on every API level. Only the way the lock-screen behaviour is
    // requested differs.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // API 27 added setShowWhenLocked and setTurnScreenOn, which replace the deprecated window
    // flags used below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        @Suppress("DEPRECATION")
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }
}

/**
 * Converts a [Throwable] to its corresponding [ResultCode] error code.
 *
 * @return The [ResultCode] representation of the [Throwable].
 */
fun Throwable.toErrorCode() = when (this) {
    is DeviceException.NotConnectedException -> ResultCode.NOT_CONNECTED_TO_DEVICE
    is DeviceException.NotReadyException -> ResultCode.DEVICE_BUSY
    is DeviceException.InvalidParameterException -> ResultCode.INVALID_ARGUMENT
    is DeviceException.NotSupportedException -> ResultCode.NOT_SUPPORTED
    is DeviceException.ResponseParseException -> ResultCode.OTHER_ERROR
    is DeviceException.TimeoutException2 -> ResultCode.TIMEOUT
    is SetScreenArgumentException -> ResultCode.INVALID_ARGUMENT
    is DeviceNotConnectedException -> ResultCode.NOT_CONNECTED_TO_DEVICE
    is IllegalStateException -> ResultCode.DEVICE_BUSY
    is NoLicenseException -> ResultCode.NO_LICENSE
    is CommandQueue.CommandQueueLimitReachedException -> ResultCode.COMMAND_QUEUE_LIMIT_REACHED
    is CommandQueue.CancelledByCommandQueueReplaceException -> ResultCode.CANCELED_BY_COMMAND_QUEUE_REPLACE
    is CommandQueue.CancelledByDisconnectException -> ResultCode.NOT_CONNECTED_TO_DEVICE
    is ProfileException.ProfileNotFoundException -> ResultCode.INVALID_ARGUMENT
    is ProfileException.NoScannerConfigException -> ResultCode.NO_SCANNER_CONFIGURATION
    else -> ResultCode.OTHER_ERROR

}

/**
 * Determines the deployment option for a given PgDeviceType based on the provided map of HardwareSoftwareVariants to DeploymentOptions.
 *
 * @param deploymentOptionFromHwSwVariant The map containing the deployment options for each HardwareSoftwareVariant.
 * @return The deployment option for the given PgDeviceType, or null if no deployment option is explicitly associated.
 */
fun PgDeviceType.deploymentOptionFor(deploymentOptionFromHwSwVariant: Map<HardwareSoftwareVariant, DeploymentOption>) =
    when (this) {
        // The MARK2 entry takes precedence and COMBINED_M2_AND_MD is the fallback. If neither key
        // is present, the result is null.
        PgDeviceType.MARK_BASIC, PgDeviceType.MARK_2 ->
            deploymentOptionFromHwSwVariant[HardwareSoftwareVariant.MARK2]
                ?: deploymentOptionFromHwSwVariant[HardwareSoftwareVariant.COMBINED_M2_AND_MD]

        PgDeviceType.MARK_DISPLAY ->
            deploymentOptionFromHwSwVariant[HardwareSoftwareVariant.MARK_DISPLAY]
                ?: deploymentOptionFromHwSwVariant[HardwareSoftwareVariant.COMBINED_M2_AND_MD]

        // These types look up only COMBINED_IOT and have no per-device entry.
        PgDeviceType.LEO, PgDeviceType.MARK_3, PgDeviceType.MARK_BASIC_2 ->
            deploymentOptionFromHwSwVariant[HardwareSoftwareVariant.COMBINED_IOT]
        else -> null
    }

/**
 * Returns the ASCII bytes of the lowercase hex digest, not the raw 32-byte hash, so the result is
 * always 64 bytes.
 */
fun ByteArray.sha256HexAsBytes(): ByteArray {
    val digest = MessageDigest.getInstance("SHA-256")
    val hash = digest.digest(this)
    // Signum 1 keeps the hash positive. BigInteger drops leading zero digits, so a hash starting
    // 0x0a prints as "a…" with 63 chars, and padStart restores 64.
    val hexString = BigInteger(1, hash).toString(16)
    return hexString.padStart(64, '0').toByteArray()
}

/**
 * unsafeCheckOpNoThrow exists from API 29, where checkOpNoThrow is deprecated. Both return a mode
 * instead of throwing.
 */
fun AppOpsManager.checkOp(op: String, uid: Int, packageName: String) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        unsafeCheckOpNoThrow(op, uid, packageName)
    else
        checkOpNoThrow(op, uid, packageName)

/**
 * Splits the ByteArray into pieces of length `size / parts` (at least 1) and returns
 * a list of the pieces.
 * */
fun ByteArray.chunk(parts: Int): List<ByteArray> =
    ArrayList<ByteArray>().apply {
        // Non-positive parts gives one piece, the receiver array itself.
        if (parts <= 0) add(this@chunk)
        else {
            // Piece length uses integer division, so a remainder adds a shorter last piece: size
            // 10 with parts 3 gives length 3 and pieces 3, 3, 3, 1.
            val chunks: Int = (this@chunk.size / parts).coerceAtLeast(1)
            for (startIndex in 0..this@chunk.size - 1 step chunks) {
                // minOf clamps the last piece to the array end.
                val endIndex: Int = startIndex + chunks
                val destination = copyOfRange(
                    startIndex, minOf(endIndex, this@chunk.size)
                )
                add(destination)
            }
        }
    }

/**
 * False when no ON_EVENT condition exists, otherwise true if any has one of eventTypes. The return
 * inside apply leaves the whole function.
 */
fun List<Condition>.matchesEventConditions(vararg eventTypes: EventType): Boolean = this
    .filter { it.type == ConditionType.ON_EVENT }
    .apply { if (isEmpty()) return false }
    .any { it.eventType in eventTypes }

/**
 * Field-by-field copy into a fresh builder. Any section not assigned here keeps its builder
 * default.
 */
fun DeviceConfig.toProto(): DeviceSettings2 = with(DeviceSettings2.newBuilder()) {
    barcodeConfig = this@toProto.barcode
    feedbackConfig = this@toProto.feedback
    deviceConfig = this@toProto.device
    displayConfig = this@toProto.displayConfig
    chargingConfig = this@toProto.chargingConfig
    inactiveModeConfig = this@toProto.inactiveModeConfig
    advancedTriggerConfig = this@toProto.advancedTriggerConfig
    imuStreamConfig = this@toProto.imuStreamConfig
    gatekeeperConfig = this@toProto.gatekeeperConfig
    bleConfig = this@toProto.bleConfig
    build()
}

private const val hexChars = "0123456789ABCDEF"
/**
 * Expects an even number of hex digits, in either case. An odd length throws at this[i + 1].
 */
fun String.hexToBytes(): ByteArray {
    val res = ByteArray(length / 2)
    var i = 0

    while (i < length) {
        val a = hexChars.indexOf(this[i], ignoreCase = true)
        val b = hexChars.indexOf(this[i + 1], ignoreCase = true)
        // High nibble first: 'A','F' gives (10 shl 4) or 15 = 0xAF.
        res[i / 2] = ((a shl 4) or b).toByte()
        i += 2
    }

    return res
}

/**
 * An unwritable file is deleted first so writeBytes can create it anew. writeBytes replaces any
 * existing content.
 */
fun File.writeBytesSafely(bytes: ByteArray) {
    if (!canWrite()) {
        Timber.i("File can not be written. Deleting the file and creating the new one.")
        delete()
    }

    writeBytes(bytes)
}

fun Context.getApplicationInfoCompat(pkgName: String, flags: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        packageManager.getApplicationInfo(pkgName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    else
        packageManager.getApplicationInfo(pkgName, flags)

/**
 * getColumnIndex returns -1 for an unknown column. A missing column and a SQL NULL both give null
 * instead of throwing.
 */
fun Cursor.getBlobOrNull(key: String) =
    getColumnIndex(key).takeIf { it > -1 && !isNull(it) }?.let { getBlob(it) }

/**
 * hasExtra is checked first so that a missing key gives null rather than getBoolean's false
 * default.
 */
fun Intent.getBooleanExtra(key: String): Boolean? =
    if (hasExtra(key)) extras?.getBoolean(key) else null

/**
 * "iot-v3.1.0/x" becomes "v3.1.0", which gives 3. A name without a leading "v" or with a
 * non-numeric major part gives null.
 */
fun String.parseVersion() =
    stripIotPrefix().stripDevSegments()
        .takeIf { it.startsWith("v") }?.removePrefix("v")
        ?.substringBefore(".")
        ?.toIntOrNull()

fun Cursor.getIntOrNull(key: String) =
    getColumnIndex(key).takeIf { it > -1 && !isNull(it) }?.let { getInt(it) }

fun Context.getPackageInfoCompat(pkgName: String, flags: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        packageManager.getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else
        packageManager.getPackageInfo(pkgName, flags)

fun Cursor.getStringOrNull(key: String) =
    getColumnIndex(key).takeIf { it > -1 && !isNull(it) }?.let { getString(it) }

/**
 * FEATURE_CAMERA_ANY covers front, back and external cameras.
 */
fun Context.hasCamera() = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

/**
 * The limit is 20,000,000 bytes. A missing file reports length 0, so it never counts as large.
 */
fun File.isLargeFile(): Boolean {
    return length() >= 20_000_000L
}

/**
 * Matches names such as "spfw-1.2-spfw1".
 */
fun String.isSpfw1() = startsWith("spfw-") && endsWith("-spfw1")

fun String.isSpfw2() = startsWith("spfw-") && endsWith("-spfw2")

/**
 * Integer division truncates toward zero: 1999 gives 1.
 */
fun Long.millisToSeconds() = this / 1000

/**
 * Errors are logged and the stream completes empty instead of signalling onError. Items emitted
 * before the error are kept.
 */
fun <T : Any> Observable<T>.logErrorsAndContinue() =
    onErrorResumeNext(LogAndEmptyOnError)

/**
 * Any other operator yields true regardless of the operands.
 */
fun Boolean.applyLogicalOperator(operator: Operator, right: Boolean) = when (operator) {
    Operator.AND -> this && right
    Operator.NAND -> !(this && right)
    Operator.OR -> this || right
    Operator.NOR -> !(this || right)
    else -> true
}

/**
 * Lowercase, two digits per byte: [0x0A, -1] gives "0aff".
 */
fun ByteArray.toHexString(): String =
    joinToString(separator = "", transform = HexByteFormatter)

/**
 * seconds and nanos are converted. Sub-millisecond nanos are truncated, and
 * toInt wraps totals above Int.MAX_VALUE ms (about 24.8 days).
 */
fun Duration.durationToMillis(): Int {
    val millis = TimeUnit.SECONDS.toMillis(this.seconds) +
            TimeUnit.NANOSECONDS.toMillis(this.nanos.toLong())
    return millis.toInt()
}

/**
 * Each "/"-separated segment is stripped on its own: "dev-a/b-dev" gives "a/b".
 */
fun String.stripDevSegments(): String = split("/").joinToString("/", transform = DevNameStripper)

/**
 * Only the part before the first "/" remains: "iot-v3/x" gives "v3".
 */
fun String.stripIotPrefix(): String = removePrefix("iot-").substringBefore("/")

/**
 * "spfw-1.2-spfw1" gives "1.2".
 */
fun String.stripSpfwWrapper(): String = this.removePrefix("spfw-").substringBefore("-spfw")

fun String.isDevName() = startsWith("dev-") || endsWith("-dev")

fun String.isIotName() = startsWith("iot-")

/** Under assumption of that this String contains a valid version name, and if it is an IOT name, it checks if
 * it has the provided version. non IOT names will not match.
 */
fun String.isIotWithVersion(version: Int) =
    isIotName() && parseVersion() == version

/** Under assumption of that this String contains a valid version name, and if it is *not* an IOT name, it checks if
 * it has the provided version. IOT names will not match.
 */
fun String.isNonIotWithVersion(version: Int) =
    !isIotName() && parseVersion() == version

/**
 * Combines given seconds, milliseconds, microseconds and nanoseconds into one Double value of seconds
 *
 * @param seconds - Seconds portion of decimal seconds value
 * @param millis - Milliseconds portion of decimal seconds value
 * @param micros - Microseconds portion of decimal seconds value
 * @param nanos - Nanoseconds portion of decimal seconds value
 *
 * @return normalized time portions as [Double]
 */
private fun combineDecimalSeconds(
    seconds: Int,
    millis: Int = 0,
    micros: Int = 0,
    nanos: Int = 0,
): Double {
    // seconds 2 with nanos 500000000 gives 2.5.
    val decimalSeconds =
        seconds + millis / 1000.0 + micros / 1000000.0 + nanos / 1000000000.0

    return decimalSeconds
}

/**
 * An out-of-range index gives null. toInt sign-extends, so 0xFF reads as -1.
 */
fun ByteArray.readByteAsInt(index: Int) =
    runCatching { getOrNull(index)?.toInt() }.getOrNull()

/**
 * Unlike readByteAsInt, 0xFF reads as 255.
 */
fun ByteArray.readUByte(index: Int):UByte? =
    runCatching { getOrNull(index)?.toUByte() }.getOrNull()

/**
 * nanos supplies the nanosecond part, so no millis or micros are added.
 */
fun Duration.durationToSeconds() = combineDecimalSeconds(
    seconds = this.seconds.toInt(),
    nanos = this.nanos
)

/**
 * whole -60 with micros 500000 gives -59.5. An invalid unit gives null.
 */
fun Rssi.toDoubleOrNull() =
    if (unit != MeasurementUnit.UNIT_INVALID) combineDecimalSeconds(
        seconds = whole,
        micros = this.micros
    ) else null

/**
 * An invalid unit gives null instead of value.
 */
fun Measurement.toIntOrNull() =
    if (unit != MeasurementUnit.UNIT_INVALID) value else null
