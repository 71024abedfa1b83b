package de.valtalor.connect.app.main

import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import de.valtalor.connect.R
import de.valtalor.connect.app.lostandfound.LostAndFoundFragment
import de.valtalor.connect.app.main.dialogfragments.StartPerformanceTrackingDialog
import de.valtalor.connect.app.main.dialogfragments.StopPerformanceTrackingDialog
import de.valtalor.connect.app.main.fragments.CloudDetailsFragment
import de.valtalor.connect.app.main.fragments.CloudFailedRegistrationFragment
import de.valtalor.connect.app.main.fragments.CloudRegistrationFragment
import de.valtalor.connect.app.main.fragments.ProximityFragment
import de.valtalor.connect.app.main.fragments.ProximityInfoFragment
import de.valtalor.connect.app.main.fragments.ProximityWorkerFragment
import de.valtalor.connect.app.main.fragments.WorkerPerformanceFragment
import de.valtalor.connect.app.main.fragments.WorkerPerformanceGoalSettingFragment
import de.valtalor.connect.app.main.fragments.WorkerPerformanceReportFragment
import de.valtalor.connect.app.photo.PhotoReportStatusFragment
import de.valtalor.connect.app.photo.PhotoReportTeaserFragment
import de.valtalor.connect.app.photo.PhotoSettingsFragment
import de.valtalor.connect.app.photo.PhotoTeaserFragment

/**
 * The main graph's cloud, worker performance, proximity, lost-and-found and photo screens, with the actions their fragments navigate by.
 * The actions are global: each fragment names them without a source destination.
 */
fun NavGraphBuilder.moreScreens(packageName: String) {
    // Cloud: registration by QR code; once registered the details screen shows the connection.
    fragment<CloudRegistrationFragment>(R.id.cloudRegistrationFragment)
    fragment<CloudFailedRegistrationFragment>(R.id.cloudFailedRegistrationFragment)
    fragment<CloudDetailsFragment>(R.id.onboardingCompletedFragment)
    action(R.id.action_go_to_cloud) { destinationId = R.id.cloudRegistrationFragment }
    action(R.id.action_showDialogCloudSettingsFragment) { destinationId = R.id.cloudRegistrationFragment }
    action(R.id.action_cloudRegistrationFragment_to_cloudFailedRegistrationFragment) {
        destinationId = R.id.cloudFailedRegistrationFragment
    }
    action(R.id.action_cloudFailedRegistrationFragment_to_onboardingCompletedFragment) {
        destinationId = R.id.onboardingCompletedFragment
        navOptions { popUpTo(R.id.cloudRegistrationFragment) { inclusive = true } }
    }

    // Worker performance: shift, goals, start and stop dialogs, report.
    fragment<WorkerPerformanceFragment>(R.id.workerPerformanceFragment)
    dialog<StartPerformanceTrackingDialog>(R.id.startPerformanceTrackingDialog)
    dialog<StopPerformanceTrackingDialog>(R.id.stopPerformanceTrackingDialog)
    fragment<WorkerPerformanceReportFragment>(R.id.workerPerformanceReportFragment)
    fragment<WorkerPerformanceGoalSettingFragment>(R.id.performanceSettingsFragment)
    action(R.id.action_workerPerformanceFragment_to_performanceSettingsFragment) {
        destinationId = R.id.performanceSettingsFragment
    }
    action(R.id.action_workerPerformance_Fragment_to_startShiftFragment) {
        destinationId = R.id.startPerformanceTrackingDialog
    }
    action(R.id.action_workerPerformance_Fragment_to_shiftStopConfirmationFragment) {
        destinationId = R.id.stopPerformanceTrackingDialog
    }
    action(R.id.action_performanceFragment_to_worker_performance_report_fragment) {
        destinationId = R.id.workerPerformanceReportFragment
    }

    // Lost and found: inactive scanners found by their beacons.
    fragment<LostAndFoundFragment>(R.id.lostAndFoundFragment)

    // Photo report: the status page while reports are allowed, the teaser while they are not; the photo
    // settings page and its teaser likewise.
    fragment<PhotoReportStatusFragment>(R.id.photoReportFragment)
    fragment<PhotoReportTeaserFragment>(R.id.photoStatusFragment)
    fragment<PhotoSettingsFragment>(R.id.photoPreviewFragment)
    fragment<PhotoTeaserFragment>(R.id.changePowerModeFragment)

    // Proximity alert: settings (supervisor), worker view, info; notifications are turned on in the app's
    // system settings.
    fragment<ProximityFragment>(R.id.proximityFragment)
    fragment<ProximityWorkerFragment>(R.id.proximityWorkerFragment)
    fragment<ProximityInfoFragment>(R.id.proximityInfoFragment)
    activity(R.id.notificationFragment) {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.parse("package:$packageName")
    }
    action(R.id.action_proximityFragment_to_notificationFragment) { destinationId = R.id.notificationFragment }
    action(R.id.action_global_proximity_supervisor) { destinationId = R.id.proximityFragment }
    action(R.id.action_proximityInfo_to_proximityCalibration) { destinationId = R.id.proximityFragment }
}
