/*
 * Watches the accelerometer and gyroscope until the device has either moved enough or stayed still
 * long enough, then unregisters and reports once through onListened. The constructor fixes the
 * mode. In MOVING, samples that differ from the previous one by more than movementThreshold are
 * counted up to movementRequired, and a stuck timer fails the run when movement stops. In STABLE,
 * a run of samples below stableThreshold must last stableDuration before stableTimeout fires.
 * startListening resets all state and begins a run; stopListening cancels the timers and the
 * sensors.
 */
package com.aldalio.core.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.math.sqrt

class GyroAndAccelSensorTools(
    private val context: Context,
    private val detectionState: DetectionState,
    private val movementRequired: Int,
    private val movementThreshold: Float,
    private val stableThreshold: Float,
    private val stableDuration: Long,
    private val stuckTimeout: Long, // Timeout untuk kondisi stuck di MOVING
    private val stableTimeout: Long,
    private val onListened: (isSuccess: Boolean) -> Unit
) : SensorEventListener {
    private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Either sensor may be null on a device that lacks it.
     */
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val gyroscope: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    /**
     * Counts samples over movementThreshold in MOVING; lastMovementCounter holds its value from
     * when the stuck timer was last rescheduled.
     */
    private var movementCounter = 0
    private var lastMovementCounter = 0
    private var isStable = false
    private var stableStartTime = 0L
    private var lastAccel = FloatArray(3)
    private var lastGyro = FloatArray(3)
    private var hasAccelReading = false
    /**
     * Main-looper handler for both timeouts; registerListener is given no handler, so sensor
     * events also arrive on the main thread and never run at the same time as these runnables.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Scheduled only after a counted movement, so it fails the run when stuckTimeout passes with
     * no further movement; before the first movement no timeout is pending.
     */
    private val movementTimeoutRunnable = Runnable {
        // Jika timeout dan tidak ada pergerakan baru
        if (movementCounter == lastMovementCounter) {
            movementCounter = 0
            stopListening()
            onListened(false)
        }
    }

    /**
     * Posted once at start in STABLE and never rescheduled, so stableTimeout bounds the whole
     * attempt, including a stable run still in progress.
     */
    private val stableTimeoutRunnable = Runnable {
        stopListening()
        onListened(false)
    }

    fun startListening() {
        isStable = false
        movementCounter = 0
        lastMovementCounter = 0
        // Last readings start at zero; in MOVING the first accelerometer reading only sets the
        // baseline, so gravity (about 9.8) is not counted as a movement.
        lastAccel = FloatArray(3)
        hasAccelReading = false
        lastGyro = FloatArray(3)

        // Clearing the timers first keeps a restart from firing a timeout left over from the
        // previous run.
        handler.removeCallbacks(movementTimeoutRunnable)
        handler.removeCallbacks(stableTimeoutRunnable)

        when(detectionState) {
            DetectionState.STABLE -> {
                handler.postDelayed(stableTimeoutRunnable, stableTimeout)
            }
            else -> {}
        }

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stopListening() {
        handler.removeCallbacks(movementTimeoutRunnable)
        handler.removeCallbacks(stableTimeoutRunnable)
        sensorManager.unregisterListener(this, accelerometer)
        sensorManager.unregisterListener(this, gyroscope)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            when(detectionState) {
                DetectionState.MOVING -> {
                    Log.d("MOVING", "Sensor changed: ${event.sensor.type}, values: ${event.values.joinToString(", ")}")
                    val previousCounter = movementCounter

                    when (event.sensor.type) {
                        Sensor.TYPE_ACCELEROMETER -> {
                            // Each sensor is compared only with its own previous sample, so one
                            // motion can raise the counter from both sensors in successive events.
                            if (hasAccelReading && calculateDelta(event.values, lastAccel) > movementThreshold) {
                                movementCounter++
                            }
                            lastAccel = event.values.clone()
                            hasAccelReading = true
                        }
                        Sensor.TYPE_GYROSCOPE -> {
                            if (calculateDelta(event.values, lastGyro) > movementThreshold) {
                                movementCounter++
                            }
                            lastGyro = event.values.clone()
                        }
                    }

                    // Reset timeout jika ada pergerakan baru
                    if (movementCounter > previousCounter) {
                        lastMovementCounter = movementCounter
                        handler.removeCallbacks(movementTimeoutRunnable)
                        handler.postDelayed(movementTimeoutRunnable, stuckTimeout)
                    }

                    // Example: with movementRequired 5, three accelerometer samples and two
                    // gyroscope samples over the threshold give success, in any order.
                    if (movementCounter >= movementRequired) {
                        handler.removeCallbacks(movementTimeoutRunnable)
                        stopListening()
                        onListened(true)
                    }
                }

                DetectionState.STABLE -> {
                    // Each event updates only its own sensor's delta and the other stays 0, so
                    // stability is judged one sample at a time.
                    var accelDelta = 0f
                    var gyroDelta = 0f

                    when (event.sensor.type) {
                        Sensor.TYPE_ACCELEROMETER -> {
                            // This mode has no first-sample guard. The first accelerometer sample
                            // is measured from zero, so gravity makes it unstable unless
                            // stableThreshold exceeds about 9.8, and the timer then starts from a
                            // later sample.
                            accelDelta = calculateDelta(event.values, lastAccel)
                            lastAccel = event.values.clone()
                        }
                        Sensor.TYPE_GYROSCOPE -> {
                            gyroDelta = calculateDelta(event.values, lastGyro)
                            lastGyro = event.values.clone()
                        }
                    }

                    val isCurrentlyStable = accelDelta < stableThreshold && gyroDelta < stableThreshold

                    // Log untuk debugging
                    Log.d("STABLE", isCurrentlyStable.toString())

                    if (isCurrentlyStable) {
                        if (!isStable) {
                            // The first stable sample only marks the start; success is checked on
                            // later stable samples.
                            stableStartTime = System.currentTimeMillis()
                            isStable = true
                        } else {
                            val stableTime = System.currentTimeMillis() - stableStartTime
                            Log.d("STABLE DURATION", stableTime.toString())
                            // Example: with stableDuration 2000, stable samples at 0 ms and 2100
                            // ms with none unstable between them give success at the 2100 ms
                            // sample, since the check runs only when an event arrives.
                            if (stableTime >= stableDuration) {
                                handler.removeCallbacks(stableTimeoutRunnable)
                                stopListening()
                                onListened(true)
                            }
                        }
                    } else {
                        // A single unstable sample from either sensor restarts the run from zero.
                        isStable = false
                        stableStartTime = 0
                        Log.d("SensorCheck", "Movement detected, resetting stable timer but keeping timeout active")
                    }
                }
                else -> {}
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Euclidean distance between two 3-axis samples: from (0, 0, 9.8) to (0.3, 0, 10.2) it gives
     * sqrt(0.09 + 0.16) = 0.5.
     */
    private fun calculateDelta(current: FloatArray, previous: FloatArray): Float {
        val deltaX = current[0] - previous[0]
        val deltaY = current[1] - previous[1]
        val deltaZ = current[2] - previous[2]
        val magnitude = sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)

        // Log untuk debugging
        Log.d("SensorCheck", "Delta: $magnitude")
        return magnitude
    }
}
