/*
 * Value holder pairing a serial number with a firmware version string.
 */
package de.valtalor.core.services

data class TestDeviceInformation(val serialNumber: String, val firmwareVersion: String)
