/*
 * Builds device requests for scan feedback and for predefined light, sound and vibration
 * sequences, and sends them over sessionLayer. Each sequence is built from pairs of on and off
 * steps made by three helpers, one each for the LED, the buzzer and the vibration motor. The steps
 * are sorted by start time and closed by a stop step. applyConfig, setFlag and setValue each build
 * one Request, send it in a WearableApiWriteRequest and turn the response status into completion
 * or an error. When sessionLayer is null, they fail with InternalErrorException.
 */
package app.feature

import app.beep.Command as BuzzerCommand
import app.beep.Command.BeepAction as TurnOnBuzzer
import app.beep.LightStep as LedCommand
import app.beep.LightStep.TurnOn as TurnOnLed
import app.beep.LightSequence
import app.beep.Pattern2 as Pattern
import app.beep.Step
import app.beep.VibrationAction as VibrationCommand
import app.beep.VibrationAction.MotorDirection
import app.beep.VibrationAction.TurnOnAction as TurnOnVibration
import app.device.message.Request
import app.device2.DeviceException
import de.valtalor.core.model.PgCommand
import device.events.ConfigControl
import factory.TelemetryBase
import haptic.SequenceTrigger as ChangeDefaultFeedbackSequenceMode
import haptic.SequenceMode
import haptic.Trigger
import logging.Logger
import session.Feedback
import session.FeedbackType2 as FeedbackType
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper
import io.reactivex.rxjava3.core.Completable

class FeedbackCommandHandler: TelemetryBase(), ConfigControl {
    private data class Color(
        val red: Int,
        val green: Int,
        val blue: Int
    )


    /**
     * Returns two buzzer steps on target bitmap 1: on at startTimeMs with the given frequency and
     * volume, and off at startTimeMs + offsetMs. For example, (3000, 100, 70, 300) sounds from 300
     * to 370 ms.
     */
    private fun buildBlinkSteps(
        frequencyHz: Int,
        volumePercent: Int,
        offsetMs: Int,
        startTimeMs: Int
    ): List<Step> {
        val onStep = Step.newBuilder()
            .setStartTimeMs(startTimeMs)
            .setBuzzer(
                BuzzerCommand.newBuilder()
                    .setTurnOn(
                        TurnOnBuzzer.newBuilder()
                            .setFrequencyHz(frequencyHz)
                            .setVolumePercent(volumePercent)
                            .build()
                    )
                    .setTargetBitmap(1)
                    .build()
            )
            .build()

        val offStep = Step.newBuilder()
            .setStartTimeMs(startTimeMs + offsetMs)
            .setBuzzer(
                BuzzerCommand.newBuilder()
                    .setTurnOff(BuzzerCommand.getDefaultInstance().turnOff)
                    .setTargetBitmap(1)
                    .build()
            ).build()

        /**
         * The on step comes first, but callers still sort the combined list, because steps from
         * different helpers interleave in time.
         */
        return listOf(onStep, offStep)
    }

    /**
     * Returns an LED on step at full intensity in the given color and an off step durationMs
     * later, both on targetBitmap. For example, a duration of 150 starting at 250 lights the LED
     * from 250 to 400 ms.
     */
    private fun buildColorSteps(
        color: Color,
        durationMs: Int,
        startTimeMs: Int,
        targetBitmap: Int
    ): List<Step> {
        val onStep = Step.newBuilder()
            .setStartTimeMs(startTimeMs)
            .setLed(
                LedCommand.newBuilder()
                    .setTurnOn(
                        TurnOnLed.newBuilder()
                            .setIntensityPercent(100)
                            .build()
                    )
                    .setColor(
                        LedCommand.Color.newBuilder()
                            .setRedRgb(color.red)
                            .setGreenRgb(color.green)
                            .setBlueRgb(color.blue)
                            .build()
                    )
                    .setTargetBitmap(targetBitmap)
                    .build()
            ).build()

        val offStep = Step.newBuilder()
            .setStartTimeMs(startTimeMs + durationMs)
            .setLed(
                LedCommand.newBuilder()
                    .setTurnOff(LedCommand.getDefaultInstance().turnOff)
                    .setTargetBitmap(targetBitmap)
                    .build()
            ).build()

        return listOf(onStep, offStep)
    }

    /**
     * Returns a vibration on step with the given direction and strength, and an off step
     * durationMs later, both on target bitmap 1.
     */
    private fun buildRotatingSteps(
        strengthPercent: Int,
        motorDirection: MotorDirection,
        durationMs: Int,
        startTimeMs: Int
    ): List<Step> {
        val onStep = Step.newBuilder()
            .setStartTimeMs(startTimeMs)
            .setVibration(
                VibrationCommand.newBuilder()
                    .setTurnOn(
                        TurnOnVibration.newBuilder()
                            .setMotorDir(motorDirection)
                            .setStrengthPercent(strengthPercent)
                            .build()
                    )
                    .setTargetBitmap(1)
                    .build()
            )
            .build()

        val offStep = Step.newBuilder()
            .setStartTimeMs(startTimeMs + durationMs)
            .setVibration(
                VibrationCommand.newBuilder()
                    .setTargetBitmap(1)
                    .setTurnOff(VibrationCommand.getDefaultInstance().turnOff)
                    .build()
            )
            .build()

        return listOf(onStep, offStep)
    }

    /**
     * Shared timeline for the orange, purple and blue sequences. The LED lights at 0, 250, 450 and
     * 650 ms for 150 ms each. The buzzer and clockwise vibration run together for 70 ms at 0 ms
     * and again at 300 ms.
     */
    private fun buildColorSequence(color: Color): Pattern {
        val stepList = mutableListOf<Step>()
        // The same targetBitmap value is used for every LED step of the sequence.
        val target = 3

        stepList.addAll(buildColorSteps(color, 150, 0, target))
        stepList.addAll(buildBlinkSteps(3000, 100, 70, 0))
        stepList.addAll(buildRotatingSteps(100, MotorDirection.CLOCKWISE, 70, 0))

        stepList.addAll(buildColorSteps(color, 150, 250, target))
        stepList.addAll(buildRotatingSteps(100, MotorDirection.CLOCKWISE, 70, 300))
        stepList.addAll(buildBlinkSteps(3000, 100, 70, 300))

        stepList.addAll(buildColorSteps(color, 150, 450, target))
        stepList.addAll(buildColorSteps(color, 150, 650 , target))

        // sortedBy is stable, so steps that share a start time keep the order they were added in.
        // The stop step at 1000 ms is appended after sorting, so it stays last, after the final
        // LED off step at 800 ms.
        return Pattern.newBuilder()
            .addAllSteps(stepList.sortedBy { it.startTimeMs })
            .addSteps(
                Step.newBuilder()
                    .setStartTimeMs(1000)
                    .setStop(Step.getDefaultInstance().stop)
            ).build()
    }

    /**
     * A single short pulse: green LED from 0 to 100 ms, clockwise vibration from 0 to 70 ms, and
     * the buzzer at volume 99 from 1 to 71 ms.
     */
    private fun buildGreenSequence(): Pattern {
        val stepList = mutableListOf<Step>()
        val target = 3

        stepList.addAll(buildColorSteps(Color(0, 255, 0), 100, 0, target))
        stepList.addAll(buildBlinkSteps(3000, 99, 70, 1))
        stepList.addAll(buildRotatingSteps(100, MotorDirection.CLOCKWISE, 70, 0))

        // The sorted order here is LED on and vibration on at 0, buzzer on at 1, vibration off at
        // 70, buzzer off at 71 and LED off at 100. The stop step, also at 100, follows them.
        return Pattern.newBuilder()
            .addAllSteps(stepList.sortedBy { it.startTimeMs })
            .addSteps(
                Step.newBuilder()
                    .setStartTimeMs(100)
                    .setStop(Step.getDefaultInstance().stop)
            ).build()
    }

    /**
     * Red sequence that ends with a stop step at 700 ms. The first part lights the LED from 0 to
     * 100 ms, with the buzzer from 0 to 70 ms and clockwise vibration from 0 to 100 ms. In the
     * second part the buzzer sounds from 150 to 650 ms, while the LED flashes at 230 and at 460 ms
     * for 150 ms each.
     */
    private fun buildRedSequence(): Pattern {
        val stepList = mutableListOf<Step>()
        val target = 3


        // first part
        stepList.addAll(buildColorSteps(Color(255, 0, 0), 100, 0, target))
        stepList.addAll(buildBlinkSteps(3000, 100, 70, 0))
        stepList.addAll(buildRotatingSteps(100, MotorDirection.CLOCKWISE, 100, 0))

        // second part
        stepList.addAll(buildBlinkSteps(3000, 100, 500, 150))
        stepList.addAll(buildColorSteps(Color(255, 0, 0), 150, 230, target))
        // Vibration runs counter-clockwise during the LED flash at 230 ms and clockwise during the
        // flash at 460 ms.
        stepList.addAll(buildRotatingSteps(100, MotorDirection.COUNTER_CLOCKWISE, 150, 230))
        stepList.addAll(buildColorSteps(Color(255, 0, 0), 150, 460, target))
        stepList.addAll(buildRotatingSteps(100, MotorDirection.CLOCKWISE, 150, 460))

        return Pattern.newBuilder()
            .addAllSteps(stepList.sortedBy { it.startTimeMs })
            .addSteps(
                Step.newBuilder()
                    .setStartTimeMs(700)
                    .setStop(Step.getDefaultInstance().stop)
            ).build()
    }

    /**
     * Orange, purple and blue differ only in the RGB values passed to buildColorSequence.
     */
    private fun buildOrangeSequence(): Pattern {
        return buildColorSequence(Color(255, 165, 0))
    }

    private fun buildPurpleSequence(): Pattern {
        return buildColorSequence(Color(194, 16, 222))
    }

    private fun buildBlueSequence(): Pattern {
        return buildColorSequence(Color(16, 191, 222))
    }

    /**
     * Maps ids 1 to 5 to the green, red, orange, purple and blue sequences; for any other id the
     * when returns null from the function. setValue checks for this null before it checks the
     * connection. So an unknown id fails with the "No FeedbackSequence" exception even when
     * sessionLayer is null, while a known id without a connection fails with
     * InternalErrorException.
     */
    private fun buildSequenceById(sequenceId: Int): Request? {
        val pattern = when (sequenceId) {
            1 -> buildGreenSequence()
            2 -> buildRedSequence()
            3 -> buildOrangeSequence()
            4 -> buildPurpleSequence()
            5 -> buildBlueSequence()
            else -> return null
        }

        // The chosen pattern is wrapped in a play-sequence request; nothing is sent here.
        return Request.newBuilder()
            .setPlaySequence(
                LightSequence.newBuilder()
                    .setSequence(pattern)
                    .build())
            .build()
    }

    /**
     * AckState values other than the four listed are logged and sent as
     * CONTINUOUS_SCAN_SESSION_FEEDBACK_INVALID rather than rejected here.
     */
    private fun toFeedbackCommand(command: PgCommand<AckState>): Request {
        val pgFeedback = command.data
        return Request.newBuilder()
            .setPlayContinuousScanSessionFeedback(
                Feedback.newBuilder()
                    .setFeedback(
                        when (pgFeedback) {
                            AckState.ACK -> FeedbackType.CONTINUOUS_SCAN_SESSION_FEEDBACK_ACK
                            AckState.NACK -> FeedbackType.CONTINUOUS_SCAN_SESSION_FEEDBACK_NACK
                            AckState.LAST_ACK -> FeedbackType.CONTINUOUS_SCAN_SESSION_FEEDBACK_LAST_ACK
                            AckState.START -> FeedbackType.CONTINUOUS_SCAN_SESSION_FEEDBACK_START
                            else -> {
                                Logger.warning("Currently sent session feedback is not recognized. Sending ContinuousScanSessionFeedback.INVALID to WAPI.")
                                FeedbackType.CONTINUOUS_SCAN_SESSION_FEEDBACK_INVALID
                            }
                        }
                    ).build()
            )
            .build()
    }

    /**
     * Plays the continuous scan session feedback matching the requested state.
     */
    override fun applyConfig(request: PgCommand<AckState>): Completable {
        // The request is built before the connection check, so an unrecognized state is logged
        // even when sending then fails for lack of a connection. applyConfig always sends with
        // takeOverQueue false, while setFlag and setValue pass request.params.replaceQueueFlag.
        val feedbackCommand = toFeedbackCommand(request)
        // Without a connection nothing is sent, and InternalErrorException is passed to Completable.error.
        return sessionLayer?.let { protoConnection ->
            protoConnection.sendRequest(
                WearableApiWriteRequest(feedbackCommand),
                takeOverQueue = false
            ).flatMapCompletable { response ->
                val statusCode = response.header.status
                // Only a null mapping of the response status leads to Completable.complete. This mapping is
                // the same in all three send methods.
                val mappedException =
                    WearableMessageMapper.mapStatusCode(statusCode = statusCode)
                if (mappedException != null) {
                    Completable.error(mappedException)
                } else {
                    Completable.complete()
                }
            }
        } ?: Completable.error(DeviceException.InternalErrorException())
    }

    /**
     * Enables or disables the default feedback sequence for scan acknowledgements.
     */
    override fun setFlag(request: PgCommand<Boolean>): Completable {
        // true selects SequenceMode.ENABLED and false selects DISABLED, always for the SCAN_ACK
        // trigger.
        val changeDefaultFeedbackCommand =
            Request.newBuilder().setSetDefaultFeedbackSequenceMode(
                ChangeDefaultFeedbackSequenceMode.newBuilder()
                    .setTrigger(Trigger.SCAN_ACK)
                    .setDefaultSequenceMode(
                        if (request.data) SequenceMode.ENABLED else SequenceMode.DISABLED
                    )
            ).build()
        return sessionLayer?.let { protoConnection ->
            protoConnection.sendRequest(
                WearableApiWriteRequest(
                    changeDefaultFeedbackCommand
                ), takeOverQueue = request.params.replaceQueueFlag
            )
                .flatMapCompletable { response ->
                    val statusCode = response.header.status
                    val mappedException =
                        WearableMessageMapper.mapStatusCode(statusCode = statusCode)
                    if (mappedException != null) {
                        Completable.error(mappedException)
                    } else {
                        Completable.complete()
                    }
                }
        } ?: Completable.error(DeviceException.InternalErrorException())
    }

    /**
     * Plays the predefined feedback sequence with the requested id.
     */
    override fun setValue(request: PgCommand<Int>): Completable =
        buildSequenceById(request.data)?.let { sequenceCommand ->
            sessionLayer?.let { protoConnection ->
                protoConnection.sendRequest(
                    WearableApiWriteRequest(sequenceCommand),
                    takeOverQueue = request.params.replaceQueueFlag
                )
                    .flatMapCompletable { response ->
                        val statusCode = response.header.status
                        val mappedException =
                            WearableMessageMapper.mapStatusCode(statusCode = statusCode)
                        if (mappedException != null) {
                            Completable.error(mappedException)
                        } else {
                            Completable.complete()
                        }
                    }
            } ?: Completable.error(DeviceException.InternalErrorException())
        } ?: Completable.error(Exception("No FeedbackSequence(Tape) for sequenceId: ${request.data}"))
}
