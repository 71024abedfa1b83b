@file:JvmName("StreamsApiMessageKt")

package de.valtalor.core.websockets.model

import wm.d_2
import ym.b_2

/**
 * Extends [StreamsApiMessage.ScannerConnectivityCommand] to check whether any of the optional properties connect and disconnect is set
 */
val StreamsApiMessage.ScannerConnectivityCommand.hasAnyOfConnectOrDisconnect: Boolean
    get() = connect != null || disconnect != null

// String Property Extension

/**
 * The string itself, read as a serial number
 */
val String.serialNumber: String
    get() = this

/**
 * The pattern accepts only lowercase hex in 8-4-4-4-12 groups, so uppercase letters never match.
 */
fun <E : StreamsApiMessage> d_2<E>.a_2<String>.isValidEventId() = ym.d_2.b(this, Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"))
fun <E : StreamsApiMessage> d_2<E>.a_2<String>.isValidSerial() = ym.d_2.a(this, 1, 128)
/**
 * Uses the same bounds as isValidSerial, but for a String receiver instead of a message property.
 */
fun d_2<String>.a_2<String>.isValidStringSerial() = ym.d_2.a(this, 1, 128)

// Long Property Extension

// Lower bound is 2019-01-01T00:00:00Z in epoch milliseconds
fun <E : StreamsApiMessage> d_2<E>.a_2<Long>.isValidTimeCreated() = b_2.a(this, 1546300800000L, 99999999999999L)
