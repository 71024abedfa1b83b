/*
 * TEST STAND-IN, not app code (compiled with the tests only): a scanner that refuses to be paired.
 * It still reports its capabilities, but answers every request that sets up the app's session
 * (subscriptions, temporary configuration, ...) with "operation not permitted", as a scanner does
 * that is locked to another host.
 */
package scannerstandin

import app.device.message.Request
import app.device.message.StatusCode

fun ScannerStandIn.refusePairing() {
    answerStatus = { request ->
        if (request.operationCase == Request.OperationCase.CAPABILITIES) StatusCode.STATUS_CODE_SUCCESS
        else StatusCode.STATUS_CODE_OPERATION_NOT_PERMITTED
    }
}
