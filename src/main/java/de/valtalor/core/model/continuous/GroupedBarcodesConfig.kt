package de.valtalor.core.model.continuous

/**
 * Data class representing the configuration for handling grouped barcodes.
 *
 * @property isEnabled Indicates whether the functionality is enabled or disabled.
 * @property separatorToken The token used to separate barcodes when grouped.
 */
data class GroupedBarcodesConfig(val isEnabled: Boolean, val separatorToken: String?)
