/*
 * Waits for a proximity reading below maxRange and reports it through ProximityListener, reporting
 * false if timeoutInMillis passes first. startListening registers this object with SensorManager
 * and posts the timeout on a main-looper Handler. onSensorChanged reports true for each near
 * reading, and stopListening cancels the timeout and unregisters. The isListening flag keeps a
 * double start or a double stop from acting twice.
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

class ProximityTools(
    private val context: Context,
    private val timeoutInMillis: Long,
    private val maxRange: Float,
    private val listener: ProximityListener
) : SensorEventListener {

    private var sensorManager: SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var proximitySensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    private val handler = Handler(Looper.getMainLooper())
    private var isListening = false

    interface ProximityListener {
        fun onNear(result: Boolean)
    }

    fun hasProximitySensor(): Boolean = proximitySensor != null


    fun startListening() {
        if (!hasProximitySensor()) {
            showError("Proximity sensor not available on this device.")
            // Reported as not near, so the screen offers retry and skip.
            listener.onNear(false)
            return
        }

        // A second start while active returns early, so the sensor is not registered twice or
        // given a second timeout.
        if (isListening) return
        isListening = true

        sensorManager?.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)

        // Set timeout using Handler
        handler.postDelayed({
            if (isListening) {
                listener.onNear(false)
                stopListening()
            }
        }, timeoutInMillis)
    }

    fun stopListening() {
        if (!isListening) return
        handler.removeCallbacksAndMessages(null) // Cancel any pending timeouts
        sensorManager?.unregisterListener(this)
        isListening = false
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            val distance = event.values[0]
            Log.i("TAGG", "onNear: $distance")
            Log.i("TAGG", "maxRange: $maxRange")
            // The comparison is strict: with maxRange 5, a reading of 0 is near and a reading of 5
            // is not. A near reading neither stops listening nor clears the timeout, so callers
            // call stopListening after a true result or they will later also get false.
            if (distance < maxRange) {
                listener.onNear(true)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun showError(message: String) {
        Log.e("Proximity Checking", message)
    }
}
