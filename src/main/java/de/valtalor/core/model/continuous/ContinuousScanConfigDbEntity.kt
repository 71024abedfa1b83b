/*
 * Flat record of a profile's continuous scan settings, keyed by profileId. The id and most
 * settings are nullable and default to null, while positiveFeedback and isNegativeFeedbackEnabled
 * must always be given.
 */
package de.valtalor.core.model.continuous

data class ContinuousScanConfigDbEntity(
    val id: Int? = null,
    val profileId: String,
    val isEnabled: Boolean? = null,
    val scanSessionMode: ScanSessionMode? = null,
    val deduplication: Boolean? = null,
    val nonMatchedBarcodeAction: NonMatchedBarcodeAction? = null,
    val barcodesGroupingEnabled: Boolean? = null,
    val barcodesGroupingSeparator: String? = null,
    val suffixGlobalSuffix: String? = null,
    val outputDelay: Int? = null,
    val positiveFeedback: ElreliaFeedback,
    val isNegativeFeedbackEnabled: Boolean
)
