/*
 * Maps feature names from license payloads to packages; fromString returns the first exact match,
 * otherwise INVALID_FEATURE.
 */
package de.valtalor.core.model

enum class LicensePackage(val serializedName: String) {
    DEVICE_VISIBILITY("device-visibility"),
    FILE_ASSIST("file-help"),
    INVALID_FEATURE("");

    companion object {
        fun fromString(featureString: String): LicensePackage =
            values().firstOrNull {
                it.serializedName == featureString
            } ?: INVALID_FEATURE
    }
}
