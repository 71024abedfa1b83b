package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog with a positive and an optional negative button, described by a [Builder]: either a title
 * and message, or a custom content layout that [Builder.customizeView] fills in.
 */
open class ConfirmDialog(context: Context, private val builder: Builder) : AlertDialog(context) {

    /**
     * What the dialog shows and what its buttons do. Resource values are string/layout resource ids.
     */
    interface Builder {
        val titleResId: Int? get() = null
        val messageResId: Int? get() = null
        val layoutResId: Int? get() = null
        val positiveButtonText: Int
        val negativeButtonText: Int?
        val positiveClickListener: (DialogInterface) -> Unit
        val negativeClickListener: (DialogInterface) -> Unit

        /** Called with the inflated [layoutResId] view before the dialog is shown. */
        fun customizeView(view: View) {}
    }

    /** A dialog configuration. */
    interface Config : Builder

    /** The inflated custom content, or null when the dialog has none. */
    val contentView: View?

    init {
        builder.titleResId?.let { setTitle(it) }
        builder.messageResId?.let { setMessage(context.getString(it)) }
        contentView = builder.layoutResId?.let { LayoutInflater.from(context).inflate(it, null, false) }
        contentView?.let {
            builder.customizeView(it)
            setView(it)
        }
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(builder.positiveButtonText)) { dialog, _ ->
            builder.positiveClickListener(dialog)
        }
        builder.negativeButtonText?.let { text ->
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(text)) { dialog, _ ->
                builder.negativeClickListener(dialog)
            }
        }
    }
}
