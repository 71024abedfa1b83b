/*
 * Holds an optional password hash; equality and hashing depend on that hash alone, and a null hash
 * gives hashCode 0.
 */
package de.valtalor.core.model

data class SupervisorConfiguration(
    val passwordHash: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SupervisorConfiguration
        if (passwordHash != other.passwordHash) return false
        return true
    }

    override fun hashCode(): Int {
        return passwordHash?.hashCode() ?: 0
    }
}
