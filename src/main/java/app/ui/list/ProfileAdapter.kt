/*
 * Lists configuration profiles, with a switch on each row that lets the user activate an inactive
 * profile. onBindViewHolder detaches the old listener, lets ProfileViewHolder set the switch
 * state, and then attaches a new listener only for inactive profiles. Because of that order,
 * changing the checked state during binding never reaches onActivateProfile. Turning a switch on
 * passes the profile id to onActivateProfile, while turning it off is only logged.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.pairing2.ProfileUiData
import de.valtalor.connect.app.R
import timber.log.Timber

class ProfileAdapter(
    context: Context,
    private val onActivateProfile: (String) -> Unit
) : RecyclerView.Adapter<ProfileViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val profiles = mutableListOf<ProfileUiData>()

    /**
     * Only an on-toggle has an effect. The adapter does not change its own list, so the row keeps
     * its state until setProfiles brings new data.
     */
    private fun onSwitchToggled(
        profile: ProfileUiData,
        isChecked: Boolean
    ) {
        if (isChecked) {
            Timber.i("Switch for ${profile.getProfileId()} was switched on")
            onActivateProfile.invoke(profile.getProfileId())
        } else {
            Timber.i("Switch for ${profile.getProfileId()} was switched off")
        }
    }

    private fun bindSwitchListener(switch: Switch, profile: ProfileUiData) {
        // Active profiles get no listener, so their switch cannot trigger activation again.
        if (profile.isActive()) {
            switch.setOnCheckedChangeListener(null)
            return
        }
        switch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchToggled(profile, isChecked)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileViewHolder {
        val item = inflater.inflate(R.layout.item_profile, parent, false)

        return ProfileViewHolder(item)
    }

    override fun onBindViewHolder(
        holder: ProfileViewHolder,
        position: Int
    ) {
        val profile = profiles[holder.bindingAdapterPosition]
        // Clear listener before binding to prevent triggering on recycled views
        holder.getActivateSwitch().setOnCheckedChangeListener(null)

        // The switch is shown only when there are at least two profiles. With a single profile,
        // there is nothing to switch to.
        holder.bind(profile, profiles.size > 1)

        bindSwitchListener(holder.getActivateSwitch(), profile)
    }

    override fun getItemCount(): Int {
        return profiles.size
    }

    fun setProfiles(profiles: List<ProfileUiData>) {
        this.profiles.clear()
        this.profiles.addAll(profiles)
        notifyDataSetChanged()
    }
}
