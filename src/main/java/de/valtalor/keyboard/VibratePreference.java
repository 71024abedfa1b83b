package de.valtalor.keyboard;

import android.content.Context;
import android.util.AttributeSet;

/** Seek bar preference that triggers a vibration of the selected value on the running
 *  LatinIME instance, if there is one. */
public class VibratePreference extends SeekBarPreferenceString {
  public VibratePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onChange(float value) {
    LatinIME instance = LatinIME.sInstance;
    if (instance != null) {
      instance.vibrate((int) value);
    }
  }
}
