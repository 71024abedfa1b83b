/*
 * Header fields, each nullable, so missing entries stay null.
 */
package de.valtalor.core.model

data class JwtHeader(
    val alg: String?,
    val typ: String?,
    val pgType: String?,
    val ver: Int?
)
