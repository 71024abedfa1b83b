package app.dialog

import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * A plain confirmation: title, message and two buttons. Both buttons report to [confirmClickListener], with true
 * for the positive one.
 */
class ConfirmDialogConfig(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val positiveButtonTextRes: Int,
    @StringRes val negativeButtonTextRes: Int,
    val confirmClickListener: (DialogInterface, Boolean) -> Unit
) : ConfirmDialog.Config {
    override val titleResId: Int get() = titleRes
    override val messageResId: Int get() = messageRes
    override val positiveButtonText: Int get() = positiveButtonTextRes
    override val negativeButtonText: Int get() = negativeButtonTextRes
    override val positiveClickListener: (DialogInterface) -> Unit = { confirmClickListener(it, true) }
    override val negativeClickListener: (DialogInterface) -> Unit = { confirmClickListener(it, false) }
}
