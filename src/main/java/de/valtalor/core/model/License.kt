/*
 * Holds the data of a license and builds it from a PgConnectPlusJwtPayloadV2 payload plus a
 * signature string. The companion factory checks the license type, the optional limits, the
 * feature list and three required fields, in that order. Every rejection it makes surfaces as an
 * IllegalArgumentException. equals and hashCode use the same nine properties, and toString gives
 * the customer name and license type.
 */
package de.valtalor.core.model

import java.text.SimpleDateFormat
import java.util.Date

data class License(
    val issuedAt: Long,
    val issuedBy: String,
    val customerName: String,
    val isLimited: Boolean,
    val numberOfScansPerDay: Int?,
    val totalNumberOfScans: Int?,
    val expirationDateInSecondsSinceEpoch: Long?,
    val signature: String,
    val validFeatures: Set<LicensePackage>
) {
    override fun toString(): String {
        // A limited license with an expiration date shows that date in the default locale's date
        // style. A limited license without one adds nothing, so the text is just "License for "
        // plus the name.
        return "License for " + customerName + if (isLimited) {
            if (expirationDateInSecondsSinceEpoch != null) {
                " type limited, until " + SimpleDateFormat.getDateInstance().format(Date(expirationDateInSecondsSinceEpoch * 1000))
            } else {
                ""
            }
        } else {
            " type full"
        }
    }

    companion object {
        /**
         * Uses require, so failed checks throw IllegalArgumentException, the same as the explicit
         * throws.
         */
        fun fromPgConnectPlusJwtPayloadV2(payloadData: PgConnectPlusJwtPayloadV2, signature: String): License {
            val validFeatures = mutableSetOf<LicensePackage>()
            // Each branch of the when assigns all four vars, and any licenseType other than
            // "limited" or "full" throws.
            var isLimitedLicense: Boolean
            var totalNumberOfScans: Int?
            var numberOfScansPerDay: Int?
            var expirationDate: Long?

            when (payloadData.licenseType) {
                "limited" -> {
                    // Each limit is optional, but a present value must be positive; for example,
                    // totalNumberOfScans 0 fails here.
                    totalNumberOfScans = payloadData.limits?.totalNumberOfScans?.also {
                        require(it > 0) { "Invalid value for totalNumberOfScans: $it" }
                    }

                    expirationDate = payloadData.limits?.expirationDate?.also {
                        require(it > 0) { "Invalid value for expirationDate: $it" }
                    }

                    numberOfScansPerDay = payloadData.limits?.numberOfScansPerDay?.also {
                        require(it > 0) { "Invalid value for numberOfScansPerDay: $it" }
                    }

                    // All three branches give true, so their order does not matter; the check only
                    // demands that at least one limit is present.
                    isLimitedLicense = when {
                        totalNumberOfScans != null -> true
                        expirationDate != null -> true
                        numberOfScansPerDay != null -> true
                        else -> throw IllegalArgumentException("License is limited but no limits where provided")
                    }
                }

                "full" -> {
                    // A full license clears every limit, even if the payload carries some.
                    isLimitedLicense = false
                    totalNumberOfScans = null
                    numberOfScansPerDay = null
                    expirationDate = null
                }

                else -> throw IllegalArgumentException()
            }

            // Unknown feature strings become INVALID_FEATURE, and repeated strings collapse in the
            // set; null licensedFeatures leaves the set empty.
            payloadData.licensedFeatures?.forEach { feature ->
                validFeatures += LicensePackage.fromString(feature)
            }

            // Rejects an empty set or one holding only INVALID_FEATURE. For example, ["file-help",
            // "foo"] yields {FILE_ASSIST, INVALID_FEATURE}, which passes and keeps INVALID_FEATURE
            // in the result.
            require(validFeatures.isNotEmpty() && (validFeatures.size != 1 || !validFeatures.contains(LicensePackage.INVALID_FEATURE))) {
                "No restricted Features found in license"
            }

            // The required fields are checked only after the features, so a payload with bad
            // features and no issuedAt reports the features message.
            val issuedAt = payloadData.issuedAt
                ?: throw IllegalArgumentException("No value for issuedAt")

            val customerName = payloadData.customerName
                ?: throw IllegalArgumentException("No value for customerName")

            val issuedBy = payloadData.issuedBy
                ?: throw IllegalArgumentException("No value for issuedBy")

            return License(
                issuedAt,
                issuedBy,
                customerName,
                isLimitedLicense,
                numberOfScansPerDay,
                totalNumberOfScans,
                expirationDate,
                signature,
                validFeatures
            )
        }
    }

    /**
     * Compares all nine properties one by one; validFeatures uses set equality, so insertion order
     * is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        val otherLicense = other as? License ?: return false
        if (this.issuedAt != otherLicense.issuedAt) {
            return false
        }
        if (this.issuedBy != otherLicense.issuedBy) {
            return false
        }
        if (this.customerName != otherLicense.customerName) {
            return false
        }
        if (this.isLimited != otherLicense.isLimited) {
            return false
        }
        if (this.numberOfScansPerDay != otherLicense.numberOfScansPerDay) {
            return false
        }
        if (this.totalNumberOfScans != otherLicense.totalNumberOfScans) {
            return false
        }
        if (this.expirationDateInSecondsSinceEpoch != otherLicense.expirationDateInSecondsSinceEpoch) {
            return false
        }
        if (this.signature != otherLicense.signature) {
            return false
        }
        return this.validFeatures == otherLicense.validFeatures
    }

    override fun hashCode(): Int {
        // Folds the same properties that equals compares, with multiplier 31 and 0 for null
        // limits, so equal licenses hash equally.
        var result = 31 * issuedAt.hashCode() + issuedBy.hashCode()
        result = 31 * result + customerName.hashCode()
        result = 31 * result + (if (isLimited) 1 else 0)
        result = 31 * result + (numberOfScansPerDay?.hashCode() ?: 0)
        result = 31 * result + (totalNumberOfScans?.hashCode() ?: 0)
        result = 31 * result + (expirationDateInSecondsSinceEpoch?.hashCode() ?: 0)
        result = 31 * result + signature.hashCode()
        result = 31 * result + validFeatures.hashCode()

        return result
    }
}
