/*
 * Shows a list of feature entries in a RecyclerView, with one item_feature row each, filled by
 * FeatureViewHolder. setFeatures replaces the whole list and redraws every row. The list starts
 * empty, so nothing shows until setFeatures is called.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pairing2.FeatureUiData
import de.valtalor.connect.app.R

class FeatureAdapter(
    context: Context
) : RecyclerView.Adapter<FeatureViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val features = mutableListOf<FeatureUiData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeatureViewHolder {
        val item = inflater.inflate(R.layout.item_feature, parent, false)

        return FeatureViewHolder(item)
    }

    override fun onBindViewHolder(
        holder: FeatureViewHolder,
        position: Int
    ) {
        val feature = features[holder.bindingAdapterPosition]
        holder.bind(feature)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again.
     */
    fun setFeatures(features: List<FeatureUiData>) {
        this.features.clear()
        this.features.addAll(features)
        notifyDataSetChanged()
    }
}
