/*
 * Sets up crash reporting: initialize plants a log tree that forwards tagged logs to Sentry,
 * starts Sentry with a rate-limiting beforeSend filter, and after a five-second delay wraps the
 * default uncaught exception handler. On an uncaught exception the wrapper logs the message and
 * posts a notification that opens MainActivity. It then passes the exception on to the previous
 * handler, so the normal crash handling still runs. On API 26 and later the notification channel
 * is registered each time the notification is built.
 */
package app.filedata

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import de.valtalor.connect.app.R
import de.valtalor.connect.app.main.MainActivity
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object CrashReportingSetup {

    private const val NOTIFICATION_CHANNEL_ID = "CoreApplication"

    /**
     * Registers a high-importance channel with private lockscreen visibility and returns its id;
     * registering an existing id again does not create a second channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context): String {
        // notification channel name string resource
        val channelName = context.getString(R.string.crash_notification_channel_name)
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.lightColor = Color.YELLOW
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationService =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationService?.createNotificationChannel(channel)
        return NOTIFICATION_CHANNEL_ID
    }

    private fun scheduleUncaughtHandler(context: Context) {
        // A single-thread executor runs the install once after five seconds; the handler it sets
        // is process-wide even though it is installed from that background thread.
        val executor = ScheduledThreadPoolExecutor(1)
        executor.schedule(
            { installUncaughtHandler(context) },
            5L,
            TimeUnit.SECONDS
        )
        // Already scheduled delayed tasks still run after shutdown; the thread then ends.
        executor.shutdown()
    }

    private fun installUncaughtHandler(context: Context) {
        // Captures the handler that is current when the delayed task runs, so a handler installed
        // earlier in startup stays in the chain instead of being replaced.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            handleUncaughtException(context, defaultHandler, thread, ex)
        }
    }

    private fun handleUncaughtException(
        context: Context,
        defaultHandler: Thread.UncaughtExceptionHandler,
        thread: Thread,
        e: Throwable
    ) {
        timber.log.Timber.e("Handling Uncaught Exception " + e.message)
        showNotification(context)
        // Delegating last lets the notification be posted before the earlier handler runs, which
        // on Android normally ends the process.
        defaultHandler.uncaughtException(thread, e)
    }

    private fun showNotification(context: Context) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity;
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // From API 26 (O) a notification needs a channel to be shown; older releases use the
        // channel-less constructor.
        val mNotifyBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mNotificationChannelId: String = createNotificationChannel(context)
                Notification.Builder(context, mNotificationChannelId)
            } else {
                Notification.Builder(context)
            }

        mNotifyBuilder
            .setContentTitle(context.getString(R.string.crash_notification_title))
            .setContentText(context.getString(R.string.crash_notification_text))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)

        val notificationService = context.getSystemService(
            Context
                .NOTIFICATION_SERVICE
        ) as NotificationManager?
        notificationService?.notify(124, mNotifyBuilder.build())
    }

    /**
     * Crashes in roughly the first five seconds after this call reach only the previous handler,
     * because installing the wrapper is deferred.
     */
    fun initialize(context: Context) {
        timber.log.Timber.plant(SentryLogTree())
        SentryAndroid.init(context) { options ->
            configureSentry(options)
        }
        scheduleUncaughtHandler(context)
    }

    private fun configureSentry(options: SentryAndroidOptions) {
        // Every event passes through TimestampSentryFilter, which drops events once its one-hour
        // window counts 20 recorded events.
        options.beforeSend = TimestampSentryFilter()
    }
}
