package viewmodel

import android.content.Intent
import com.google.android.gms.common.api.ResolvableApiException

/**
 * Something the proximity setup asks the screen to get from the user: a permission, a system screen started for
 * its result, or a resolvable location settings problem. The answer comes back under [requestCode].
 */
data class RequirementRequest(
    val type: RequestType,
    val intent: Intent? = null,
    val permission: String? = null,
    val resolvable: ResolvableApiException? = null,
    val requestCode: Int
) {
    enum class RequestType {
        PERMISSION,
        ACTIVITY_RESULT,
        ACTIVITY_NO_RESULT,
        RESOLVABLE,
        SYSTEM_SERVICE
    }

    companion object {
        /** The same request as the Bluetooth setup checks phrase it. */
        fun from(request: app.pairing2.RequirementRequest) = RequirementRequest(
            RequestType.valueOf(request.type.name),
            request.intentForResult,
            request.permission,
            request.resolvable,
            request.requestCode
        )
    }
}
