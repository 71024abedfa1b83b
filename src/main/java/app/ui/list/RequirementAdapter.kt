/*
 * Shows feature labels as two-line rows and reports a tapped label through onItemClick. Rows are
 * inflated through the ConstraintTextBinding view binding. The inner holder uses the adapter's
 * context to resolve each label's title and description strings. setRequirements replaces the list
 * and refreshes every row.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pairing2.FeatureLabel
import app.ui.binding.ConstraintTextBinding

class RequirementAdapter(
    private val context: Context,
    private val onItemClick: (FeatureLabel) -> Unit
) : RecyclerView.Adapter<RequirementAdapter.RequirementViewHolder>() {

    private val requirements = mutableListOf<FeatureLabel>()

    override fun onBindViewHolder(
        holder: RequirementViewHolder,
        position: Int
    ) {
        val item = requirements[holder.bindingAdapterPosition]

        holder.bind(item)

        // The listener is set on each bind, so a recycled row reports the label it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener { onItemClick.invoke(item) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequirementAdapter.RequirementViewHolder {
        val layoutInflater = LayoutInflater.from(parent.getContext())
        val binding = ConstraintTextBinding.inflate(layoutInflater, parent, false)

        return RequirementViewHolder(binding)
    }

    fun setRequirements(requirements: List<FeatureLabel>) {
        this.requirements.clear()
        this.requirements += requirements
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return requirements.size
    }

    inner class RequirementViewHolder(
        itemBinding: ConstraintTextBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        fun bind(requirement: FeatureLabel) {
            // The title goes into the secondary text and the description into the primary one.
            binding.secondaryText.setText(context.getString(requirement.titleRes))
            binding.primaryText.setText(context.getString(requirement.descriptionRes))
        }

    }
}
