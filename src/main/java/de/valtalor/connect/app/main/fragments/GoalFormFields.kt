package de.valtalor.connect.app.main.fragments

import android.widget.EditText
import app.ui.binding.FormScrollBinding

// The goal setting screen's names for the form's three inputs: average scan speed first, then total scans, steps
// last, each above the text that shows its hint (subtitleText, hintText, footerText).
internal val FormScrollBinding.avgScanSpeedGoalEditText: EditText get() = inputField
internal val FormScrollBinding.scanGoalEditText: EditText get() = secondInputField
internal val FormScrollBinding.stepGoalEditText: EditText get() = footerInput
