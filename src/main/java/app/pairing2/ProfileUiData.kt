/*
 * Turns a rule Profile into flat, fixed values for the UI. fromProfile reads the profile's
 * integration paths, supervisor password hash and pairing configuration and folds them into
 * booleans, which the getters return unchanged. The display name is derived once from the ID when
 * the object is built. Equality and hashing cover every constructor value, so two instances built
 * from profiles with the same settings compare equal. toString shows only the name, ID, active
 * state and integration paths.
 */
package app.pairing2

import de.valtalor.core.model.ProximityPairingConfig
import de.valtalor.core.model.Scan2PairConfig
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Profile

class ProfileUiData(
    private val profileId: String,
    private val isActive: Boolean,
    private val supervisorPasswordHash: String,
    private val noIntegrations: Boolean,
    private val sdkIntegration: Boolean,
    private val intentIntegration: Boolean,
    private val keyboardIntegration: Boolean,
    private val webSocketIntegration: Boolean,
    private val mqttIntegration: Boolean,
    private val scan2PairOnly: Boolean
) {
    private val name: String =
        (if (profileId == "initialProfile") null else profileId) ?: "Auto-generated Profile"

    fun getProfileId(): String {
        return profileId
    }

    fun getName(): String {
        return name
    }

    fun isNoIntegrations(): Boolean {
        return noIntegrations
    }

    fun isSdkIntegration(): Boolean {
        return sdkIntegration
    }

    fun isIntentIntegration(): Boolean {
        return intentIntegration
    }

    fun isKeyboardIntegration(): Boolean {
        return keyboardIntegration
    }

    fun isMqttIntegration(): Boolean {
        return mqttIntegration
    }

    fun isWebSocketIntegration(): Boolean {
        return webSocketIntegration
    }

    fun getSupervisorPasswordHash(): String {
        return supervisorPasswordHash
    }

    fun isScan2PairOnly(): Boolean {
        return scan2PairOnly
    }

    fun isActive(): Boolean {
        return isActive
    }

    /**
     * Builds strings such as "ProfileUiData(name=a, id=a, isActive=true,
     * integrationPaths=sdk,mqtt,)", keeping the comma after the last path. When noIntegrations is
     * set, it prints "none," and skips the individual flags. The password hash and scan2PairOnly
     * are not included.
     */
    override fun toString(): String {
        var str = "ProfileUiData(name=$name, id=$profileId, isActive=$isActive, " +
                "integrationPaths=${if (noIntegrations) "none," else ""}"
        if (!noIntegrations) {
            if (sdkIntegration) str += "sdk,"
            if (intentIntegration) str += "intent,"
            if (keyboardIntegration) str += "keyboard,"
            if (mqttIntegration) str += "mqtt,"
            if (webSocketIntegration) str += "websocket,"
        }
        str += ")"

        return str
    }

    /**
     * Compares all ten constructor values. The name is not checked on its own because it is
     * derived from profileId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileUiData) return false

        if (profileId != other.profileId) return false
        if (isActive != other.isActive) return false
        if (supervisorPasswordHash != other.supervisorPasswordHash) return false
        if (noIntegrations != other.noIntegrations) return false
        if (sdkIntegration != other.sdkIntegration) return false
        if (intentIntegration != other.intentIntegration) return false
        if (keyboardIntegration != other.keyboardIntegration) return false
        if (webSocketIntegration != other.webSocketIntegration) return false
        if (mqttIntegration != other.mqttIntegration) return false
        if (scan2PairOnly != other.scan2PairOnly) return false

        return true
    }

    /**
     * Folds in the same ten values as equals, in the same order, using the multiplier 31 and
     * counting each boolean as 1 or 0, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = profileId.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + supervisorPasswordHash.hashCode()
        result = 31 * result + (if (noIntegrations) 1 else 0)
        result = 31 * result + (if (sdkIntegration) 1 else 0)
        result = 31 * result + (if (intentIntegration) 1 else 0)
        result = 31 * result + (if (keyboardIntegration) 1 else 0)
        result = 31 * result + (if (webSocketIntegration) 1 else 0)
        result = 31 * result + (if (mqttIntegration) 1 else 0)
        result = 31 * result + (if (scan2PairOnly) 1 else 0)
        return result
    }

    companion object {
        /**
         * Empty integration paths set noIntegrations and leave every per-path flag false. Several
         * action types map to one flag: any of the three intent or start-activity flush types sets
         * intent, and either keyboard type sets keyboard. scan2PairOnly is true only when
         * Scan2Pair is enabled and proximity pairing is not, so having both enabled gives false.
         */
        fun fromProfile(profile: Profile): ProfileUiData {
            val paths = profile.getIntegrationPaths()
            // A null password hash in the supervisor configuration is stored as an empty string,
            // so the field is never null.
            return ProfileUiData(
                profileId = profile.profileId,
                isActive = profile.isActive,
                supervisorPasswordHash = profile.supervisorConfiguration.passwordHash ?: "",
                noIntegrations = paths.isEmpty(),
                sdkIntegration = paths.contains(ActionType.FLUSH_SDK),
                intentIntegration = paths.any { it == ActionType.FLUSH_INTENT || it == ActionType.FLUSH_START_ACTIVITY_ACTION || it == ActionType.FLUSH_START_ACTIVITY_COMPONENT },
                keyboardIntegration = paths.any { it == ActionType.FLUSH_KEYBOARD || it == ActionType.FLUSH_KEYBOARD_KEYSTROKES },
                webSocketIntegration = paths.contains(ActionType.FLUSH_WEB_SOCKET),
                mqttIntegration = paths.contains(ActionType.FLUSH_MQTT),
                scan2PairOnly = profile.pairingConfig.scan2PairConfig is Scan2PairConfig.Enabled && profile.pairingConfig.proximityPairingConfig !is ProximityPairingConfig.Enabled
            )
        }
    }
}
