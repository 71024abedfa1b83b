/*
 * Carries a worker's shift figures (shift length, average scan speed, total scans and steps) as
 * navigation arguments, with a goal beside each figure except shift length. fromBundle rebuilds
 * the class key by key and falls back to the constructor defaults for any absent key, so goals
 * come back as -1 and measured values as 0.
 */
package app.cloud2

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkerPerformanceReportFragmentArgs(
  val shiftDurationInSec: Long = 0,
  val averageScanSpeed: Float = 0F,
  val averageScanSpeedGoal: Float = -1F,
  val totalScans: Int = 0,
  val totalScansGoal: Int = -1,
  val totalSteps: Int = 0,
  val totalStepsGoal: Int = -1
) : NavArgs {
  companion object {
    @JvmStatic fun fromBundle(bundle: Bundle): WorkerPerformanceReportFragmentArgs {
      // The class loader is set before any read so the Bundle unparcels with this class's loader.
      bundle.classLoader = WorkerPerformanceReportFragmentArgs::class.java.classLoader
      return WorkerPerformanceReportFragmentArgs(
        if (bundle.containsKey("shiftDurationInSec")) bundle.getLong("shiftDurationInSec") else 0L,
        if (bundle.containsKey("averageScanSpeed")) bundle.getFloat("averageScanSpeed") else 0.0F,
        if (bundle.containsKey("averageScanSpeedGoal")) bundle.getFloat("averageScanSpeedGoal") else
          -1.0F, if (bundle.containsKey("totalScans")) bundle.getInt("totalScans") else 0, if (bundle.
            containsKey("totalScansGoal")) bundle.getInt("totalScansGoal") else -1, if(bundle.containsKey("totalSteps")) bundle.getInt("totalSteps") else 0, if (bundle.containsKey("totalStepsGoal")) bundle.getInt("totalStepsGoal") else -1)
    }
  }
}
