package de.valtalor.connect.app.photo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger

/**
 * The photo feature's teaser and settings pages. [navigationEvent] tells whether photo reports can be used (the
 * cloud allows them and the connected scanner has a camera: the check of [PhotoSessionViewModel]);
 * [triggerState] is the stored choice whether the scanner's trigger may start a photo report.
 */
class PhotoViewModel(application: Application) : PhotoSessionViewModel(application) {

    private val triggerEnabled = MutableLiveData<Boolean>()

    fun navigationEvent(): LiveData<Boolean> = photoAllowed

    fun triggerState(): LiveData<Boolean> = triggerEnabled

    /** Starts following whether photo reports are allowed. */
    fun start() = startCheckingPhotoAllowed()

    /** Checks again, e.g. after the user changed settings elsewhere. */
    fun refresh() = startCheckingPhotoAllowed()

    fun loadTriggerState() {
        sessionRepository.getBoolean(TRIGGER_ENABLED_KEY, true)
            .subscribeOn(Schedulers.io())
            .subscribe({ triggerEnabled.postValue(it) }, { Logger.w(it, "Photo trigger setting could not be read") })
    }

    fun setTriggerEnabled(enabled: Boolean) {
        sessionRepository.putBoolean(TRIGGER_ENABLED_KEY, enabled)
        triggerEnabled.value = enabled
    }

    private companion object {
        const val TRIGGER_ENABLED_KEY = "photo_report_trigger_enabled"
    }
}
