/*
 * Sends a command map through an McuMgrManager and hands the asynchronous reply to the caller's
 * function as one VelmeRixResult.
 */
package app.velmerix

import io.runtime.velmerix.exception.VelmeRixException
import io.runtime.velmerix.managers.McuMgrManager
import io.runtime.velmerix.McuMgrCallback
import io.runtime.velmerix.response.McuMgrResponse

internal object VelmeRixCommandSender {
    private fun dispatchCommand(
        manager: McuMgrManager,
        command: Map<String, Any>,
        timeout: Long,
        onResult: (VelmeRixResult) -> Unit
    ) {
        // The two integer arguments are fixed, so only the map and timeout vary per call; replies
        // decode as plain McuMgrResponse.
        manager.send(
            2,
            1,
            command,
            timeout,
            McuMgrResponse::class.java,
            object : McuMgrCallback<McuMgrResponse> {
                // Errors become Failure; replies become Response even when the return code is not
                // OK.
                override fun onError(error: VelmeRixException) = onResult(VelmeRixResult.Failure(error))
                override fun onResponse(response: McuMgrResponse) =
                    onResult(VelmeRixResult.Response(response, response.returnCode))
            }
        )
    }

    fun sendCommand(
        manager: McuMgrManager,
        command: Map<String, Any>,
        timeout: Long,
        onResult: (VelmeRixResult) -> Unit
    ) = dispatchCommand(manager, command, timeout, onResult)
}
