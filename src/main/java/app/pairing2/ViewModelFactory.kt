/*
 * Returns a PairingViewModel2 built from the stored Application and start-pairing Intent for any
 * requested model class, cast to that class without a type check.
 */
package app.pairing2

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val application: Application,
    private val startPairingIntent: Intent
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PairingViewModel2(application, startPairingIntent) as T
    }
}
