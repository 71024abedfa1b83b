/*
 * Builds the Gson-serialized metric records; the companion factories wrap one or more durations as
 * a scalar metric named bce_duration in milliseconds, and the fields are private, so serialization
 * is their only reader.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * Metric model data class
 */
data class Metric(
    @SerializedName("metric_name")
    private val metricName: String,
    @SerializedName("metric_unit")
    private val metricUnit: String,
    @SerializedName("metric_type")
    private val metricType: String = METRIC_TYPE_SCALARS,
    @SerializedName("values")
    private val values: List<Any>
) {
    companion object {
        private const val BCE_DURATION_METRIC_NAME = "bce_duration"

        private const val METRIC_TYPE_SCALARS = "scalars"

        private const val METRIC_UNIT_MILLISECONDS = "ms"

        /**
         * Wraps the single value in a one-element list, so fromBceDuration(250) yields values
         * [250].
         */
        fun fromBceDuration(bceOnTime: Int): Metric {
            return fromBceDurations(listOf(bceOnTime))
        }

        fun fromBceDurations(bceOnTimeList: List<Int>): Metric {
            return Metric(
                BCE_DURATION_METRIC_NAME,
                METRIC_UNIT_MILLISECONDS,
                values = bceOnTimeList
            )
        }
    }
}
