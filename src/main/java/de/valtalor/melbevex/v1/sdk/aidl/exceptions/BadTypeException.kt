/*
 * Runtime exception for an unexpected bundle case: a ScannerMessage2 case is reported as a bad
 * request and a ScannerMessage case as a bad response.
 */
package de.valtalor.melbevex.v1.sdk.aidl.exceptions

import app.device.ScannerMessage
import app.device.ScannerMessage2

internal class BadTypeException : RuntimeException {

    constructor(bundleCase: ScannerMessage2.BundleCase) : super("Bad request type: $bundleCase")

    constructor(bundleCase: ScannerMessage.BundleCase) : super("Bad response type: $bundleCase")
}
