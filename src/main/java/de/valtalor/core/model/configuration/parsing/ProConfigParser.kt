package de.valtalor.core.model.configuration.parsing

import com.google.protobuf.Duration
import java.util.concurrent.TimeUnit

fun Int.getDurationFromMillis(): Duration =
    Duration.newBuilder().run {
        seconds = TimeUnit.MILLISECONDS.toSeconds(this@getDurationFromMillis.toLong())
        // 2500 gives seconds 2 and nanos 500000000; negative input keeps both parts negative.
        nanos = TimeUnit.MILLISECONDS.toNanos(this@getDurationFromMillis % 1000L).toInt()
        build()
    }
