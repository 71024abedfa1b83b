/*
 * Maps build variants to integer codes and back; null or unmatched input falls back to UNKNOWN,
 * e.g. toBuildVariant(5) gives UNKNOWN and fromBuildVariant(null) gives -1.
 */
package de.valtalor.core.model

enum class BuildVariant(val code: Int) {
    UNKNOWN(-1),
    DEBUG(0),
    RELEASE(1);

    companion object {
        fun toBuildVariant(code: Int?): BuildVariant =
            BuildVariant.values().firstOrNull { it.code == code } ?: UNKNOWN

        fun fromBuildVariant(buildVariant: BuildVariant?): Int =
            BuildVariant.values().firstOrNull {
                it.code == buildVariant?.code
            }?.code ?: UNKNOWN.code
    }
}
