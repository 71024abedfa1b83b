/*
 * Holds three performance targets and moves them to and from a PreferenceStore under fixed keys.
 * Saving writes each field. Loading reads all three asynchronously and zips them into one value,
 * falling back to the same constants that default() uses.
 */
package de.valtalor.core.model.performance

import app.device4.PreferenceStore
import io.reactivex.rxjava3.core.Single

data class WorkerPerformanceGoals(val totalScans: Int, val steps: Int, val avgScanSpeed: Float) {

    /**
     * These keys must match the ones read in getFromKeyValueStorage, or saved goals won't load
     * back.
     */
    fun saveToKeyValueStorage(keyValueStorage: PreferenceStore) {
        keyValueStorage.putInt(PREF_TOTAL_SCANS, totalScans)
        keyValueStorage.putInt(PREF_STEPS, steps)
        keyValueStorage.putFloat(PREF_AVG_SCAN_SPEED, avgScanSpeed)
    }

    companion object {
        const val DEFAULT_TOTAL_SCANS = 650
        const val DEFAULT_STEPS = 10000
        const val DEFAULT_AVG_SCAN_SPEED = 1.5f

        private const val PREF_TOTAL_SCANS = "prefs_total_scans_goal"
        private const val PREF_STEPS = "prefs_steps_goal"
        private const val PREF_AVG_SCAN_SPEED = "prefs_avg_scan_speed_goal"


        /**
         * Single.zip emits only after all three reads succeed; any failing read fails the result.
         */
        fun getFromKeyValueStorage(keyValueStorage: PreferenceStore): Single<WorkerPerformanceGoals> =
            Single.zip(
                keyValueStorage.getInt(PREF_TOTAL_SCANS, DEFAULT_TOTAL_SCANS),
                keyValueStorage.getInt(PREF_STEPS, DEFAULT_STEPS),
                keyValueStorage.getFloat(PREF_AVG_SCAN_SPEED, DEFAULT_AVG_SCAN_SPEED))
            { scans, stepCount, avgScanSpeed ->
                WorkerPerformanceGoals(scans, stepCount, avgScanSpeed)
            }

        fun default() = WorkerPerformanceGoals(DEFAULT_TOTAL_SCANS, DEFAULT_STEPS, DEFAULT_AVG_SCAN_SPEED)
    }
}
