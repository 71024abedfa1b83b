/*
 * Shows a worker's shift performance screen with a scans card, a steps card, start and stop shift
 * buttons and an elapsed time footer. It is driven entirely by LiveData from two activity-scoped
 * view models. Observers registered in onViewCreated feed goals, service state, the current shift,
 * remaining time, the ended shift and the connection state into helpers that write to the view
 * binding. When a shift ends, the screen navigates to a summary and then clears the ended shift in
 * the view model. The settings card posts an intention to the supervisor view model, and that
 * intention comes back through navigationTarget before any navigation happens.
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
import app.ui.binding.PerformanceScrollBinding
import de.valtalor.connect.R
import de.valtalor.connect.app.main.views.PerformanceView
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.performance.WorkerShift
import timber.log.Timber
import supervisor.SupervisorAction
import app.bluetooth.DurationFormatter
import app.pairing2.PairingViewModel3
import app.pairing2.PerformanceViewModel

class WorkerPerformanceFragment : Fragment() {

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of that activity and survives this fragment's view being recreated.
     */
    private val supervisorViewModel: PairingViewModel3 by activityViewModels()
    private val performanceViewModel: PerformanceViewModel by activityViewModels()
    private var _binding: PerformanceScrollBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Every caller is either a
     * viewLifecycleOwner observer or a click listener, so the view exists whenever it is used.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = PerformanceScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment
        // instance.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        performanceViewModel.goals.observe(viewLifecycleOwner) {
            applyGoals(it)
        }

        // A null value is ignored, so the controls keep their current state until the service
        // state is known.
        performanceViewModel.serviceRunning.observe(viewLifecycleOwner) { it ?: return@observe
            setControlsEnabled(it)
        }

        performanceViewModel.currentShift.observe(viewLifecycleOwner) {
            refreshShiftCards(it)
        }

        // A negative remaining time resets both cards as if there were no shift. The footer is
        // still updated with that value afterwards.
        performanceViewModel.timeRemaining.observe(viewLifecycleOwner) { it ?: return@observe
            if (it < 0) refreshShiftCards(null)
            updateElapsedTime(it)
        }

        performanceViewModel.endedShift.observe(viewLifecycleOwner) {
            if(it != null) {
                // The goals are read as they stand at this moment and may be null, in which case
                // the summary receives -1 placeholders.
                navigateToShiftSummary(it, performanceViewModel.goals.value)
            }
        }

        supervisorViewModel.deviceConnected.observe(viewLifecycleOwner) {
            updateSupervisorStatus(it)
        }

        supervisorViewModel.navigationTarget.observe(viewLifecycleOwner) { target ->
            navigateSupervisor(target)
        }

        binding.actionButton.setOnClickListener { onStartShiftClick(it) }
        binding.secondaryButton.setOnClickListener { onStopShiftClick(it) }
        binding.secondCard.setOnClickListener { onSettingsClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is added disabled and enabled right after. Back pops to HomeFragment while
        // keeping it on the stack, then the callback disables itself so the next back press gets
        // default handling. Passing this ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            findNavController().popBackStack(R.id.HomeFragment, false)
            isEnabled = false
        }.isEnabled = true
    }

    private fun navigateSupervisor(target: SupervisorAction) {
        // Only two actions map to navigation ids; any other action returns without navigating or
        // logging.
        val actionId = when (target) {
            SupervisorAction.SHOW_SUPERVISOR_MODE_DIALOG -> R.id.action_show_supervisor_mode_dialog
            SupervisorAction.GO_TO_WORKER_PERFORMANCE_SETTINGS ->
                R.id.action_workerPerformanceFragment_to_performanceSettingsFragment
            else -> return
        }
        // only navigate while this fragment is the current destination
        if (findNavController().currentDestination?.id == R.id.workerPerformanceFragment) {
            findNavController().navigate(actionId)
        } else {
            Timber.i("Trying to execute supervisor navigation from unexpected Fragment")
        }
    }

    private fun setControlsEnabled(enabled: Boolean) {
        // Reuses the latest current shift, so a change in service state alone redraws the visible
        // buttons.
        updateShiftVisibility(enabled, performanceViewModel.currentShift.value)
        binding.firstPerformance.isEnabled = enabled
        binding.secondPerformance.isEnabled = enabled
    }

    private fun navigateToShiftSummary(endedShift: WorkerShift, endedShiftGoals: WorkerPerformanceGoals?) {
        val endTime = endedShift.endTime
        // A missing end time gives a duration of 0 and is logged as an error. Otherwise the
        // timestamp difference is divided by 1000, so a difference of 90500 becomes 90 seconds,
        // with integer truncation.
        val shiftDurationInSeconds =
            if (endTime == null) {
                Timber.e("Ended shift doesn't have end timestamp!")
                0L
            } else {
                (endTime - endedShift.startTime) / 1000
            }

        // Each achieved value is paired with its goal. When no goals are set, -1 or -1f is passed
        // for every goal.
        val shiftSummaryAction = PerformanceReportNavigation.create(
            shiftDurationInSeconds,
            endedShift.averageScanSpeed, endedShiftGoals?.avgScanSpeed ?: -1f,
            endedShift.totalScans, endedShiftGoals?.totalScans ?: -1,
            endedShift.totalSteps, endedShiftGoals?.steps ?: -1
        )

        findNavController().navigate(shiftSummaryAction)
        // Cleared after navigating so the retained value is not delivered again, since LiveData
        // replays it to a new observer when this view is recreated.
        performanceViewModel.clearEndedShift()
    }

    private fun applyGoals(workerPerformanceGoals: WorkerPerformanceGoals?) {
        updateScansGoals(workerPerformanceGoals)
        updateStepsGoals(workerPerformanceGoals)
    }

    private fun updateScansGoals(workerPerformanceGoals: WorkerPerformanceGoals?) {
        val scansGoals = binding.firstPerformance
        // With null goals, the progress goal is set to null and the second line shows the no-value
        // text.
        scansGoals.setProgressGoal(workerPerformanceGoals?.totalScans)
        scansGoals.setSecondValue(
            workerPerformanceGoals?.let {
                getString(
                    R.string.performance_widget_goal_total_scans,
                    it.totalScans
                )
            } ?: getString(R.string.performance_no_value)
        )
    }

    private fun updateStepsGoals(workerPerformanceGoals: WorkerPerformanceGoals?) {
        val stepsGoal = binding.secondPerformance
        stepsGoal.setProgressGoal(workerPerformanceGoals?.steps)
        stepsGoal.setSecondValue(
            workerPerformanceGoals?.let {
                getString(
                    R.string.performance_widget_goal_steps,
                    it.steps
                )
            } ?: getString(R.string.performance_no_value)
        )
    }

    private fun updateScansProgress(performanceShift: WorkerShift?) {
        // Stays null unless both a goal speed and a non-zero achieved speed exist. Otherwise it is
        // true when the goal exceeds the achieved speed: a goal of 12 against an achieved 10 gives
        // true, and an achieved 0 gives null.
        var trendIsPositiveNumber: Boolean? = null
        val scansGoals = binding.firstPerformance
        performanceViewModel.goals.value?.avgScanSpeed?.let { goalSpeed ->
            performanceShift?.averageScanSpeed?.let { achievedSpeed ->
                if (achievedSpeed != 0f) {
                    trendIsPositiveNumber = (goalSpeed > achievedSpeed)
                }
            }
        }
        // With no shift, the speed text shows 0 and the progress shows 0 scans.
        val avgScanSpeed = (performanceShift?.averageScanSpeed ?: 0f)
        scansGoals.setFirstValue(
            getString(R.string.performance_widget_progress_scan_speed, avgScanSpeed),
            trendIsPositiveNumber
        )
        scansGoals.setProgressValue(performanceShift?.totalScans ?: 0)
    }

    private fun updateStepsProgress(performanceShift: WorkerShift?) {
        val stepsGoal = binding.secondPerformance
        // The steps text is built from the formatted step count, and the raw count drives the
        // progress bar.
        stepsGoal.setFirstValue(
            getString(
                R.string.performance_widget_progress_steps,
                DurationFormatter.formatSteps(performanceShift?.totalSteps ?: 0)
            )
        )
        stepsGoal.setProgressValue(performanceShift?.totalSteps ?: 0)
    }

    // cards with running progress
    private fun refreshShiftCards(performanceShift: WorkerShift?) {
        // A service state that is still null counts as not running.
        updateShiftVisibility(performanceViewModel.serviceRunning.value ?: false, performanceShift)
        updateScansProgress(performanceShift)
        updateStepsProgress(performanceShift)
    }

    private fun updateElapsedTime(elapsedTime: Long) {
        binding.footerText.text = DurationFormatter.formatDuration(elapsedTime)
    }

    // start shift button
    private fun updateShiftVisibility(
        deviceConnected: Boolean = performanceViewModel.serviceRunning.value ?: false,
        currentShift: WorkerShift? = performanceViewModel.currentShift.value
    ) {
        // There are three exclusive states. When not running, the header is shown and the start
        // button is visible but disabled. When running with a shift, the footer and stop button
        // are shown. When running without a shift, the status text is shown and the start button
        // is enabled.
        if (!deviceConnected) {
            binding.headerText.visibility = View.VISIBLE
            binding.statusText.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.isEnabled = false
            binding.secondaryButton.visibility = View.GONE
        } else if (currentShift != null) {
            binding.headerText.visibility = View.GONE
            binding.statusText.visibility = View.GONE
            binding.footerLayout.visibility = View.VISIBLE
            binding.actionButton.visibility = View.GONE
            binding.secondaryButton.visibility = View.VISIBLE
        } else {
            binding.headerText.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.isEnabled = true
            binding.secondaryButton.visibility = View.GONE
        }
    }

    /**
     * The header text is visible only in the not-running state set by updateShiftVisibility.
     */
    private fun updateSupervisorStatus(connected: Boolean) {
        val id = if (connected) {
            R.string.performance_widget_status_device_connected
        } else {
            R.string.performance_widget_status_device_disconnected
        }
        binding.headerText.text = getString(id)
    }

    private fun onStartShiftClick(v: View) {
        findNavController().navigate(R.id.action_workerPerformance_Fragment_to_startShiftFragment)
    }

    private fun onStopShiftClick(v: View) {
        findNavController().navigate(R.id.action_workerPerformance_Fragment_to_shiftStopConfirmationFragment)
    }

    private fun onSettingsClick(v: View) {
        // This does not navigate directly. The intention returns through navigationTarget to
        // navigateSupervisor, which navigates only while this fragment is the current destination.
        supervisorViewModel.postIntention(SupervisorAction.GO_TO_WORKER_PERFORMANCE_SETTINGS)
    }
}
