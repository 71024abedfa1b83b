package de.valtalor.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import de.valtalor.keyboard.companion.AlphanumericVariant;
import de.valtalor.keyboard.companion.BackgroundQueue;
import de.valtalor.keyboard.companion.IKeyboardControls;
import de.valtalor.keyboard.companion.KeyboardBroadcastReceiver;
import de.valtalor.keyboard.companion.KeyboardTheme;
import de.valtalor.keyboard.companion.NumericVariant;
import de.valtalor.keyboard.companion.TextInputKeyboardMode;

/**
 * The app's input method. While it runs it listens for the keyboard companion broadcasts, so the
 * scanned barcodes the app sends are typed into the focused field. The look and behaviour settings
 * sent by the app are kept in the keyboard preferences.
 */
public class LatinIME extends InputMethodService implements IKeyboardControls {

    /** The running instance, or null while the input method is not running. */
    public static LatinIME sInstance;

    static final String PREFS_NAME = "keyboard_settings";
    static final String PREF_THEME = "pref_keyboard_theme";
    static final String PREF_TEXT_INPUT_MODE = "pref_text_input_mode";
    static final String PREF_MINIMIZED = "pref_keyboard_minimized";
    static final String PREF_PORTRAIT_ALPHANUMERIC = "pref_portrait_alphanumeric_variant";
    static final String PREF_LANDSCAPE_ALPHANUMERIC = "pref_landscape_alphanumeric_variant";
    static final String PREF_PORTRAIT_NUMERIC = "pref_portrait_numeric_variant";
    static final String PREF_LANDSCAPE_NUMERIC = "pref_landscape_numeric_variant";

    private KeyboardBroadcastReceiver keyboardReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        keyboardReceiver = new KeyboardBroadcastReceiver(this, new BackgroundQueue());
        keyboardReceiver.register(this);
    }

    @Override
    public void onDestroy() {
        keyboardReceiver.unregister(this);
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Vibrates for the given number of milliseconds; zero or less does nothing.
     */
    public void vibrate(int durationMs) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (durationMs <= 0 || vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(durationMs);
        }
    }

    private SharedPreferences preferences() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void changeLandscapeAlphanumericVariant(AlphanumericVariant variant) {
        preferences().edit().putString(PREF_LANDSCAPE_ALPHANUMERIC, variant.name()).apply();
    }

    @Override
    public void changeLandscapeNumericVariant(NumericVariant variant) {
        preferences().edit().putString(PREF_LANDSCAPE_NUMERIC, variant.name()).apply();
    }

    @Override
    public void changePortraitAlphanumericVariant(AlphanumericVariant variant) {
        preferences().edit().putString(PREF_PORTRAIT_ALPHANUMERIC, variant.name()).apply();
    }

    @Override
    public void changePortraitNumericVariant(NumericVariant variant) {
        preferences().edit().putString(PREF_PORTRAIT_NUMERIC, variant.name()).apply();
    }

    @Override
    public void changeTextInputKeyboardMode(TextInputKeyboardMode mode) {
        preferences().edit().putString(PREF_TEXT_INPUT_MODE, mode.name()).apply();
    }

    @Override
    public void changeTheme(KeyboardTheme theme) {
        preferences().edit().putString(PREF_THEME, theme.name()).apply();
    }

    @Override
    public void toggleMinimizedKeyboard(boolean keyboardMinimize) {
        preferences().edit().putBoolean(PREF_MINIMIZED, keyboardMinimize).apply();
    }

    /**
     * Hides the input method window, the same as the user dismissing it.
     */
    @Override
    public void closeKeyboard() {
        requestHideSelf(0);
    }
}
