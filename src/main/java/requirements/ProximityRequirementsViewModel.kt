/*
 * Tracks whether the Bluetooth advertise permission is in place and asks for it when it is
 * missing. checkRequirements derives the state from the current grant plus whether a request was
 * already made. requestMissingRequirements records that a request was made and emits a
 * PermissionRequest for the screen to act on. onRequestResult then sets the state from the user's
 * answer. Below API 31 (S) the permission counts as granted, so the state is ALL_PASS and no
 * request is emitted.
 */
package requirements

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The proximity screen's own requirements after the Bluetooth setup: the Bluetooth advertise permission
 * (Android 12 and later). [RequirementState.ALL_PASS] lets detection start.
 */
class ProximityRequirementsViewModel(application: Application) : AndroidViewModel(application) {

    enum class RequirementState {
        ALL_PASS,
        BLUETOOTH_ADVERTISE_PERMISSION_NOT_REQUESTED,
        BLUETOOTH_ADVERTISE_PERMISSION_DENIED
    }

    /** A permission to ask the user for; the answer comes back under [requestCode]. */
    data class PermissionRequest(val permission: String, val requestCode: Int)

    private val requirementState = MutableLiveData<RequirementState>()
    /**
     * PublishSubject does not replay, so only subscribers present when a request is emitted
     * receive it.
     */
    private val requests = PublishSubject.create<PermissionRequest>()
    /**
     * Set when a request is emitted and never cleared, so any later check without the grant reads
     * DENIED instead of NOT_REQUESTED.
     */
    private var advertiseRequested = false

    fun getRequirementState(): LiveData<RequirementState> = requirementState

    fun getRequirementRequests(): Observable<PermissionRequest> = requests

    fun checkRequirements() {
        requirementState.value = when {
            advertiseGranted() -> RequirementState.ALL_PASS
            // Example: a first check without the grant gives NOT_REQUESTED; after
            // requestMissingRequirements, the same check gives DENIED, even before any answer
            // arrives.
            advertiseRequested -> RequirementState.BLUETOOTH_ADVERTISE_PERMISSION_DENIED
            else -> RequirementState.BLUETOOTH_ADVERTISE_PERMISSION_NOT_REQUESTED
        }
    }

    fun requestMissingRequirements() {
        if (!advertiseGranted()) {
            advertiseRequested = true
            requests.onNext(PermissionRequest(Manifest.permission.BLUETOOTH_ADVERTISE, ADVERTISE_REQUEST_CODE))
        }
    }

    fun onRequestResult(requestCode: Int, granted: Boolean) {
        // Results carrying any other request code leave the state unchanged.
        if (requestCode == ADVERTISE_REQUEST_CODE) {
            requirementState.value =
                if (granted) RequirementState.ALL_PASS else RequirementState.BLUETOOTH_ADVERTISE_PERMISSION_DENIED
        }
    }

    private fun advertiseGranted() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        getApplication<Application>().checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val ADVERTISE_REQUEST_CODE = 211
    }
}
