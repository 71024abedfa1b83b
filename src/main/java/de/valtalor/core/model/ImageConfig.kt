package de.valtalor.core.model

/** Used to configure an image capture trigger. */
data class ImageConfig(
    /** Set the compression of the final image. */
    val jpegQuality: Int,

    /** Set resolution of the final image */
    val imageResolution: ImageResolution,

    /** Set the timeout of the Image Capture. */
    val captureTimeout: Int
)
