/*
 * Describes one step the caller must perform: type tells which optional field is filled, and
 * requestCode routes the outcome back to onActivityResult.
 */
package app.pairing2

import android.content.Intent
import com.google.android.gms.common.api.ResolvableApiException

data class RequirementRequest(
    val type: RequirementType,
    val intentForResult: Intent? = null,
    val permission: String? = null,
    val resolvable: ResolvableApiException? = null,
    val systemServiceId: String? = null,
    val requestCode: Int
) {
    enum class RequirementType {
        PERMISSION,
        ACTIVITY_RESULT,
        ACTIVITY_NO_RESULT,
        RESOLVABLE,
        SYSTEM_SERVICE
    }
}
