/*
 * Exception that only wraps a cause; its message is derived from that cause.
 */
package de.valtalor.core.utils.velmerix

class FirmwareStagingError(rootException: Throwable) : Exception(rootException)
