package viewmodel

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the user lets the app post notifications, read when the screen asks.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val notificationsAllowed = MutableLiveData<Boolean>()

    fun getNotificationsAllowed(): LiveData<Boolean> {
        notificationsAllowed.value = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()
        return notificationsAllowed
    }
}
