/*
 * Turns the step-counter sensor into an Observable of steps since the first reading. The listener
 * is registered lazily, on first subscription or on refreshBatteryLevel, and only when permission
 * is granted and the sensor exists; the registered flag, under its own lock, prevents a second
 * registration. Each event fixes the first cumulative total as a baseline and pushes the raw total
 * into a subject, which the steps stream offsets.
 */
package app.device4

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.filedata.RuntimePermissionsChecker
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Reports steps counted since the first sensor reading, exposed through observeSteps.
 */
class StepCounter(
    context: Context,
    private val runtimePermissionsChecker: RuntimePermissionsChecker
) : SensorEventListener,
    BatteryMonitor {
    /**
     * Seeded with -1 so that a subscriber immediately receives the no-reading marker before any
     * sensor event arrives.
     */
    private val stepsSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>().apply {
        onNext(-1)
    }

    /**
     * Baseline cumulative count; it is -1 until the first event and then stays fixed for the
     * object's lifetime.
     */
    private val initialSteps: AtomicInteger = AtomicInteger(-1)
    private val registered: AtomicBoolean = AtomicBoolean(false)
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val stepSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

    // Steps are reported relative to the first reading; -1 means no reading yet.
    private val steps: Observable<Int> = stepsSubject
        .doOnSubscribe { registerListener() }
        .map { if (it >= 0) it - initialSteps.get() else it }

    private fun registerListener() {
        synchronized(registered) {
            // Without permission nothing is registered and the flag stays false, so a later
            // subscription or refreshBatteryLevel call retries.
            if (!registered.get()) {
                if (runtimePermissionsChecker.hasStepCounterPermission()) {
                    stepSensor?.also {
                        val isSuccess =
                            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST)
                        if (isSuccess) Timber.d(
                            "Successfully registered step counter listener")
                        else Timber.e(
                            "Failed to register step counter listener")
                        registered.set(isSuccess)
                    } ?: run {
                        registered.set(false)
                        Timber.e("Missing step counter sensor")
                    }
                }
            }
        }
    }

    override fun observeSteps(): Observable<Int> = steps

    override fun die() {
        stepSensor?.also { sensorManager.unregisterListener(this, it) }
    }

    override fun refreshBatteryLevel() {
        registerListener()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.values?.let { values ->
            val fSteps = values[0]
            Timber.d("New steps received = $fSteps")
            val steps = fSteps.toInt()
            // Only the first event sets the baseline: readings 1000 then 1025 set it to 1000, and
            // the stream emits 0 and then 25.
            initialSteps.compareAndSet(-1, steps)
            stepsSubject.onNext(steps)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
