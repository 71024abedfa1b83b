package de.valtalor.core.model

enum class ImageResolution(val code: Int) {
    RESOLUTION_INVALID(0),
    RESOLUTION_320_240(1),
    RESOLUTION_640_480(2),
    RESOLUTION_1280_960(3);

    companion object {
        /**
         * Unknown codes map to RESOLUTION_INVALID, which callers replace with the default resolution.
         */
        fun from(value: Int): ImageResolution =
            values().firstOrNull { it.code == value } ?: RESOLUTION_INVALID
    }
}
