/*
 * Fills one profile row with the profile's name, one label per integration path it uses, a label
 * for no integration, and the activation switch. The switch shows only when the adapter allows it.
 * It is checked for the active profile and then not clickable, so an active profile cannot be
 * switched off from the row. The details arrow is hidden once at creation and never shown here.
 */
package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pairing2.*
import de.valtalor.connect.R

class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView = view

    private val activateSwitch = view.findViewById<Switch>(R.id.activateProfileSwitch)!!
    private val arrowView = view.findViewById<ImageView>(R.id.profileDetailsArrow)!!
        .apply {
            this.setVisibility(View.GONE)
        }
    private val profileNameView = view.findViewById<TextView>(R.id.configurationProfileNameTv)!!
    private val sdkPathView = view.findViewById<TextView>(R.id.integrationPathSdk)!!
    private val intentPathView = view.findViewById<TextView>(R.id.integrationPathIntent)!!
    private val keyboardPathView = view.findViewById<TextView>(R.id.integrationPathKeyboard)!!
    private val webSocketPathView = view.findViewById<TextView>(R.id.integrationPathWebSocket)!!
    private val mqttPathView = view.findViewById<TextView>(R.id.integrationPathMqtt)!!
    private val missingPathView = view.findViewById<TextView>(R.id.integrationPathMissing)!!

    /**
     * When visible is false, the checked and clickable state is left as it was. A recycled row
     * only gets them reset when it is shown again.
     */
    private fun applyState(visible: Boolean, enabled: Boolean) {
        activateSwitch.setVisibility(if (visible) View.VISIBLE else View.GONE)
        if (visible) {
            setSwitchChecked(enabled)
            activateSwitch.isClickable = !enabled
        }
    }

    /**
     * Writes only on a real change, which avoids a needless checked-change event and redraw.
     */
    private fun setSwitchChecked(checked: Boolean) {
        if (activateSwitch.isChecked != checked) {
            activateSwitch.isChecked = checked
        }
    }

    fun bind(profile: ProfileUiData, canDeleteWcs: Boolean) {
        applyState(canDeleteWcs, profile.isActive)
        profileNameView.setText(profile.name)
        sdkPathView.setVisibility(if (profile.isSdkIntegration) View.VISIBLE else View.GONE)
        intentPathView.setVisibility(if (profile.isIntentIntegration) View.VISIBLE else View.GONE)
        keyboardPathView.setVisibility(if (profile.isKeyboardIntegration) View.VISIBLE else View.GONE)
        webSocketPathView.setVisibility(if (profile.isWebSocketIntegration) View.VISIBLE else View.GONE)
        mqttPathView.setVisibility(if (profile.isMqttIntegration) View.VISIBLE else View.GONE)
        // This depends only on isNoIntegrations, not on the five path flags above.
        missingPathView.setVisibility(
            if (!profile.isNoIntegrations) View.GONE else View.VISIBLE
        )
    }

    fun getActivateSwitch(): Switch {
        return activateSwitch
    }
}
