/*
 * Shows one checkbox per system locale and stores the checked ones as language tags. onCreate
 * fills the screen and the locales list in the same order, and onPause relies on that: the
 * checkbox at screen index i belongs to locales.get(i). The checkboxes are not persistent, so
 * their state exists only on screen until onPause joins the checked tags. onCreate reads the saved
 * tags back to pre-check the boxes, and falls back to the device default locale when nothing is
 * saved.
 */
package de.valtalor.keyboard;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lets the user pick the keyboard's input languages from the locales the system supports. The
 * choice is saved, when the screen is left, as a comma-separated list of language tags under
 * {@link #PREF_SELECTED_LANGUAGES}.
 */
public class InputLanguageSelection extends PreferenceActivity {

    public static final String PREF_SELECTED_LANGUAGES = "selected_languages";

    private final List<Locale> locales = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        Set<String> selected = selectedLanguages();
        for (Locale locale : availableLocales()) {
            CheckBoxPreference checkBox = new CheckBoxPreference(this);
            checkBox.setPersistent(false);
            checkBox.setTitle(locale.getDisplayName(locale));
            // The check compares language tags such as en-US, the same form that onPause stores,
            // so saved choices match again on the next visit.
            checkBox.setChecked(selected.contains(locale.toLanguageTag()));
            screen.addPreference(checkBox);
            locales.add(locale);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        List<String> checked = new ArrayList<>();
        PreferenceScreen screen = getPreferenceScreen();
        // Walks the screen by index rather than by preference, which relies on no other preference
        // being added to the screen.
        for (int i = 0; i < locales.size(); i++) {
            if (((CheckBoxPreference) screen.getPreference(i)).isChecked()) {
                checked.add(locales.get(i).toLanguageTag());
            }
        }
        // apply writes asynchronously. An empty selection is stored as an empty string, and
        // selectedLanguages reads that as nothing saved, so the device default locale is checked
        // again next time.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(PREF_SELECTED_LANGUAGES, TextUtils.join(",", checked))
                .apply();
    }

    private Set<String> selectedLanguages() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String saved = preferences.getString(PREF_SELECTED_LANGUAGES, "");
        if (TextUtils.isEmpty(saved)) {
            return Collections.singleton(Locale.getDefault().toLanguageTag());
        }
        // split drops trailing empty entries, so "de-DE,en-US" yields exactly two tags.
        return new HashSet<>(Arrays.asList(saved.split(",")));
    }

    /**
     * The system's locales that name a country, one entry per language tag, sorted by name.
     */
    private static List<Locale> availableLocales() {
        Set<String> seen = new HashSet<>();
        List<Locale> result = new ArrayList<>();
        for (String tag : Resources.getSystem().getAssets().getLocales()) {
            Locale locale = Locale.forLanguageTag(tag);
            // Locales without a country are skipped. seen.add returns false for a tag already
            // taken, so a second locale with the same tag is dropped.
            if (!locale.getCountry().isEmpty() && seen.add(locale.toLanguageTag())) {
                result.add(locale);
            }
        }
        // Each name is rendered in its own locale, so the order follows the native names, ignoring
        // case.
        Collections.sort(result, (a, b) -> a.getDisplayName(a).compareToIgnoreCase(b.getDisplayName(b)));
        return result;
    }
}
