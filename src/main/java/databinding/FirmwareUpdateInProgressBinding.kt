package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import app.ui.binding.InfoScrollBinding

/**
 * The firmware update progress screen: the info_scroll layout ([InfoScrollBinding]) under the names
 * FirmwareUpdateInProgressFragment uses; its primary button is the "continue" (pair again) button.
 */
class FirmwareUpdateInProgressBinding private constructor(private val views: InfoScrollBinding) : ViewBinding {

    val progressBar get() = views.progressBar
    val thirdLabel get() = views.thirdLabel
    val secondLabel get() = views.secondLabel
    val subtitleText get() = views.subtitleText
    val infoBox get() = views.infoBox
    val footerText get() = views.footerText
    val footerDetail get() = views.footerDetail
    val continueButton: Button get() = views.actionButton

    override fun getRoot(): View = views.root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FirmwareUpdateInProgressBinding(InfoScrollBinding.inflate(inflater, parent, attachToParent))
    }
}
