@file:JvmName("StreamsApiMessageKt")

package de.valtalor.core.websockets.model

import org.valiktor.Validator
import org.valiktor.functions.hasSize
import org.valiktor.functions.isBetween
import org.valiktor.functions.matches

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
fun <E : StreamsApiMessage> isValidEventId(property: Validator<E>.Property<String?>) = property.matches(Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"))
fun <E : StreamsApiMessage> isValidSerial(property: Validator<E>.Property<String?>) = property.hasSize(1, 128)
/**
 * Uses the same bounds as isValidSerial, but for a String receiver instead of a message property.
 */
fun isValidStringSerial(property: Validator<String>.Property<String?>) = property.hasSize(1, 128)

// Long Property Extension

// Lower bound is 2019-01-01T00:00:00Z in epoch milliseconds
fun <E : StreamsApiMessage> isValidTimeCreated(property: Validator<E>.Property<Long?>) = property.isBetween(1546300800000L, 99999999999999L)
