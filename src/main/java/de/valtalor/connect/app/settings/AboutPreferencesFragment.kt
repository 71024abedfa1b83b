/*
 * Builds an About screen from the about preference XML, fills in the app's version and attaches a
 * launch intent to the open-source licenses entry. The version is read from the host activity's
 * package info, and the licenses intent opens the aboutlibraries list, which shows only the
 * libraries named in a string-array resource. LicenseListStyler is passed into that list so each
 * row's version text can wrap, and onCreateRecyclerView puts vertical dividers between the
 * preference rows.
 */
package de.valtalor.connect.app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.ui.item.HeaderItem
import de.valtalor.connect.R

class AboutPreferencesFragment : PreferenceFragmentCompat() {
    /**
     * Plugged into the licenses list so long artifact version texts can run to 500 lines instead
     * of being cut off; header rows are left unchanged.
     */
    class LicenseListStyler : LibsConfiguration.LibsRecyclerViewListener {
        override fun onBindViewHolder(headerViewHolder: HeaderItem.ViewHolder) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
            val textView = holder.itemView.findViewById<TextView>(R.id.artifact_version)
            textView?.maxLines = 500
        }
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        this.setPreferencesFromResource(R.xml.about, s)
        this.setHasOptionsMenu(true)
        // Any exception in the steps below is caught and ignored, so a failure leaves the later
        // preferences without a summary or intent.
        try {
            val hostActivity = activity
            // With no host activity packageInfo stays null, and the string concatenation below
            // then gives the summary "null-null".
            val packageInfo = if (hostActivity != null) {
                hostActivity.packageManager.getPackageInfo(
                    hostActivity.packageName,
                    0
                )
            } else {
                null
            }
            val versionPreference = findPreference<Preference>("pref_version")
            // The summary joins versionName and versionCode with a dash, for example "1.2" and 7
            // give "1.2-7".
            versionPreference?.setSummary(packageInfo?.versionName + '-' + packageInfo?.versionCode)
            val licensesPreference = findPreference<Preference>("pref_open_source_licenses")
            licensesPreference?.intent = this.createLicensesIntent()
        } catch (e: Throwable) {
        }
    }

    /**
     * Auto-detection is off, so the list holds only the entries from licenses_array.
     * requireContext throws if the fragment is not attached.
     */
    private fun createLicensesIntent(): Intent? {
        return LibsBuilder()
            .withLicenseShown(true)
            .withAboutIconShown(false)
            .withAboutVersionShown(false)
            .withActivityTitle(this.getString(R.string.open_source_licenses))
            .withAutoDetect(false)
            .withLibraries(
                *this.resources.getStringArray(R.array.licenses_array)
            )
            .withLibsRecyclerViewListener(
                LicenseListStyler()
            )
            .intent(this.requireContext())
    }

    /**
     * Adds a vertical divider between rows of the recycler view that the superclass builds.
     */
    override fun onCreateRecyclerView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        bundle: Bundle?
    ): RecyclerView {
        val superRecycler = super.onCreateRecyclerView(layoutInflater, viewGroup, bundle)
        superRecycler.addItemDecoration(
            DividerItemDecoration(
                superRecycler.context,
                DividerItemDecoration.VERTICAL
            )
        )
        return superRecycler
    }
}
