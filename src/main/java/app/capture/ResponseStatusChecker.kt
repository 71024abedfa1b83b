/*
 * Serves as an Rx map step that passes successful replies through unchanged. For any other status
 * it throws, using the mapped exception or a ResponseParseException when the mapping returns null.
 */
package app.capture

import app.device.message.DeviceMessage2
import app.device.message.StatusCode
import app.device2.DeviceException
import ixnofen.WearableMessageMapper

internal object ResponseStatusChecker : (DeviceMessage2) -> DeviceMessage2 {
    override fun invoke(response: DeviceMessage2): DeviceMessage2 {
        if (response.header.status != StatusCode.STATUS_CODE_SUCCESS)
            throw WearableMessageMapper.mapStatusCode(response.header.status) ?: DeviceException.ResponseParseException()

        return response
    }
}
