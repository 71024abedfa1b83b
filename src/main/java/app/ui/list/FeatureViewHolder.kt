/*
 * Fills one feature row with a title and description taken from the feature type's string
 * resources, plus a status label whose text and style mark it active or inactive. The views are
 * looked up once when the holder is built, and construction fails at once if the layout lacks any
 * of them.
 */
package app.ui.list

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.pairing2.FeatureUiData
import de.valtalor.connect.R

class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView = view

    private val featureNameView = view.findViewById<TextView>(R.id.featureName)!!
    private val featureDetailsView = view.findViewById<TextView>(R.id.featureDetails)!!
    private val featureStatusView = view.findViewById<TextView>(R.id.featureStatus)!!

    fun bind(feature: FeatureUiData) {
        featureNameView.setText(feature.featureType.titleResId)
        featureDetailsView.setText(feature.featureType.descriptionResId)
        // The text appearance is set on both branches, so a recycled row never keeps the style of
        // the other state.
        if (feature.status) {
            featureStatusView.setText(R.string.feature_status_active)
            TextViewCompat.setTextAppearance(featureStatusView, R.style.FeatureStatusActive)
        } else {
            featureStatusView.setText(R.string.feature_status_inactive)
            TextViewCompat.setTextAppearance(featureStatusView, R.style.FeatureStatusInactive)
        }
    }
}
