package de.valtalor.core.sdk

/**
 * Exception signalling that no valid license was found.
 *
 * @param message detailed description.
 */
class NoLicenseException(message: String = "No valid license found") : Exception(message)
