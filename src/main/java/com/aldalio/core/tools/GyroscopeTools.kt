/*
 * Forwards gyroscope readings to a GyroscopeListener as whole numbers, registering the sensor
 * after a delay posted on a main-looper handler. hasGyroscope tells callers whether a sensor
 * exists, and startListening does nothing without one.
 */
package com.aldalio.core.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper

class GyroscopeTools(private val context: Context, private val listener: GyroscopeListener) : SensorEventListener {
    interface GyroscopeListener {
        fun onRotation(x: Int, y: Int, z: Int)
    }

    private var sensorManager: SensorManager? = null
    private var gyroscopeSensor: Sensor? = null
    private val handler = Handler(Looper.getMainLooper())

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    }

    fun hasGyroscope(): Boolean {
        return gyroscopeSensor != null
    }

    fun startListening(delayMillis : Long = 1000L) {
        if (gyroscopeSensor == null) return

        // Registration happens delayMillis later; calling stopListening before then cancels the
        // posted registration.
        handler.postDelayed({
            sensorManager?.registerListener(
                this,
                gyroscopeSensor,
                SensorManager.SENSOR_DELAY_NORMAL,
            )
        },delayMillis)

    }

    fun stopListening() {
        // Clears every pending post on this handler, including delayed registrations from repeated
        // startListening calls.
        handler.removeCallbacksAndMessages(null)
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            // toInt truncates toward zero, so rates (radians per second) of 1.7 and -0.9 become 1
            // and 0, and slow rotation reports as all zeros.
            val x = it.values[0].toInt()
            val y = it.values[1].toInt()
            val z = it.values[2].toInt()
            listener.onRotation(x, y, z)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not needed for this implementation
    }
}
