package de.valtalor.core.model.configuration.parsing

import com.google.protobuf.Duration
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

fun Int.getDurationFromMillis(): Duration =
    Duration.newBuilder().run {
        seconds = TimeUnit.MILLISECONDS.toSeconds(this@getDurationFromMillis.toLong())
        // 2500 gives seconds 2 and nanos 500000000; negative input keeps both parts negative.
        nanos = TimeUnit.MILLISECONDS.toNanos(this@getDurationFromMillis % 1000L).toInt()
        build()
    }

/**
 * Reads a ProConfig file into profiles. Decoding the protobuf file is the job of issue 7; until
 * then every file is refused with an error, so no profile is ever made up.
 */
class ProConfigParser : IProConfigParser {
    override fun parseProConfig(configurationFileRawData: ByteArray): Single<ConfigurationParsingResult> =
        Single.error(UnsupportedOperationException("ProConfig parsing is not implemented yet"))
}
