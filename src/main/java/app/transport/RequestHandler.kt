/*
 * Declares one call that turns a ScannerMessage2 into a ScannerMessage.
 */
package app.transport

import app.device.ScannerMessage
import app.device.ScannerMessage2

interface RequestHandler {
    fun execute(request: ScannerMessage2): ScannerMessage
}
