package de.valtalor.core.model.continuous

/**
 * The two elrelia exception lists come after parameters with defaults and have no defaults
 * themselves, so a caller that leaves out positiveFeedback or isNegativeFeedbackEnabled must pass
 * these lists by name.
 */
data class ContinuousScanSettings(
    // Continuous or elrelia session mode
    val scanSessionMode: ScanSessionMode,
    // List of all applied barcode filters
    val filters: List<ContinuousScanFilter>,
    // True if the deduplication setting is enabled, false otherwise
    val isDeduplicationEnabled: Boolean,
    // Action to perform in case a barcode doesn't match any filters
    val nonMatchedBarcodeAction: NonMatchedBarcodeAction,
    // Output configuration or null in case it is not defined
    val outputConfig: OutputConfig?,
    // Indicates whether the feedback is generated for every scan or per session in case of elrelia
    val positiveFeedback: ElreliaFeedback = ElreliaFeedback.PER_SESSION,
    // True if the negative feedback is enabled, false otherwise
    val isNegativeFeedbackEnabled: Boolean = false,
    // In case of elrelia it is ignoring all codes - passes only explicitly listed types
    val elreliaExceptionIgnoreAllExcept: List<ContinuousScanFilter>,
    // In case of elrelia it is passing all codes - ignores only explicitly listed types
    val elreliaExceptionPassAllExcept: List<ContinuousScanFilter>
)
