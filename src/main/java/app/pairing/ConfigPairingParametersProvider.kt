/*
 * Builds the PairingParameters for a pairing run by merging the pairing config from the first
 * value emitted by ProfileRepository.getProfiles() with optional Intent extras. parse first loads
 * the config, then turns the extras into a PairingRequestArguments of nullable fields. Each field
 * takes the intent value when present, and otherwise the config value or the PairingParameters()
 * default. The advertising name and RSSI threshold stay null unless their config is Enabled, even
 * when the intent supplies them. The private Intent extensions turn missing, unreadable or wrongly
 * typed extras into null, so bad extras fall back to the other sources instead of failing.
 */
package app.pairing

import android.content.Intent
import de.valtalor.core.model.PairingConfig
import de.valtalor.core.model.ProximityPairingConfig
import de.valtalor.core.model.Scan2PairConfig
import de.valtalor.core.model.bluetooth.PairingParameters
import de.valtalor.core.model.bluetooth.PairingRequestArguments
import app.profiles.ProfileRepository
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class ConfigPairingParametersProvider(
    private val configurationPersistence: ProfileRepository
) : PairingParametersParser {

    companion object

    /**
     * A fresh instance is built on each parse and only read as the fallback source.
     */
    private fun createDefaultPairingParameters(): PairingParameters {
        return PairingParameters()
    }

    private fun parsePairingRequestArguments(intent: Intent?): PairingRequestArguments {
        // A null intent yields all-null arguments, so every field falls back to config or
        // defaults.
        if (intent == null) return PairingRequestArguments()

        val advertisingName = intent.getStringExtra("advertising_name_extra")
        val proximityThreshold =
            intent.getIntegerExtra("proximity_pairing_threshold_extra")
        // These one-argument calls resolve to the private nullable extensions below, not to
        // Intent's getters that take a default value.
        val scanDuration: Long? = intent.getLongExtra("timeout_in_ms_extra")
        val isRestartable: Boolean? =
            intent.getBooleanExtra("restartable_extra")
        val shouldWaitForFullConnection: Boolean? =
            intent.getBooleanExtra("wait_for_full_connection_extra")
        val suppressRequirementsInfoDialog: Boolean? =
            intent.getBooleanExtra("suppress_requirements_info_dialog_extra")
        val isPairingAfterUpdate: Boolean? =
            intent.getBooleanExtra("is_pairing_after_update_extra")

        // The threshold is only logged here and is never changed or rejected.
        proximityThreshold?.let { logProximityThreshold(it) }

        return PairingRequestArguments(
            scanDuration = scanDuration,
            advertisingName = advertisingName,
            rssiThreshold = proximityThreshold,
            shouldWaitForFullConnection = shouldWaitForFullConnection,
            isRestartable = isRestartable,
            suppressRequirementsInfoDialog = suppressRequirementsInfoDialog,
            isPairingAfterUpdate = isPairingAfterUpdate,
        )
    }

    /**
     * Branch order sets the ranges: above -24 logs "not achievable", -29 to -24 logs "hard", below
     * -60 logs "will allow", and -60 to -51 logs "could allow". For example, -27 takes the second
     * branch and -55 the fourth, while -40 (anything from -50 to -30) logs nothing.
     */
    private fun logProximityThreshold(proximityThreshold: Int) {
        if (proximityThreshold > -24) {
            Timber.tag("PGAPI").i(
                "Proximity pairing with threshold = $proximityThreshold is not physically achievable for most of the devices."
            )

        } else if (proximityThreshold > -30) {
            Timber.tag("PGAPI").i(
                "Proximity pairing with threshold = $proximityThreshold could be physically hard to achieve with some devices."
            )
        } else if (proximityThreshold < -60) {
            Timber.tag("PGAPI").i(
                "Proximity pairing with threshold = $proximityThreshold will allow unintended nearby scanners to pair with this device."
            )
        } else if (proximityThreshold < -50) {
            Timber.tag("PGAPI").i(
                "Proximity pairing with threshold = $proximityThreshold could allow unintended nearby scanners to pair with this device."
            )
        }
    }

    /**
     * The config and intent are both read inside map, so the work runs again on each subscription,
     * and a repository error reaches the caller as this Single's error.
     */
    override fun parse(intent: Intent?): Single<PairingParameters> {
        return getPairingConfigFlow().map { pairingConfig ->
            val defaultPairingParameters = createDefaultPairingParameters()
            val pairingRequestArguments = parsePairingRequestArguments(intent)
            Timber.tag("PGAPI").i("Pairing parameters obtained from config: $pairingConfig")
            Timber.tag("PGAPI").i("Pairing parameters received from intent: $pairingRequestArguments")
            // scanDuration uses the intent timeout when present and otherwise the config timeout,
            // with no Enabled check.
            PairingParameters(
                bleScanParameters = PairingParameters.BleScanParameters(
                    scanDuration = pairingRequestArguments.scanDuration
                        ?: pairingConfig.timeout,
                    advertisingName = when (pairingConfig.scan2PairConfig) {
                        is Scan2PairConfig.Enabled -> {
                            // With Scan2Pair enabled, an intent name overrides the default name.
                            // Otherwise the field is forced to null.
                            pairingRequestArguments.advertisingName
                                ?: defaultPairingParameters.bleScanParameters.advertisingName
                        }
                        else -> {
                            null
                        }
                    },
                    rssiThreshold = when (pairingConfig.proximityPairingConfig) {
                        is ProximityPairingConfig.Enabled -> {
                            // The intent value wins over the config one. For example, an intent
                            // threshold of -45 with a config threshold of -70 gives -45, and a
                            // null intent value gives -70.
                            pairingRequestArguments.rssiThreshold
                                ?: (pairingConfig.proximityPairingConfig as ProximityPairingConfig.Enabled).rssiThreshold
                        }
                        else -> {
                            null
                        }
                    },
                ),
                uiParameters = PairingParameters.UiParameters(
                    shouldWaitForFullConnection = pairingRequestArguments.shouldWaitForFullConnection
                        ?: defaultPairingParameters.uiParameters.shouldWaitForFullConnection,
                    isRestartable = pairingRequestArguments.isRestartable
                        ?: defaultPairingParameters.uiParameters.isRestartable,
                    suppressRequirementsInfoDialog = pairingRequestArguments.suppressRequirementsInfoDialog
                        ?: defaultPairingParameters.uiParameters.suppressRequirementsInfoDialog,
                    isPairingAfterUpdate = pairingRequestArguments.isPairingAfterUpdate
                        ?: defaultPairingParameters.uiParameters.isPairingAfterUpdate,
                ),
            )
        }
    }

    /**
     * firstOrError takes only the first emission and errors if the stream completes without one.
     */
    private fun getPairingConfigFlow(): Single<PairingConfig> {
        return configurationPersistence.getProfiles()
            .firstOrError()
            .map {
                it.pairingConfig
            }
    }

    private fun Intent.getBooleanExtra(key: String): Boolean? {
        return if (hasExtra(key)) {
            // Any exception while reading the extras becomes null. A value of another type stored
            // under the key also gives null through the safe cast.
            runCatching { extras?.get(key) }.getOrNull() as? Boolean
        } else {
            null
        }
    }

    private fun Intent.getIntegerExtra(key: String): Int? {
        return if (hasExtra(key)) {
            runCatching { extras?.get(key) }.getOrNull() as? Int
        } else {
            null
        }
    }

    /**
     * A boxed Int does not cast to Long, so a timeout of 5000 stored as an Int extra reads as null
     * and falls back to the config timeout.
     */
    private fun Intent.getLongExtra(key: String): Long? {
        return if (hasExtra(key)) {
            runCatching { extras?.get(key) }.getOrNull() as? Long
        } else {
            null
        }
    }
}
