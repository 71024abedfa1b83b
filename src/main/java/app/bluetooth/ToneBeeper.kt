package app.bluetooth

import android.media.AudioManager
import android.media.ToneGenerator
import scanner.Beeper

/**
 * Beeps through the phone's notification audio stream. Creating the ToneGenerator throws a
 * RuntimeException when the audio system cannot provide one; the caller falls back to NopBeeper.
 */
class ToneBeeper : Beeper {
    private val toneGenerator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)

    override fun beep() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS)
    }

    companion object {
        private const val BEEP_DURATION_MS = 150
    }
}
