package de.valtalor.core.model.continuous

/**
 * Data class representing the configuration for output suffix and grouped barcodes.
 *
 * @property suffix The suffix configuration for the output, or null if not set.
 * @property groupedBarcodes The grouped barcodes configuration, or null if not set.
 * @property delay The delay for the output. Defaults to 0.
 */
data class OutputConfig(val suffix: SuffixConfig?, val groupedBarcodes: GroupedBarcodesConfig?, val delay: Int = 0)
