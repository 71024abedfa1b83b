/*
 * Keeps the value as a float but shows and saves it as a whole number. onSetInitialValue parses
 * the stored or default string, and onCreateDialogView builds the bar at the rounded value.
 * onProgressChanged updates the label and calls onChange for moves the user makes. onDialogClosed
 * saves the bar's position only on a positive close that the change listener accepts, so
 * cancelling leaves both the field and the stored string unchanged.
 */
package de.valtalor.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A preference edited with a seek bar in a dialog. The value is a whole number from 0 to the
 * maximum (android:max, default 100) and is stored as a string. onChange is called while the user
 * moves the bar, so subclasses can preview the value.
 */
public class SeekBarPreferenceString extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

    private static final int DEFAULT_MAX = 100;

    private final int max;
    private float value;
    private SeekBar seekBar;
    private TextView valueText;

    public SeekBarPreferenceString(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The maximum is read once from the attribute in the android namespace; instances created
        // with no attributes use 100.
        max = attrs == null ? DEFAULT_MAX
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", DEFAULT_MAX);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // A missing default becomes "0", and parse turns any non-numeric text into 0. For example,
        // "abc" gives 0, while "42.7" gives 42.7, which is placed at 43 on the bar.
        String fallback = defaultValue == null ? "0" : defaultValue.toString();
        value = parse(restorePersistedValue ? getPersistedString(fallback) : fallback);
    }

    @Override
    protected View onCreateDialogView() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels with the screen density, e.g. 32 px at density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(valueText);
        seekBar = new SeekBar(context);
        seekBar.setMax(max);
        // The listener is set only after this, so placing the initial position does not call
        // onChange.
        seekBar.setProgress(Math.round(value));
        seekBar.setOnSeekBarChangeListener(this);
        layout.addView(seekBar);
        showValue(value);
        return layout;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // seekBar is null if the dialog view was never built, and then nothing is saved.
        if (positiveResult && seekBar != null) {
            float newValue = seekBar.getProgress();
            String text = String.valueOf((int) newValue);
            // callChangeListener receives the string form. If a listener returns false, nothing is
            // persisted and value keeps its old number.
            if (callChangeListener(text)) {
                value = newValue;
                persistString(text);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        showValue(progress);
        // Moves made by code update the label but do not trigger onChange.
        if (fromUser) {
            onChange(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * Called with each value the user moves the bar to, before it is saved.
     */
    public void onChange(float value) {
    }

    private void showValue(float shown) {
        // valueText is null until the dialog view is created, so earlier calls change nothing.
        if (valueText != null) {
            valueText.setText(String.valueOf((int) shown));
        }
    }

    private static float parse(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
