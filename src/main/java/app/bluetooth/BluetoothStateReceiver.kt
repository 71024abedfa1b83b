package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Watches the Bluetooth adapter state for the attached scanner. When Bluetooth is switched off the
 * scanner is released, so a pending scan fails instead of waiting for its window to end.
 */
class BluetoothStateReceiver(private val context: Context) : BroadcastReceiver(), SessionCallbacks {

    private val lock = Any()
    private var releasable: Releasable? = null
    private var registered = false

    /**
     * Keeps only the latest attached instance and registers for adapter state changes once.
     */
    override fun attach(releasable: Releasable) {
        synchronized(lock) {
            this.releasable = releasable
            if (!registered) {
                context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                registered = true
            }
        }
    }

    /** Unregisters and forgets the attached instance; a later attach registers again. */
    override fun die() {
        synchronized(lock) {
            releasable = null
            if (registered) {
                context.unregisterReceiver(this)
                registered = false
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
            synchronized(lock) { releasable }?.release()
        }
    }
}
