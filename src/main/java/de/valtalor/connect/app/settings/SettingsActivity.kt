/*
 * Builds the app's settings screen as a header-based PreferenceActivity with an AppCompat up
 * button. Headers come from the settings XML and are shown in two panes only on extra-large
 * screens. Only three fragment class names are allowed to open from headers. Home presses are sent
 * to super first and fall back to NavUtils up navigation. The nested AboutPreferenceFragment shows
 * the app's version and starts the licenses list directly on click.
 */
package de.valtalor.connect.app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceActivity
import android.preference.PreferenceFragment
import android.view.MenuItem
import android.widget.TextView
import androidx.core.app.NavUtils
import de.valtalor.connect.app.main.PrivacyPolicyPreferenceFragment
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.ui.item.HeaderItem
import de.valtalor.connect.R

class SettingsActivity : DelegatingPreferenceActivity() {

    companion object {
        /**
         * Masks out the screen size bits and accepts only XLARGE, so large but not extra-large
         * screens get a single pane.
         */
        private fun hasLargeScreenLayout(context: Context) =
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    private fun setupActionBar() {
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The framework calls this before it creates a header's fragment. Any header naming a class
     * other than these three exact names is rejected.
     */
    override fun isValidFragment(fragmentName: String): Boolean {
        return PreferenceFragment::class.java.name == fragmentName || PrivacyPolicyPreferenceFragment::class.java.name == fragmentName || AboutPreferenceFragment::class.java.name == fragmentName
    }

    /**
     * Non-home items go straight to super. Home is always reported handled, and NavUtils.navigateUpFromSameTask runs only if
     * super did not consume it.
     */
    override fun onMenuItemSelected(i: Int, menuItem: MenuItem): Boolean {
        if (menuItem.itemId != android.R.id.home) {
            return super.onMenuItemSelected(i, menuItem)
        }
        if (!super.onMenuItemSelected(i, menuItem)) {
            NavUtils.navigateUpFromSameTask(this)
        }
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupActionBar()
    }

    /**
     * Fills the header list from the settings XML each time the framework builds the headers.
     */
    override fun onBuildHeaders(list: MutableList<PreferenceActivity.Header>) {
        loadHeadersFromResource(R.xml.settings, list)
    }

    override fun onIsMultiPane(): Boolean {
        return hasLargeScreenLayout(this)
    }

    /**
     * A platform-fragment version of the about screen. It starts the licenses activity from a
     * click listener instead of setting an intent on the preference.
     */
    class AboutPreferenceFragment : PreferenceFragment() {
        class SettingsLicenseListStyler : LibsConfiguration.LibsRecyclerViewListener {
            override fun onBindViewHolder(headerViewHolder: HeaderItem.ViewHolder) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
                val textView = holder.itemView.findViewById<TextView>(R.id.artifact_version)
                textView?.maxLines = 500
            }
        }

        override fun onCreate(bundle: Bundle?) {
            super.onCreate(bundle)
            addPreferencesFromResource(R.xml.about)
            setHasOptionsMenu(true)
            try {
                // Only NameNotFoundException is caught. Its stack trace is printed, and the
                // summary and the licenses listener are then left unset.
                val packageInfo = activity.packageManager.getPackageInfo(
                    activity.packageName,
                    0
                )
                // For example, versionName "2.0" and versionCode 12 give the summary "2.0-12".
                findPreference("pref_version").summary = packageInfo.versionName + '-'.toString() + packageInfo.versionCode
                findPreference("pref_open_source_licenses").setOnPreferenceClickListener {
                    showLicenses()
                    // Returning false leaves the click unconsumed, so the preference's default
                    // handling still runs after the licenses list starts.
                    false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == android.R.id.home) {
                activity.onBackPressed()
                return true
            }
            return super.onOptionsItemSelected(menuItem)
        }

        /**
         * Starts the aboutlibraries activity with auto-detection off. It lists only the libraries
         * from licenses_array and uses SettingsLicenseListStyler to let version texts wrap.
         */
        private fun showLicenses() {
            LibsBuilder().withLicenseShown(true).withAboutIconShown(false).withAboutVersionShown(false).withActivityTitle(
                getString(
                    R.string.open_source_licenses
                )
            )
                .withAutoDetect(false)
                .withLibraries(*resources.getStringArray(R.array.licenses_array))
                .withLibsRecyclerViewListener(
                    SettingsLicenseListStyler()
                )
                .start(activity)
        }
    }
}
