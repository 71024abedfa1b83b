/*
 * Builds the simple pairing-state screens in code, with no layout file. The base fragment lays out
 * a vertical column with an optional spinner above a message, and subclasses choose the text and
 * may append buttons through addActions. The view model is scoped to the activity, so the buttons
 * act on the same instance the activity and its other fragments get.
 */
package de.valtalor.coreui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.pairing2.PairingViewModel2
import de.valtalor.coreui.R

/**
 * The three states of the pairing graph that have no screen class of their own (m_connecting, m_connected,
 * m_connection_error): a message, and on the error screen the retry and cancel actions of [PairingViewModel2].
 */
abstract class PairingStateFragment(private val messageRes: Int, private val busy: Boolean) : Fragment() {

    /**
     * Resolved lazily from the activity's view model store, so it must not be read before the
     * fragment is attached to an activity.
     */
    protected val pairingViewModel: PairingViewModel2 by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Of the screens here, only the connecting one passes busy = true, so only it shows
            // the indeterminate spinner.
            if (busy) addView(ProgressBar(context).apply { isIndeterminate = true })
            addView(TextView(context).apply {
                id = R.id.message
                setText(messageRes)
            })
            // Called last, so any action buttons appear below the message.
            addActions(this)
        }
    }

    /**
     * Does nothing by default; override it to append views after the message.
     */
    protected open fun addActions(layout: LinearLayout) {}
}

class ConnectingFragment : PairingStateFragment(R.string.pairing_state_connecting, busy = true)

class ConnectedFragment : PairingStateFragment(R.string.pairing_state_connected, busy = false)

class ConnectionErrorFragment : PairingStateFragment(R.string.pairing_state_connection_error, busy = false) {

    /**
     * Retry and cancel only forward to the view model; this fragment does not navigate itself.
     */
    override fun addActions(layout: LinearLayout) {
        layout.addView(Button(layout.context).apply {
            id = R.id.positive
            setText(R.string.pairing_state_retry)
            setOnClickListener { pairingViewModel.onRetryPressed() }
        })
        layout.addView(Button(layout.context).apply {
            id = R.id.secondary_button
            setText(R.string.cancel)
            setOnClickListener { pairingViewModel.onCancelPressed() }
        })
    }
}
