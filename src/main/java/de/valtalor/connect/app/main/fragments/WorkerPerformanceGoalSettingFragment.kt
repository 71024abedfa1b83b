/*
 * Lets the user edit three positive goals (total scans, steps, average scan speed) and two
 * switches, all backed by view models shared across the activity. The goalsViewModel observers for
 * serviceRunning and goals fill the switches and fields, then call updateGoalVisibility. Clicks on
 * a switch or its row only send the new state to the view model, and the observers then redraw the
 * UI. Every text change reparses all three fields, shows a hint under each invalid one and enables
 * the save button only when all are valid. Saving, cancelling, pressing back or losing the device
 * connection all pop back to workerPerformanceFragment.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FormScrollBinding
import de.valtalor.connect.R
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import logging.Logger
import navigation.NavigationHelper
import app.pairing2.PairingViewModel3 as PairingViewModel
import app.pairing2.PerformanceViewModel

class WorkerPerformanceGoalSettingFragment: Fragment() {

    private var _binding: FormScrollBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the activity, so this screen sees the same instances as the
     * other fragments in that activity.
     */
    private val goalsViewModel by activityViewModels<PerformanceViewModel>()
    private val serviceViewModel by activityViewModels<PairingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback disables itself once it has navigated back
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Registering with this fragment as lifecycle owner removes the callback when the
            // fragment is destroyed.
            navigateBack()
            isEnabled = false
        }.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goalsViewModel.serviceRunning.observe(viewLifecycleOwner) {
            // A null value counts as unchecked.
            binding.advancedSwitch.isChecked = it == true
            updateGoalVisibility()
        }

        goalsViewModel.goals.observe(viewLifecycleOwner) {
            // Null goals mean goals are inactive; the fields then keep whatever text they already
            // had.
            binding.enableSwitch.isChecked = it != null
            if (it != null) {
                // LiveData delivers values only once the view is started, which is after the
                // watchers below are registered, so these setText calls also refresh the hints and
                // the save button.
                binding.stepGoalEditText.setText(it.steps.toString())
                binding.scanGoalEditText.setText(it.totalScans.toString())
                binding.avgScanSpeedGoalEditText.setText(it.avgScanSpeed.toString())
            }
            updateGoalVisibility()
        }

        // Leaving on disconnect keeps the user from editing goals for a device that is gone.
        serviceViewModel.deviceConnected.observe(viewLifecycleOwner) { serviceEnabled ->
            if (!serviceEnabled) {
                navigateBack()
            }
        }
        binding.secondaryButton.setOnClickListener(::onSaveClick)
        // Each watcher reruns all three parsers, so the button state always reflects every field,
        // not just the one that changed.
        binding.stepGoalEditText.addTextChangedListener(afterTextChanged = {
            updateSaveButtonState()
        })
        binding.avgScanSpeedGoalEditText.addTextChangedListener(afterTextChanged = {
            updateSaveButtonState()
        })
        binding.scanGoalEditText.addTextChangedListener(afterTextChanged = {
            updateSaveButtonState()
        })
        binding.actionButton.setOnClickListener(::onCancelClick)
        // A switch toggles itself before its click listener runs, so isChecked already holds the
        // new value here.
        binding.advancedSwitch.setOnClickListener(::onEnabledSwitchClick)
        binding.enableSwitch.setOnClickListener(::onAutoSwitchClick)
        binding.unitText.setOnClickListener(::onEnabledRowClick)
        binding.statusText.setOnClickListener(::onAutoRowClick)
    }

    private fun onCancelClick(view: View) { navigateBack() }
    private fun onEnabledSwitchClick(view: View) {
        goalsViewModel.setShiftState(binding.advancedSwitch.isChecked)
    }
    private fun onAutoSwitchClick(view: View) {
        goalsViewModel.setGoalsActive(binding.enableSwitch.isChecked)
    }
    private fun onEnabledRowClick(view: View) {
        // The row does not toggle the switch itself, so it sends the opposite of the current
        // state, and the observer then updates the switch.
        goalsViewModel.setShiftState(!binding.advancedSwitch.isChecked)
    }
    private fun onAutoRowClick(view: View) {
        goalsViewModel.setGoalsActive(!binding.enableSwitch.isChecked)
    }
    private fun onSaveClick(view: View) {
        buildGoals()?.let {
            goalsViewModel.updateGoals(it)
            // Leaves the screen only when all three goals parse; otherwise it stays open with the
            // hints showing.
            navigateBack()
        }
    }

    private fun updateGoalVisibility() {
        val shiftEnabled = binding.advancedSwitch.isChecked
        // The details group shows only when both switches are on. For example, advanced on and
        // enable off shows advancedGroup but hides detailsGroup.
        if(shiftEnabled) {
            binding.advancedGroup.visibility = View.VISIBLE
            val goalsEnabled = binding.enableSwitch.isChecked
            binding.detailsGroup.visibility = if (goalsEnabled) View.VISIBLE else View.GONE
        } else {
            binding.advancedGroup.visibility = View.GONE
            binding.detailsGroup.visibility = View.GONE
        }
    }
    private fun updateSaveButtonState() {
        val totalScans = parseTotalScansGoal()
        val stepsGoal = parseStepGoal()
        val avgScanSpeedGoal = parseAvgScanSpeedGoal()
        // All three parsers run before this check, so every field's hint updates even when an
        // earlier field is invalid.
        binding.secondaryButton.isEnabled = stepsGoal != null && avgScanSpeedGoal != null && totalScans != null
    }

    private fun parseTotalScansGoal(): Int? {
        val totalScansText = binding.scanGoalEditText.text.toString()
        // Empty text, letters, decimals such as "1.5" and values beyond Int range give null. "0"
        // or "-3" parse but are rejected by the next case.
        val totalScansValue = totalScansText.toIntOrNull()
        return when {
            totalScansValue == null -> {
                binding.hintText.setText(R.string.worker_performance_goal_invalid_total_scans)
                binding.hintText.visibility = View.VISIBLE
                null
            }
            totalScansValue <= 0 -> {
                binding.hintText.setText(R.string.worker_performance_goal_invalid_total_scans)
                binding.hintText.visibility = View.VISIBLE
                null
            }
            else -> {
                binding.hintText.text = ""
                // INVISIBLE keeps the hint's layout space, so the form does not shift when the
                // hint toggles.
                binding.hintText.visibility = View.INVISIBLE
                totalScansValue
            }
        }
    }

    private fun parseStepGoal(): Int? {
        val stepGoalText = binding.stepGoalEditText.text.toString()
        val stepGoalValue = stepGoalText.toIntOrNull()
        return when {
            stepGoalValue == null -> {
                binding.footerText.setText(R.string.worker_performance_goal_invalid_steps)
                binding.footerText.visibility = View.VISIBLE
                null
            }
            stepGoalValue <= 0 -> {
                binding.footerText.setText(R.string.worker_performance_goal_invalid_steps)
                binding.footerText.visibility = View.VISIBLE
                null
            }
            else -> {
                binding.footerText.text = ""
                binding.footerText.visibility = View.INVISIBLE
                stepGoalValue
            }
        }
    }

    private fun parseAvgScanSpeedGoal(): Float? {
        val avgScanSpeedGoalText = binding.avgScanSpeedGoalEditText.text.toString()
        // Unlike the integer fields, decimals such as "2.5" are accepted here.
        val avgScanSpeedGoalValue = avgScanSpeedGoalText.toFloatOrNull()
        return when {
            avgScanSpeedGoalValue == null -> {
                binding.subtitleText.setText(R.string.worker_performance_goal_invalid_scan_speed)
                binding.subtitleText.visibility = View.VISIBLE
                null
            }
            avgScanSpeedGoalValue <= 0 -> {
                binding.subtitleText.setText(R.string.worker_performance_goal_invalid_scan_speed)
                binding.subtitleText.visibility = View.VISIBLE
                null
            }
            else -> {
                binding.subtitleText.text = ""
                binding.subtitleText.visibility = View.INVISIBLE
                avgScanSpeedGoalValue
            }
        }
    }

    /**
     * Fields are parsed in the order steps, total scans, speed, and parsing stops at the first
     * failure, so later hints are not refreshed. The constructor takes totalScans, then steps,
     * then speed.
     */
    private fun buildGoals(): WorkerPerformanceGoals? {
        val stepsGoal = parseStepGoal()
        if (stepsGoal != null) {
            val totalScans = parseTotalScansGoal()
            if (totalScans != null) {
                val avgScanSpeedGoal = parseAvgScanSpeedGoal()
                if (avgScanSpeedGoal != null) {
                    return WorkerPerformanceGoals(
                        totalScans,
                        stepsGoal,
                        avgScanSpeedGoal
                    )
                } else Logger.log("Average scan time goal not extractable!")
            } else Logger.log("Total scans goal not extractable!")
        } else Logger.log("Steps goal not extractable!")
        return null
    }

    private fun navigateBack() {
        // Passing inclusive false keeps workerPerformanceFragment on the stack and removes
        // everything above it.
        NavigationHelper.findNavController(this).popBackStack(R.id.workerPerformanceFragment, false)
    }
}
