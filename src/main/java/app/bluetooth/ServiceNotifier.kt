package app.bluetooth

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus

/**
 * The app's notifications: the foreground notification of the background service, which shows
 * the scanner connection status and battery level, and the keyboard warnings of
 * KeyboardIssueSolver.
 */
class ServiceNotifier(private val context: Context) {

    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Shows a keyboard warning. Each timeout has its own notification, so the short-timeout and
     * long-timeout warnings can be shown and cancelled separately. Showing the same timeout again
     * replaces its text.
     */
    fun showNotification(@StringRes textRes: Int, timeoutMillis: Long) {
        createChannel(context, WARNING_CHANNEL_ID, WARNING_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        val text = context.getString(textRes)
        val notification = NotificationCompat.Builder(context, WARNING_CHANNEL_ID)
            .setSmallIcon(SMALL_ICON)
            .setContentTitle(WARNING_TITLE)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(launchIntent(context))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(warningTag(timeoutMillis), WARNING_NOTIFICATION_ID, notification)
    }

    /**
     * Cancels the keyboard warning shown for this timeout, if any.
     */
    fun cancelNotification(timeoutMillis: Long) {
        notificationManager.cancel(warningTag(timeoutMillis), WARNING_NOTIFICATION_ID)
    }

    /**
     * Cancels every notification of the app, including the foreground notification.
     */
    fun cancelAll() {
        notificationManager.cancelAll()
    }

    companion object {
        private const val SERVICE_CHANNEL_ID = "ValtaLorService"
        private const val SERVICE_CHANNEL_NAME = "Scanner connection"
        private const val WARNING_CHANNEL_ID = "KeyboardState"
        private const val WARNING_CHANNEL_NAME = "Keyboard warnings"
        private const val WARNING_TITLE = "Keyboard not ready"
        private const val SERVICE_NOTIFICATION_ID = 1
        private const val WARNING_NOTIFICATION_ID = 2
        private val SMALL_ICON = android.R.drawable.stat_sys_data_bluetooth

        /**
         * Puts the service in the foreground, or updates its notification when it already is,
         * with the scanner connection status and, while a scanner is connected, its battery level
         * in percent.
         */
        @JvmStatic
        fun startForeground(service: Service, status: BluetoothConnectionStatus, batteryLevel: Int) {
            service.startForeground(SERVICE_NOTIFICATION_ID, buildStatusNotification(service, status, batteryLevel))
        }

        private fun buildStatusNotification(
            context: Context,
            status: BluetoothConnectionStatus,
            batteryLevel: Int,
        ): Notification {
            createChannel(context, SERVICE_CHANNEL_ID, SERVICE_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            val builder = NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
                .setSmallIcon(SMALL_ICON)
                .setContentTitle(statusText(status))
                .setContentIntent(launchIntent(context))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
            // The battery level is only meaningful while a scanner is connected.
            if (status is BluetoothConnectionStatus.Connected) {
                builder.setContentText("Battery: $batteryLevel%")
            }
            return builder.build()
        }

        private fun statusText(status: BluetoothConnectionStatus): String =
            when (status) {
                is BluetoothConnectionStatus.Connected -> "Scanner connected"
                is BluetoothConnectionStatus.HardwareConnected -> "Connecting to scanner"
                is BluetoothConnectionStatus.Connecting -> "Connecting to scanner"
                is BluetoothConnectionStatus.Searching -> "Searching for scanner"
                is BluetoothConnectionStatus.DisconnectedAndSearching -> "Searching for scanner"
                is BluetoothConnectionStatus.Disconnected -> "Scanner disconnected"
                is BluetoothConnectionStatus.Error -> "Scanner connection error"
            }

        private fun warningTag(timeoutMillis: Long): String = "keyboard_warning_$timeoutMillis"

        /**
         * Opens the app when the notification is tapped; null if the app has no launcher
         * activity.
         */
        private fun launchIntent(context: Context): PendingIntent? {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: return null
            return PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Creating a channel that already exists does nothing, so this runs before every post.
         */
        private fun createChannel(context: Context, id: String, name: String, importance: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(NotificationChannel(id, name, importance))
            }
        }
    }
}
