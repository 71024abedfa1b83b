package de.valtalor.coreui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ConstraintScreenBinding
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.display.Orientation
import disposal.DisposableBag
import disposal.addTo
import javax.inject.Inject
import logging.Logger
import orientation.OrientationResolver
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 *  [OrientationSettingsFragment] displays the screen for the [Orientation].
 *  It listens to the setting of the orientation. Setting of [Orientation]
 *  is handled by the [OrientationResolver] class.
 *
 */
class OrientationSettingsFragment : Fragment() {

    /**
     * Tasks/Jobs which have been subscribed to during the registration.
     */
    private val job = DisposableBag.create()

    private var _binding: ConstraintScreenBinding? = null

    /**
     * Component for setting the orientation.
     */
    @Inject
    lateinit var presenter: OrientationResolver

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Called when the Fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Disposes every resolve subscription added by setDisplayOrientation. This runs when the
        // fragment is destroyed, not when its view is, so a request can outlive the view.
        job.clear()
    }

    /**
     * Called as the view has been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive. The binding
        // getter throws from here on.
        _binding = null
    }

    /**
     * Called as soon as the View has been created.
     *
     * @param view [View] used as main view for this fragment.
     * @param savedInstanceState [Bundle] with saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Radio-to-orientation mapping (first = WEST, second = NORTH, third = EAST) must match the
        // one in showOrientation.
        binding.firstRadio.setOnClickListener {
            setDisplayOrientation(Orientation.WEST)
        }
        binding.secondRadio.setOnClickListener {
            setDisplayOrientation(Orientation.NORTH)
        }
        binding.thirdRadio.setOnClickListener {
            setDisplayOrientation(Orientation.EAST)
        }
        // Tapping a whole row forwards to its radio, so both start the same orientation request.
        binding.firstLayout.setOnClickListener {
            binding.firstRadio.callOnClick()
        }
        binding.thirdLayout.setOnClickListener {
            binding.thirdRadio.callOnClick()
        }
        binding.secondLayout.setOnClickListener {
            binding.secondRadio.callOnClick()
        }
    }

    /**
     * Called as the fragment has been created.
     *
     * @param savedInstanceState [Bundle] with saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as? PgApplication)?.appComponent?.inject(this) ?: run {
            Logger.warn("Could not initialize Fragment")
            activity?.finish()
        }
    }

    /**
     * Called during the creation of the Fragment's View.
     *
     * @param inflater [LayoutInflater] used to inflate the Views.
     * @param container Optional [ViewGroup] if this is taking place within an existing ViewRoot.
     * @param savedInstanceState Saved state of the previous Fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConstraintScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Triggers the setting of the device orientation.
     *
     * @param orientation [Orientation] which should be set at the connected device.
     */
    private fun setDisplayOrientation(orientation: Orientation) {
        // Each click starts a new request. Radios change only once the resolver reports an
        // outcome, and a failure unchecks all three rather than keeping the previous choice.
        presenter
            .resolve(orientation)
            .subscribeBy(
                onError = {
                    Logger.error(it, "error setting display orientation")
                    showOrientation(null)
                },
                onComplete = {
                    Logger.debug("successfully set display orientation")
                    showOrientation(orientation)
                }
            )
            .addTo(job)
    }

    /**
     *  Changes the [Orientation] displayed on the [ConstraintScreenBinding].
     *
     * @param orientation [Orientation] which is currently displayed.
     */
    private fun showOrientation(orientation: Orientation?) {
        Logger.info("Display orientation changed to $orientation")
        // View changes are posted to the UI thread. If the fragment is no longer attached to an
        // activity, the update is silently dropped.
        activity?.runOnUiThread {
            if (_binding == null) return@runOnUiThread
            when (orientation) {
                Orientation.NORTH -> {
                    binding.run {
                        firstRadio.isChecked = false
                        secondRadio.isChecked = true
                        thirdRadio.isChecked = false
                    }
                }
                Orientation.WEST -> {
                    binding.run {
                        firstRadio.isChecked = true
                        secondRadio.isChecked = false
                        thirdRadio.isChecked = false
                    }
                }
                Orientation.EAST -> {
                    binding.run {
                        firstRadio.isChecked = false
                        secondRadio.isChecked = false
                        thirdRadio.isChecked = true
                    }
                }
                else -> {
                    binding.run {
                        firstRadio.isChecked = false
                        secondRadio.isChecked = false
                        thirdRadio.isChecked = false
                    }
                }
            }
        }
    }
}
