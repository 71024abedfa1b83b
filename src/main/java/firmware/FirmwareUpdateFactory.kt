/*
 * Works out which firmware image a device should get, loads it and estimates how long the transfer
 * will take. getFirmwareUpdateInfo walks the supplied update configs and picks the first entry
 * whose source version and hardware variant match. If no entry matches, it falls back to the
 * newest built-in image with NO_DEPLOY. The chosen location and path are later passed to
 * loadFirmwareBytes or getFirmwareVersion, which read from app raw resources, a content URI or an
 * imported file on the io scheduler. Static size tables in the companion feed
 * estimateTransferTime, and getTimeoutSeconds derives a per-attempt wait from the firmware name.
 */
package firmware

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.bluetooth.isIotName
import app.bluetooth.isNonIotWithVersion
import app.bluetooth.isSpfw1
import app.bluetooth.isSpfw2
import app.device4.FileStore
import de.valtalor.connect.R
import app.device4.FlowProvider
import de.valtalor.core.model.BuildVariant
import de.valtalor.core.model.DeploymentOption
import de.valtalor.core.model.FirmwareTarget
import de.valtalor.core.model.FirmwareUpdateConfig
import de.valtalor.core.model.HardwareSoftwareVariant
import de.valtalor.core.model.InternalFirmware
import de.valtalor.core.model.PgDeviceType
import de.valtalor.core.model.SignageVariant
import firmwareupdate.FwUpdateInfo
import firmwareupdate.ResourceLocation
import timber.log.Timber
import java.io.FileInputStream
import java.io.InputStreamReader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * The content resolver of context serves both raw resources and URIs, fileImporter resolves FILE
 * paths, dfuZipParser splits IoT packages, and schedulerProvider supplies the io scheduler used
 * for blocking reads.
 */
class FirmwareUpdateFactory(
    private val context: Context,
    private val fileImporter: FileStore,
    private val dfuZipParser: PackageExtractor,
    private val schedulerProvider: FlowProvider
) {

    companion object {
        /**
         * Each pair is (version string, raw resource name), which is the reverse of the (file,
         * version) order returned by getBuiltInFirmware and getLatestBuiltInFirmware.
         */
        private val BUILTIN_FIRMWARE_NAMES =
            listOf(
                Pair("spfw-v1.0.4-spfw1", "m2_spfw1_v1_0_4"),
                Pair("spfw-v1.0.4-spfw2", "m2_spfw2_v1_0_4"),
                Pair("v2.18.0", "m_unified_v2_18_0"),
                Pair("iot-v1.10.0/iot-v1.10.0", "iot_v1_10_0"),
            )

        /**
         * With isIotFirmware set, isPrerelease is ignored and only the IoT table is returned;
         * otherwise the Mark table is combined with one of two extra tables chosen by
         * isPrerelease.
         */
        fun getSizeTable(
            isPrerelease: Boolean,
            isIotFirmware: Boolean,
        ) = if (isIotFirmware) {
            getUnifiedPrereleaseTable()
        } else {
            getVersionTable(isPrerelease)
        }

        /**
         * "v2.0.0-prerelease-1" and "-2" also appear in the unified prerelease table with other
         * sizes, so the size found for them depends on which table getVersionTable appends.
         */
        private val MARK2_VERSION_SIZES_PER_VERSION =
            listOf(
                Pair("v1.1.0", 373728),
                Pair("v1.2.0", 375544),
                Pair("v1.2.1", 378932),
                Pair("v1.3.0", 382932),
                Pair("v1.4.0", 413600),
                Pair("v1.4.1", 413584),
                Pair("v1.5.0", 425112),
                Pair("v1.5.1", 425200),
                Pair("spfw-v1.0.0-spfw1", 424384),
                Pair("spfw-v1.0.0-spfw2", 452832),
                Pair("spfw-v1.0.1-spfw1", 424408),
                Pair("spfw-v1.0.1-spfw2", 452856),
                Pair("spfw-v1.0.2-spfw1", 424560),
                Pair("spfw-v1.0.2-spfw2", 453008),
                Pair("spfw-v1.0.3-spfw1", 422128),
                Pair("spfw-v1.0.3-spfw2", 450504),
                Pair("spfw-v1.0.4-spfw1", 422168),
                Pair("spfw-v1.0.4-spfw2", 450512),
                Pair("v2.0.0-prerelease-1", 430900),
                Pair("v2.0.0-prerelease-2", 430988),
            )

        private val UNIFIED_PRERELEASE_VERSION_SIZES_PER_VERSION =
            listOf(
                Pair("v2.0.0-prerelease-1", 547020),
                Pair("v2.0.0-prerelease-2", 547116),
            )

        private val MARK_VERSION_SIZES_PER_VERSION =
            listOf(
                Pair("v2.0.0-prerelease-3", 659540),
                Pair("v2.0.0", 664372),
                Pair("v2.0.1", 666400),
                Pair("v2.1.0", 664676),
                Pair("v2.2.0", 657512),
                Pair("v2.3.0", 622564),
                Pair("v2.4.0", 629528),
                Pair("v2.5.0", 635664),
                Pair("v2.5.1", 635816),
                Pair("v2.6.0", 637676),
                Pair("v2.6.1", 637708),
                Pair("v2.7.0", 638708),
                Pair("v2.8.0", 650548),
                Pair("v2.8.1", 650612),
                Pair("v2.9.0", 659212),
                Pair("v2.10.0", 661356),
                Pair("v2.12.0", 780900),
                Pair("v2.13.0", 789988),
                Pair("v2.14.0", 796136),
                Pair("v2.15.1", 720356),
                Pair("v2.17.0", 743592),
                Pair("v2.18.0", 744660),
            )

        /**
         * Keys use the doubled "name/name" form that parseFirmwareVersion produces when it joins
         * two IoT matches with a slash.
         */
        private val IOT_VERSION_SIZES_PER_VERSION =
            listOf(
                Pair("iot-v0.9.0/iot-v0.9.0", 532733),
                Pair("iot-v1.0.0/iot-v1.0.0", 538989),
                Pair("iot-v1.0.1/iot-v1.0.1", 538729),
                Pair("iot-v1.1.0/iot-v1.1.0", 534945),
                Pair("iot-v1.2.0/iot-v1.2.0", 567605),
                Pair("iot-v1.2.1/iot-v1.2.1", 567637),
                Pair("iot-v1.3.0/iot-v1.3.0", 551533),
                Pair("iot-v1.3.1/iot-v1.3.1", 551517),
                Pair("iot-v1.4.0/iot-v1.4.0", 555069),
                Pair("iot-v1.5.0/iot-v1.5.0", 563157),
                Pair("iot-v1.6.0/iot-v1.6.0", 569345),
                Pair("iot-v1.7.1/iot-v1.7.1", 574401),
                Pair("iot-v1.9.0/iot-v1.9.0", 589321),
                Pair("iot-v1.10.0/iot-v1.10.0", 589321),
            )

        /**
         * Divisor used by estimateTransferTime. IoT names are checked first. A name that is
         * neither isNonIotWithVersion(1) nor spfw1 gets the larger factor, and everything else
         * gets the smaller one.
         */
        private fun transferFactorFile(targetVersion: String): Double =
            when {
                targetVersion.isIotName() -> 9131.0
                !targetVersion.isNonIotWithVersion(1) && !targetVersion.isSpfw1() -> 12776.384615384615
                else -> 9448.888888888889
            }

        /**
         * The Mark table comes first, so find returns its entry for any version that also appears
         * in the appended table.
         */
        private fun getVersionTable(isPrerelease: Boolean) =
            MARK_VERSION_SIZES_PER_VERSION +
                if (isPrerelease) {
                    UNIFIED_PRERELEASE_VERSION_SIZES_PER_VERSION
                } else {
                    MARK2_VERSION_SIZES_PER_VERSION
                }

        private fun getUnifiedPrereleaseTable(): List<Pair<String, Int>> = IOT_VERSION_SIZES_PER_VERSION

        fun getBuiltInFirmwareNames(): List<Pair<String, String>> = BUILTIN_FIRMWARE_NAMES
    }

    /**
     * COMBINED_M2_AND_MD accepts any non-IoT device whether or not it has a display, while MARK2
     * and MARK_DISPLAY split non-IoT devices on hasDisplay; UNKNOWN never matches.
     */
    private fun isVariantCompatible(
        isIoTDevice: Boolean,
        hasDisplay: Boolean,
        variant: HardwareSoftwareVariant,
    ): Boolean =
        when (variant) {
            HardwareSoftwareVariant.COMBINED_IOT -> isIoTDevice
            HardwareSoftwareVariant.COMBINED_M2_AND_MD -> !isIoTDevice
            HardwareSoftwareVariant.MARK2 -> !isIoTDevice && !hasDisplay
            HardwareSoftwareVariant.MARK_DISPLAY -> !isIoTDevice && hasDisplay
            HardwareSoftwareVariant.UNKNOWN -> false
        }

    /**
     * fromCallable defers the blocking read until subscription and moves it to the io scheduler; a
     * thrown exception becomes the Single's error.
     */
    private fun readFirmwareBytes(uri: Uri): Single<ByteArray> =
        Single
            .fromCallable { readBytesFromUri(uri) }
            .subscribeOn(schedulerProvider.io())

    /**
     * A null stream from openInputStream is turned into IllegalArgumentException, and use closes
     * the stream after the whole content has been buffered in memory.
     */
    private fun readBytesFromUri(uri: Uri): ByteArray =
        context.contentResolver
            .openInputStream(uri)
            ?.use { inputStream -> inputStream.readBytes() }
            ?: throw IllegalArgumentException("Firmware data could not be read")

    private fun readFirmwareString(uri: Uri): Single<String> =
        Single
            .fromCallable { readStringFromUri(uri) }
            .subscribeOn(schedulerProvider.io())

    /**
     * Decodes the whole stream as UTF-8 text so that parseFirmwareVersion can regex-search the
     * binary image.
     */
    private fun readStringFromUri(uri: Uri): String =
        context.contentResolver
            .openInputStream(uri)
            ?.use { inputStream ->
                InputStreamReader(inputStream, Charsets.UTF_8).readText()
            }
            ?: throw IllegalArgumentException("Firmware data could not be read as string")

    /**
     * Fallback result used when no config applies: it always points at the newest built-in image
     * for the device class and carries NO_DEPLOY.
     */
    private fun buildUpdateInfo(
        mac: String?,
        isIoTDevice: Boolean,
        currentVersion: String?,
    ): FwUpdateInfo {
        val latestBuiltInFirmware = getLatestBuiltInFirmware(isIoTDevice)
        val specialBuiltInFile = latestBuiltInFirmware.first
        val specialBuiltInVersion = latestBuiltInFirmware.second
        return FwUpdateInfo(currentVersion, specialBuiltInVersion, mac, ResourceLocation.INTERNAL, specialBuiltInFile, DeploymentOption.NO_DEPLOY)
    }

    /**
     * Same source dispatch as loadFirmwareBytes, but the result is text. In the FILE branch the
     * reader, and with it the FileInputStream, is closed by use.
     */
    private fun readFirmwareAsString(
        sourceType: ResourceLocation,
        sourcePath: String,
    ): Single<String> =
        when (sourceType) {
            ResourceLocation.INTERNAL -> readFirmwareString(builtInFirmwareUri(sourcePath))
            ResourceLocation.URI -> {
                val uri = Uri.parse(sourcePath)
                readFirmwareString(uri)
            }
            ResourceLocation.FILE ->
                fileImporter.getFile(sourcePath).map { file ->
                    InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { it.readText() }
                }
            else -> Single.error(
                UnsupportedOperationException(
                    "Update sourceType $sourceType not yet supported to be read as string!",
                ),
            )
        }

    /**
     * Returns (raw resource name, version), or null when the target is not PROD/RELEASE, the
     * variant has no stable built-in image, or internalFirmware has no known mapping.
     */
    private fun getBuiltInFirmware(firmwareTarget: FirmwareTarget): Pair<String, String>? {
        val internalFirmware = firmwareTarget.internalFirmware
        val signageVariant = firmwareTarget.firmwareInfo.signageVariant
        val buildVariant = firmwareTarget.firmwareInfo.buildVariant
        val variant = firmwareTarget.firmwareInfo.hwSwVariant
        val builtInFirmwareFile: String
        val builtInFirmwareVersion: String

        // Built-in images are only shipped for PROD signage and RELEASE builds, so any other
        // combination is rejected before the firmware kind is looked at.
        if (signageVariant != SignageVariant.PROD || buildVariant != BuildVariant.RELEASE) {
            Timber.w(
                "signageVariant $signageVariant " +
                    "and buildVariant $buildVariant not supported for internal firmware.",
            )
            return null
        }

        when (internalFirmware) {
            InternalFirmware.LATEST_STABLE_RELEASE ->
                when (variant) {
                    HardwareSoftwareVariant.COMBINED_IOT -> {
                        builtInFirmwareFile = "iot_v1_10_0"
                        builtInFirmwareVersion = "iot-v1.10.0/iot-v1.10.0"
                    }
                    HardwareSoftwareVariant.COMBINED_M2_AND_MD,
                    HardwareSoftwareVariant.MARK2,
                    HardwareSoftwareVariant.MARK_DISPLAY,
                    -> {
                        builtInFirmwareFile = "m_unified_v2_18_0"
                        builtInFirmwareVersion = "v2.18.0"
                    }
                    else -> {
                        Timber.i("No latest  stable built-in Firmware was found for $variant.")
                        return null
                    }
                }
            // Special images are chosen without looking at the hardware variant.
            InternalFirmware.SPECIAL_1 -> {
                builtInFirmwareFile = "m2_spfw1_v1_0_4"
                builtInFirmwareVersion = "spfw-v1.0.4-spfw1"
            }
            InternalFirmware.SPECIAL_2 -> {
                builtInFirmwareFile = "m2_spfw2_v1_0_4"
                builtInFirmwareVersion = "spfw-v1.0.4-spfw2"
            }
            else -> {
                Timber.i("No built-in Firmware $internalFirmware was found.")
                return null
            }
        }
        return Pair(builtInFirmwareFile, builtInFirmwareVersion)
    }

    /**
     * Must stay in step with the LATEST_STABLE_RELEASE branch of getBuiltInFirmware and with
     * BUILTIN_FIRMWARE_NAMES.
     */
    private fun getLatestBuiltInFirmware(isIoTDevice: Boolean): Pair<String, String> =
        if (isIoTDevice) {
            Pair("iot_v1_10_0", "iot-v1.10.0/iot-v1.10.0")
        } else {
            Pair("m_unified_v2_18_0", "v2.18.0")
        }

    /**
     * IoT-platform devices get their package split into numbered images by dfuZipParser. Any other
     * device gets the whole payload as image 0. An exception from extract inside Single.create is
     * delivered as an error.
     */
    fun parseDfuImages(
        data: ByteArray,
        mac: String?,
    ): Single<Map<Int, ByteArray>> =
        if (PgDeviceType.fromSerial(mac).isIotPlatformDevice()) {
            Single.create { emitter -> emitParsedDfuImages(data, emitter) }
        } else {
            Single.just(mapOf(Pair(0, data)))
        }

    /**
     * Returns the first match in config order, and within a config in source order. An entry is
     * skipped (continue) rather than ending the search when its target cannot be resolved.
     */
    fun getFirmwareUpdateInfo(
        currentVersion: String?,
        hasDisplay: Boolean,
        firmwareUpdateConfig: List<FirmwareUpdateConfig>?,
        mac: String?,
    ): FwUpdateInfo {
        Timber.tag("PGFWU").d("Starting FirmwareUpdateInfo assembly!")
        val isIoTDevice = PgDeviceType.fromSerial(mac).isIotPlatformDevice()
        val unspecifiedInfo =
            buildUpdateInfo(mac, isIoTDevice, currentVersion)

        // Without configs or a known current version nothing can be matched, so the built-in
        // fallback is returned immediately.
        if (firmwareUpdateConfig.isNullOrEmpty() || currentVersion == null) return unspecifiedInfo

        for (config in firmwareUpdateConfig) {
            for (firmwareSource in config.firmwareSources) {
                val firmwareTarget = config.firmwareTarget
                // A source matches either the exact current version string or the wildcard "*".
                val versionMatches = versionMatches(currentVersion, firmwareSource)
                val variantMatches =
                    isVariantCompatible(
                        isIoTDevice,
                        hasDisplay,
                        firmwareTarget.firmwareInfo.hwSwVariant,
                    )
                if (versionMatches && variantMatches) {
                    Timber.tag("PGFWU")
                        .d("Found FW/HW/SW match for $currentVersion ($firmwareSource)")

                    val location: ResourceLocation
                    val version: String
                    val uri: String

                    // Target precedence is internal firmware, then uri, then url, and only the
                    // first non-null one is considered.
                    if (firmwareTarget.internalFirmware != null) {
                        val builtInVersionCheck = getBuiltInFirmware(firmwareTarget)
                        if (builtInVersionCheck == null) {
                            Timber.i(
                                "No built-in Firmware was found. Skipping FW update config entry.",
                            )
                            continue
                        }
                        version = builtInVersionCheck.second
                        // The configured version must equal the built-in one. For example, a
                        // config naming "v2.17.0" with LATEST_STABLE_RELEASE resolves to "v2.18.0"
                        // and is skipped.
                        if (version == firmwareTarget.firmwareInfo.version) {
                            location = ResourceLocation.INTERNAL
                            uri = builtInVersionCheck.first
                        } else {
                            continue // Version mismatch, skip this config
                        }
                    } else if (firmwareTarget.uri != null) {
                        // A uri target is read through fileImporter, so it maps to FILE rather
                        // than URI.
                        location = ResourceLocation.FILE
                        uri = firmwareTarget.uri
                        version = firmwareTarget.firmwareInfo.version
                    } else if (firmwareTarget.url != null) {
                        location = ResourceLocation.URL
                        uri = firmwareTarget.url
                        version = firmwareTarget.firmwareInfo.version
                    } else {
                        continue // No valid firmware target, skip this config
                    }
                    // The config's deploymentOption is passed through only here; every fallback
                    // path uses NO_DEPLOY.
                    return FwUpdateInfo(currentVersion, version, mac, location, uri, config.deploymentOption).also {
                        Timber.tag("PGFWU").d("Using FirmwareUpdateInfo: $it")
                    }
                }
            }
        }

        Timber.tag("PGFWU").i("No matching firmware update config found for this device!")
        return unspecifiedInfo
    }

    /**
     * Finds version-like tokens such as "v2.18.0", "spfw-v1.0.4-spfw1" or "iot-v1.10.0" in the
     * image text, case-insensitively.
     */
    fun parseFirmwareVersion(binaryImageAsString: String): String {
        val imagePrefix = "(spfw-)?" + "(iot-)?"
        val version = "v[0-9]+\\.[0-9]+\\.[0-9]+(-[a-zA-Z0-9]+)*"
        // The negative lookbehind drops a token preceded within ten characters by the word
        // "zephyr", so that string's version is not taken as the firmware version.
        val versionRegex =
            Regex(pattern = "(?<!\\bzephyr\\b.{0,10})($imagePrefix$version)", RegexOption.IGNORE_CASE)

        val matchResults: Sequence<MatchResult> = versionRegex.findAll(binaryImageAsString)
        // With no match at all, the localized "unknown" string is returned.
        var firstMatch: String = matchResults.firstOrNull()?.value ?: return context.getString(R.string.unknown)

        // IoT images contain several version tokens, and all IoT-named ones are joined with "/".
        // For example, matches "iot-v1.10.0" and "iot-v1.10.0" give "iot-v1.10.0/iot-v1.10.0", the
        // key form used in the IoT size table.
        if (firstMatch.isIotName()) {
            firstMatch = matchResults
                .filter { it.value.isIotName() }
                .foldIndexed(
                    "",
                ) { index, acc, it ->
                    (if (index > 0) acc + "/" else "") + it.value
                }
        }

        // A blank result also falls back to the localized "unknown" string.
        return firstMatch.ifBlank { null } ?: context.getString(R.string.unknown)
    }

    /**
     * Estimates the firmware transfer duration from the known image sizes of [gestimatedToVersion]
     * and [targetVersion]; falls back to a fixed value if a size or [targetVersion] is unknown.
     */
    fun estimateTransferTime(
        gestimatedToVersion: String?,
        targetVersion: String?,
        isPrerelease: Boolean,
    ): Long {
        // A null target counts as non-IoT and selects the Mark tables.
        val isToIot = if (targetVersion != null) targetVersion.isIotName() else false
        val versionSizes = getSizeTable(isPrerelease, isToIot)
        val gestimatedToSize = versionSizes.find { it.first == gestimatedToVersion }?.second
        val targetVersionSize = versionSizes.find { it.first == targetVersion }?.second

        return (
            if (targetVersion != null && gestimatedToSize != null && targetVersionSize != null) {
                // The larger of the two image sizes is divided by the per-family factor and
                // truncated by toLong; for example, 589321 / 9131.0 = 64.54 gives 64.
                maxOf(gestimatedToSize, targetVersionSize) / transferFactorFile(targetVersion)
            } else if (isToIot) {
                // Fixed fallback used when a size or the target is missing: 59 for IoT targets,
                // otherwise 52.
                59.0
            } else {
                52.0
            }
            ).toLong()
    }

    /**
     * Reads the image as text from the given source and extracts its version; read failures
     * propagate as the Single's error.
     */
    fun getFirmwareVersion(
        sourceType: ResourceLocation,
        sourcePath: String,
    ): Single<String> = readFirmwareAsString(sourceType, sourcePath).map { parseFirmwareVersion(it) }

    /**
     * IoT names return 5 at once, whether or not this is a retry.
     */
    fun getTimeoutSeconds(
        firmwareName: String?,
        isRetry: Boolean,
    ): Long {
        // Otherwise an spfw1 base of 3 or an spfw2 base of 5 (0 for other or null names) is added
        // to 5, or to 10 on a retry. For example, spfw1 on a retry gives 3 + 10 = 13, and a plain
        // first attempt gives 5.
        if (firmwareName != null && firmwareName.isIotName()) {
            return 5L
        }
        var timeoutSeconds = 0L
        timeoutSeconds +=
            when {
                firmwareName != null -> {
                    if (firmwareName.isSpfw1()) {
                        3
                    } else if (firmwareName.isSpfw2()) {
                        5
                    } else {
                        0
                    }
                }
                else -> 0
            }

        timeoutSeconds +=
            when {
                isRetry -> 10
                else -> 5
            }
        return timeoutSeconds
    }

    /**
     * Only INTERNAL, URI and FILE are readable; any other location, including URL, results in an
     * UnsupportedOperationException as the Single's error.
     */
    fun loadFirmwareBytes(
        sourceType: ResourceLocation,
        sourcePath: String,
    ): Single<ByteArray> =
        when (sourceType) {
            ResourceLocation.INTERNAL -> readFirmwareBytes(builtInFirmwareUri(sourcePath))
            ResourceLocation.URI -> {
                val uri = Uri.parse(sourcePath)
                readFirmwareBytes(uri)
            }
            // fileImporter resolves the path asynchronously, and the file is then read whole into
            // memory inside map.
            ResourceLocation.FILE ->
                fileImporter.getFile(sourcePath).map { file ->
                    file.readBytes()
                }
            else -> Single.error(
                UnsupportedOperationException(
                    "Update sourceType $sourceType not yet supported!",
                ),
            )
        }

    /**
     * Runs on whichever thread subscribes, since parseDfuImages applies no subscribeOn.
     */
    private fun emitParsedDfuImages(
        data: ByteArray,
        emitter: SingleEmitter<Map<Int, ByteArray>>,
    ) {
        emitter.onSuccess(dfuZipParser.extract(data))
    }

    /**
     * Builds an android.resource URI that the content resolver resolves to the raw resource with
     * that name in this app's package.
     */
    private fun builtInFirmwareUri(builtInFirmwareName: String): Uri =
        Uri.parse(
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/raw/$builtInFirmwareName",
        )

    /**
     * Matching is exact string equality; no version ordering or prefix matching is applied.
     */
    private fun versionMatches(
        currentVersion: String,
        firmwareSource: String,
    ): Boolean = firmwareSource == currentVersion || firmwareSource == "*"
}
