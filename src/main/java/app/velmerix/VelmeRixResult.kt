/*
 * Outcome of a sent command: a thrown failure, or a response paired with its return code.
 */
package app.velmerix

import io.runtime.velmerix.ReturnCode
import io.runtime.velmerix.response.McuMgrResponse

internal sealed class VelmeRixResult {
    data class Failure(val throwable: Throwable) : VelmeRixResult()
    data class Response(val body: McuMgrResponse, val code: ReturnCode) : VelmeRixResult()
}
