/*
 * Decides whether the requirements info should be shown. isAvailable emits true only when the info
 * has never been marked shown and at least one required permission is missing. refresh stores the
 * shown flag, so later checks emit false.
 */
package app.filedata

import app.device4.PreferenceStore
import io.reactivex.rxjava3.core.Single

class RequirementsInfoRepository(
    private val keyValueStorage: PreferenceStore,
    private val runtimePermissionsChecker: RuntimePermissionsChecker
) : Poller {

    companion object {
        private const val SHOW_REQUIREMENTS_KEY = "is_requirements_info_shown"
    }

    override fun isAvailable(): Single<Boolean> {
        // Example: shown=false with a permission missing gives a combined false, so true is
        // emitted; if either flag is true, false is emitted.
        return Single.zip<Boolean, Boolean, Boolean>(
            observeIsShown(),
            permissionsObservable(),
            ::combineShownAndPermissions
        ).map { proceedWithoutDialog -> !proceedWithoutDialog }
    }

    private fun permissionsObservable() = Single.create<Boolean> { emitter ->
        emitter.onSuccess(runtimePermissionsChecker.hasAllPermissions())
    }

    private fun observeIsShown() = keyValueStorage.getBoolean(SHOW_REQUIREMENTS_KEY, false)

    private fun combineShownAndPermissions(
        isShownPreviously: Boolean,
        hasPermissions: Boolean
    ) =
        isShownPreviously || hasPermissions

    override fun refresh() {
        keyValueStorage.putBoolean(SHOW_REQUIREMENTS_KEY, true)
    }
}
