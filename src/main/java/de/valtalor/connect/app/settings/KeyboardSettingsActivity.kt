/*
 * Hosts the keyboard settings as a platform PreferenceFragment inside an AppCompatActivity that
 * has an up button. The fragment is added to the back stack on first creation, and onBackPressed
 * finishes the activity when only that entry is left. Both the up arrow and the fragment's home
 * item therefore end in the same back handling. The nested fragment links to input language
 * selection and to a store search for dictionaries.
 */
package de.valtalor.connect.app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import de.valtalor.keyboard.InputLanguageSelection
import de.valtalor.connect.R

class KeyboardSettingsActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.setContentView(R.layout.layout_settings)
        this.setupActionBar()

        // Runs only on a fresh start. After recreation the framework restores the fragment from
        // saved state, and adding it again would stack a duplicate.
        if (bundle == null) {
            // Added to the back stack, so the count is 1 once this fragment is showing.
            fragmentManager.beginTransaction().replace(
                R.id.contentFrame,
                KeyboardSettingsFragment()
            ).addToBackStack(null).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // When the count is 1, popping would leave an empty contentFrame, so the activity
        // finishes. With a count of 2, super pops back to the settings fragment.
        if (fragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.title_activity_keyboard_settings)
        }
    }

    /**
     * Both preference keys looked up below must exist in the keyboard XML, because the listeners
     * are set on the results without a null check.
     */
    class KeyboardSettingsFragment : PreferenceFragment() {

        override fun onCreate(bundle: Bundle?) {
            super.onCreate(bundle)
            addPreferencesFromResource(R.xml.keyboard)
            setHasOptionsMenu(true)
            val preference = findPreference("pref_input_languages")
            val preference1 = findPreference("pref_get_dictionaries")
            preference.setOnPreferenceClickListener { openInputLanguages(it) }
            preference1.setOnPreferenceClickListener { openDeveloperMarket(it) }
        }

        /**
         * Returns false so the click is not consumed, and the preference's default handling still
         * runs after the activity is launched.
         */
        private fun openInputLanguages(preference: Preference): Boolean {
            startActivityForResult(
                Intent(activity, InputLanguageSelection::class.java),
                0
            )
            return false
        }

        /**
         * Opens a store search through the market URI scheme. If no app handles it,
         * ActivityNotFoundException is caught and a long toast is shown instead.
         */
        private fun openDeveloperMarket(preference: Preference): Boolean {
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://search?q=pub:\"Example Publisher\"")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.missing_market_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            return false
        }

        /**
         * The home item goes through the activity's onBackPressed, so the back-stack rule above
         * applies to it too.
         */
        override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == android.R.id.home) {
                activity.onBackPressed()
                return true
            }

            return super.onOptionsItemSelected(menuItem)
        }
    }
}
