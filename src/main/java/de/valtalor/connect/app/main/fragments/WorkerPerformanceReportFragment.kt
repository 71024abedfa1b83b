/*
 * Shows a shift summary built only from navigation arguments: a scan widget, a step widget and the
 * formatted shift duration. The binding is set in onCreateView, used in onViewCreated and cleared
 * in onDestroyView. Both the action button and the system back press pop the back stack to
 * workerPerformanceFragment and keep that screen.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cloud2.WorkerPerformanceReportFragmentArgs
import app.ui.binding.PerformanceSummaryBinding
import de.valtalor.connect.R
import app.bluetooth.DurationFormatter
import app.pairing2.PerformanceViewModel

class WorkerPerformanceReportFragment : Fragment() {
    private val viewModel: PerformanceViewModel by activityViewModels()
    private val args: WorkerPerformanceReportFragmentArgs by navArgs()
    private var binding: PerformanceSummaryBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.firstPerformance.isEnabled = true
        getBinding.secondPerformance.isEnabled = true

        getBinding.firstPerformance.apply {
            // The flag is true when the goal exceeds the speed. For example, a goal of 12.0 with a
            // speed of 10.5 gives true, and a speed of 12.0 gives false.
            setFirstValue(
                getString(R.string.binding_worker_performance_average_scan_speed, args.averageScanSpeed),
                // No flag when no goal is set
                if (args.averageScanSpeedGoal >= 0.0f) args.averageScanSpeedGoal > args.averageScanSpeed else null
            )
            // A negative goal shows the no-value text instead of a number.
            setSecondValue(
                if (args.totalScansGoal >= 0) {
                    getString(R.string.binding_worker_performance_total_scans_goal, args.totalScansGoal)
                } else {
                    getString(R.string.worker_performance_no_value)
                }
            )
            setProgressGoal(args.totalScansGoal)
            setProgressValue(args.totalScans)
        }

        getBinding.secondPerformance.apply {
            // The step count goes through DurationFormatter.bytesToSeconds before it is put into
            // the text.
            setFirstValue(getString(R.string.binding_worker_performance_boxes_pace, DurationFormatter.bytesToSeconds(args.totalSteps)))
            setSecondValue(
                if (args.totalStepsGoal >= 0) {
                    getString(R.string.binding_worker_performance_shift_goal, args.totalStepsGoal)
                } else {
                    getString(R.string.worker_performance_no_value)
                }
            )

            setProgressGoal(args.totalStepsGoal)
            setProgressValue(args.totalSteps)
        }

        // The shift length in seconds is formatted by DurationFormatter.formatDuration for the
        // label.
        getBinding.secondLabel.text = DurationFormatter.formatDuration(args.shiftDurationInSec)

        getBinding.actionButton.setOnClickListener {
            navigateBack(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. It disables itself after popping, so a later back press goes to the next
        // handler.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack(R.id.workerPerformanceFragment, false)
            isEnabled = false
        }.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PerformanceSummaryBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /**
     * Passing false as the second argument pops the screens above workerPerformanceFragment but
     * keeps that destination.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack(R.id.workerPerformanceFragment, false)
    }

}
