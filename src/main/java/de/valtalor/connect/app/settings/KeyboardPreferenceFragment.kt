/*
 * Shows the keyboard preferences from the keyboard XML and opens InputLanguageSelection when the
 * input-languages preference is tapped.
 */
package de.valtalor.connect.app.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import de.valtalor.keyboard.InputLanguageSelection
import de.valtalor.connect.R

class KeyboardPreferenceFragment : PreferenceFragmentCompat() {

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)

        findPreference<Preference>("pref_input_languages")?.let {
            it.setOnPreferenceClickListener { preference -> openLanguageSelection(preference) }
        }
    }

    /**
     * Returns true to mark the click as handled. Request code 0 is used, but no result is handled
     * in this fragment.
     */
    private fun openLanguageSelection(preference: Preference): Boolean {
        startActivityForResult(Intent(activity, InputLanguageSelection::class.java), 0)
        return true
    }

    /**
     * The root key s is ignored, so the whole keyboard hierarchy is always loaded.
     */
    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        addPreferencesFromResource(R.xml.keyboard)
    }
}
