package de.valtalor.core.model

/**
 * ConnectPlus license JWT token Payload in V2 version
 * @property issuedAt: epoch time of token issue
 * @property issuedBy: license system that issued the token
 * @property customerName: associated customer name with license
 * @property licenseType: license type that limits selected features in the Token
 * @property limits: specify limits in limited license type
 * @property licensedFeatures: features allowed to be used with the license
 */
data class PgConnectPlusJwtPayloadV2(
    val issuedAt: Long?,
    val issuedBy: String?,
    val customerName: String?,
    val licenseType: String?, // LIMITATION_TYPE_NONE("full") or LIMITATION_TYPE_LIMITED
    val limits: LimitsHolder?,
    val licensedFeatures: Array<String>?
) {
    // Compares licensedFeatures by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to a base instance.
        if (javaClass != other?.javaClass) return false

        other as PgConnectPlusJwtPayloadV2

        if (issuedAt != other.issuedAt) return false
        if (issuedBy != other.issuedBy) return false
        if (customerName != other.customerName) return false
        if (licenseType != other.licenseType) return false
        if (limits != other.limits) return false
        // Arrays are compared by content. Two null feature arrays count as equal, but null never
        // equals an empty array.
        if (licensedFeatures != null) {
            if (other.licensedFeatures == null) return false
            if (!licensedFeatures.contentEquals(other.licensedFeatures)) return false
        } else if (other.licensedFeatures != null) return false

        return true
    }

    /**
     * Must stay consistent with equals. contentHashCode makes equal feature arrays hash the same
     * even when they are different instances.
     */
    override fun hashCode(): Int {
        var result = issuedAt?.hashCode() ?: 0
        result = 31 * result + (issuedBy?.hashCode() ?: 0)
        result = 31 * result + (customerName?.hashCode() ?: 0)
        result = 31 * result + (licenseType?.hashCode() ?: 0)
        result = 31 * result + (limits?.hashCode() ?: 0)
        result = 31 * result + (licensedFeatures?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        const val SUPPORTED_TYPE = "ValtaLorConnectPlus"
        const val SUPPORTED_VERSION = 2
        const val LIMITATION_TYPE_NONE = "full"
        const val LIMITATION_TYPE_LIMITED = "limited"
    }
}
