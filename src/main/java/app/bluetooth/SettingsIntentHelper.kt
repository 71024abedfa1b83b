/*
 * Opens Android settings screens for overlay, battery optimization, input method and usage access,
 * and checks the matching permission or keyboard state. Each request method first checks that the
 * intent action or service id is the expected one, and if not it reports false with the request
 * code at once. Otherwise it launches the screen through startActivitySafely, which shows an OK
 * dialog when no activity handles the intent. Only the input-method flows report a result later.
 * They register a Secure settings observer that unregisters itself on the first change and passes
 * the new keyboard state to the callback.
 */
package app.bluetooth

import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Build
import android.os.Process
import android.os.PowerManager
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import de.valtalor.core.R
import logging.Logger

object SettingsIntentHelper {

    /**
     * doIfSuccess runs only when startActivity returned without throwing. If no activity matches,
     * the dialog is shown instead and doIfSuccess is skipped.
     */
    private fun startActivitySafely(
        activity: Activity,
        intent: Intent,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        doIfSuccess: (() -> Unit)?
    ) {
        try {
            activity.startActivity(intent)
            doIfSuccess?.invoke()
        } catch (activityNotFoundException: ActivityNotFoundException) {
            showNoActivityDialog(
                activityNotFoundException,
                activity,
                titleResId,
                messageResId
            )
        }
    }

    private fun showNoActivityDialog(
        exception: ActivityNotFoundException,
        activity: Activity,
        @StringRes title: Int,
        @StringRes message: Int
    ) {
        Logger.d(exception, "No input method settings app found.")
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }

    fun requestOverlayPermission(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        onReceivedResultForRequest: (Int, Boolean) -> Unit
    ) {
        // A wrong action is answered with false straight away. On a successful launch the callback
        // is not invoked, so the result is left to the caller.
        if (intent.action != Settings.ACTION_MANAGE_OVERLAY_PERMISSION) {
            onReceivedResultForRequest(requestCode, false)
            return
        }
        startActivitySafely(
            activity,
            intent,
            R.string.overlay_permission_error_title,
            R.string.overlay_permission_error,
            doIfSuccess = null
        )
    }

    /**
     * Below Android S this always returns true. From S on it is true only when the PowerManager
     * exists and reports this package as exempt.
     */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || pm?.isIgnoringBatteryOptimizations(context.packageName) == true
    }

    fun requestBatteryOptimizationSettings(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        onReceivedResultForRequest: (Int, Boolean) -> Unit
    ) {
        if (intent.action != Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS) {
            onReceivedResultForRequest(requestCode, false)
            return
        }
        startActivitySafely(
            activity,
            intent,
            R.string.battery_optimization_not_supported_title,
            R.string.battery_optimization_not_supported_message,
            doIfSuccess = null
        )
    }

    fun requestInputMethodSettings(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        onReceivedResultForRequest: (Int, Boolean) -> Unit
    ) {
        if (intent.action != Settings.ACTION_INPUT_METHOD_SETTINGS) {
            onReceivedResultForRequest(requestCode, false)
            return
        }

        // Observing stops after the first reported change
        val observer: () -> Unit = {
            var unregister: (() -> Unit)? = null
            unregister = observeEnabledInputMethods(activity.applicationContext) { isEnabled ->
                unregister?.invoke()
                // Clearing the reference keeps a later change report from unregistering a second
                // time.
                unregister = null
                // The value is whether the fixed keyboard id is in the enabled list after the
                // change.
                onReceivedResultForRequest(requestCode, isEnabled)
                // Restart the activity to be focused after leaving the InputMethod settings
                val restartIntent =
                    Intent(activity.applicationContext, activity::class.java).apply {
                        // Brings an existing instance of this activity to the front instead of
                        // stacking a new one.
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }
                // This runs on the first change the observer reports, so the activity is
                // brought forward once.
                activity.startActivity(restartIntent)
            }
        }

        // The observer is registered only after the settings screen actually launched.
        startActivitySafely(
            activity,
            intent,
            R.string.input_method_settings_not_supported_title,
            R.string.input_method_settings_not_supported_message,
            doIfSuccess = observer
        )
    }

    fun isKeyboardEnabled(context: Context): Boolean {
        val value = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_INPUT_METHODS
        )
        // ENABLED_INPUT_METHODS is a list of ids, so a substring check is used. A missing setting
        // counts as not enabled.
        return value?.contains("de.valtalor.connect/de.valtalor.keyboard.LatinIME") ?: false
    }

    fun isKeyboardDefault(context: Context): Boolean {
        val value = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        // DEFAULT_INPUT_METHOD holds a single id, so it is compared exactly, and null gives false.
        return value?.equals("de.valtalor.connect/de.valtalor.keyboard.LatinIME") ?: false
    }

    fun requestUsageAccessSettings(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        onReceivedResultForRequest: (Int, Boolean) -> Unit
    ) {
        if (intent.action != Settings.ACTION_USAGE_ACCESS_SETTINGS) {
            onReceivedResultForRequest(requestCode, false)
            return
        }
        startActivitySafely(
            activity,
            intent,
            R.string.usage_access_settings_not_supported_title,
            R.string.usage_access_settings_not_supported_message,
            doIfSuccess = null
        )
    }

    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = AppOpsChecker.checkOp(
            appOps,
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        // Any mode other than MODE_ALLOWED, including the default mode, counts as no permission.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Watches only the exact ENABLED_INPUT_METHODS URI, without descendants. The returned function
     * must be called to stop observing, because nothing here unregisters the observer on its own.
     */
    fun observeEnabledInputMethods(context: Context, onEnabled: (Boolean) -> Unit): () -> Unit {
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                onEnabled(isKeyboardEnabled(context))
            }
        }
        context.contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS),
            false,
            observer
        )
        return {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }

    /**
     * Works like observeEnabledInputMethods, but for the default input method and
     * isKeyboardDefault.
     */
    fun observeDefaultInputMethod(context: Context, onEnabled: (Boolean) -> Unit): () -> Unit {
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                onEnabled(isKeyboardDefault(context))
            }
        }
        context.contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD),
            false,
            observer
        )
        return {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }

    fun openInputMethodPicker(
        activity: Activity,
        serviceId: String,
        requestCode: Int,
        onReceivedResultForRequest: (Int, Boolean) -> Unit
    ) {
        // Here the check is on the service name passed in rather than on an intent action.
        if (serviceId != Context.INPUT_METHOD_SERVICE) {
            onReceivedResultForRequest(requestCode, false)
            return
        }
        val inputMethodManager = activity.getSystemService(serviceId) as InputMethodManager?
        inputMethodManager?.showInputMethodPicker()

        var unregister: (() -> Unit)? = null
        // The observer is registered even when no InputMethodManager was available. The callback
        // fires on the first change of the default input method with whether the fixed keyboard is
        // now the default.
        unregister = observeDefaultInputMethod(activity.applicationContext) { isEnabled ->
            unregister?.invoke()
            unregister = null
            onReceivedResultForRequest(requestCode, isEnabled)
        }
    }

    fun hasOverlayPermission(context: Context): Boolean {
        // Below Android Q this returns true without asking the system.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Settings.canDrawOverlays(context)
    }
}
