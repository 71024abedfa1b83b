/*
 * Unchecked exception, subtype of IllegalStateException, holding only a message.
 */
package de.valtalor.core.services

class ServiceConnectionException(message: String) : IllegalStateException(message)
