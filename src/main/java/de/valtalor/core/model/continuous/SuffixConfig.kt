package de.valtalor.core.model.continuous

/**
 * Data class representing the suffix configuration for output.
 *
 * @property globalSuffix The global suffix to be appended to the output, or null if not set.
 */
data class SuffixConfig(val globalSuffix: String? = null)
