/*
 * Builds the navigation request that carries one shift's performance figures from the performance
 * screen to the worker report screen. The companion's create passes seven values into a private
 * NavDirections. That object's actionId names the navigation action, and its arguments getter
 * packs the values into a Bundle under fixed keys. The receiving screen reads the values back by
 * those same keys and treats a negative goal as no goal set.
 */
package de.valtalor.connect.app.main.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import de.valtalor.connect.R

class PerformanceReportNavigation {

    /**
     * If a goal is not given it defaults to -1, which the report screen reads as no goal set.
     */
    private class ShiftPerformanceAction(
        val shiftDurationInSec: Long = 0L,
        val averageScanSpeed: Float = 0f,
        val averageScanSpeedGoal: Float = -1f,
        val totalScans: Int = 0,
        val totalScansGoal: Int = -1,
        val totalSteps: Int = 0,
        val totalStepsGoal: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_performanceFragment_to_worker_performance_report_fragment

        /**
         * A new Bundle is built on every read, and each key must match the argument name the
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putLong("shiftDurationInSec", shiftDurationInSec)
                    putFloat("averageScanSpeed", averageScanSpeed)
                    putFloat("averageScanSpeedGoal", averageScanSpeedGoal)
                    putInt("totalScans", totalScans)
                    putInt("totalScansGoal", totalScansGoal)
                    putInt("totalSteps", totalSteps)
                    putInt("totalStepsGoal", totalStepsGoal)

                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShiftPerformanceAction) return false

            if (shiftDurationInSec != other.shiftDurationInSec) return false
            // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with Float.hashCode.
            if (averageScanSpeed.compareTo(other.averageScanSpeed) != 0) return false
            if (averageScanSpeedGoal.compareTo(other.averageScanSpeedGoal) != 0) return false
            if (totalScans != other.totalScans) return false
            if (totalScansGoal != other.totalScansGoal) return false
            if (totalSteps != other.totalSteps) return false
            if (totalStepsGoal != other.totalStepsGoal) return false

            return true
        }

        /**
         * Combines every field used by equals with the multiplier 31, so equal actions always hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = shiftDurationInSec.hashCode()
            result = 31 * result + averageScanSpeed.hashCode()
            result = 31 * result + averageScanSpeedGoal.hashCode()
            result = 31 * result + totalScans
            result = 31 * result + totalScansGoal
            result = 31 * result + totalSteps
            result = 31 * result + totalStepsGoal
            return result
        }

        override fun toString(): String {
            return "ActionPerformanceFragmentToWorkerPerformanceReportFragment(shiftDurationInSec=$shiftDurationInSec, averageScanSpeed=$averageScanSpeed, averageScanSpeedGoal=$averageScanSpeedGoal, totalScans=$totalScans, totalScansGoal=$totalScansGoal, totalSteps=$totalSteps, totalStepsGoal=$totalStepsGoal)"
        }
    }


    companion object {
        /**
         * Callers must pass all seven values here, so the constructor defaults never apply on this
         * path.
         */
        fun create(
            shiftDurationInSec: Long,
            averageScanSpeed: Float,
            averageScanSpeedGoal: Float,
            totalScans: Int,
            totalScansGoal: Int,
            totalSteps: Int,
            totalStepsGoal:Int): NavDirections {
            return ShiftPerformanceAction(
                shiftDurationInSec,
                averageScanSpeed,
                averageScanSpeedGoal,
                totalScans,
                totalScansGoal,
                totalSteps,
                totalStepsGoal
            )
        }
    }
}
