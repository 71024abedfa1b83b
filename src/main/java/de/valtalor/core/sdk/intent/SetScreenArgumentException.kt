/*
 * Exception type that carries only a message, with no cause.
 */
package de.valtalor.core.sdk.intent

class SetScreenArgumentException(message: String) : Exception(message)
