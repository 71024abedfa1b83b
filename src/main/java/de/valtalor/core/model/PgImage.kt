/*
 * Carries image bytes as a protobuf ByteString plus width and height.
 */
package de.valtalor.core.model

import com.google.protobuf.ByteString

data class PgImage(
    val bytes: ByteString,
    val width: Int,
    val height: Int
)
