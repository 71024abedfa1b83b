/*
 * Closed choice of client ID source: a given string or the serial number.
 */
package de.valtalor.core.model

sealed interface ClientIdGeneration {
    data class Specified(val value: String) : ClientIdGeneration

    object SerialNumber : ClientIdGeneration
}
