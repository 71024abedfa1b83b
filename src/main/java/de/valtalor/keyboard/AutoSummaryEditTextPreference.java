/*
 * An Android EditTextPreference whose three constructors only delegate to the superclass, while
 * its one override copies the stored text into the summary.
 */
package de.valtalor.keyboard;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * This preference automatically sets its summary to the value of this preference.
 */
public class AutoSummaryEditTextPreference extends EditTextPreference {
    public AutoSummaryEditTextPreference(Context context) {
        super(context);
    }

    @Override
    public void setText(String text) {
        // The value is stored first, and then the same argument is shown as the summary.
        super.setText(text);
        setSummary(text);
    }

    public AutoSummaryEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSummaryEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
