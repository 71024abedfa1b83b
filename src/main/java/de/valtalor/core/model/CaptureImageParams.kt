/*
 * Immutable value pairing an ImageConfig with an integer timeout; neither has a default.
 */
package de.valtalor.core.model

data class CaptureImageParams(val imageConfig: ImageConfig, val timeout: Int)
