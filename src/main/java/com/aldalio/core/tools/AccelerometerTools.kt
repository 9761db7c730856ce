package com.aldalio.core.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Wraps the default accelerometer and passes each reading to the listener as whole numbers.
 */
class AccelerometerTools(
    private val context: Context,
    private val listener: AccelerometerListener
) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometerSensor: Sensor? = null
    private val handler = Handler(Looper.getMainLooper())

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    fun hasAccelerometer(): Boolean {
        return accelerometerSensor != null
    }

    fun startListening(delayMillis: Long = 1000) { // Optional configurable delay
        // Without an accelerometer nothing is posted, so the listener never receives values.
        if (accelerometerSensor == null) return

        // Register sensor listener after the specified delay
        // Registration runs on the main looper once the delay has passed, not at the time of this
        // call.
        handler.postDelayed({
            sensorManager?.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }, delayMillis)
    }

    fun stopListening() {
        handler.removeCallbacksAndMessages(null)
        sensorManager?.unregisterListener(this)
        Log.d("Accelerometer", "Accelerometer listener stopped")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            // Readings are cut toward zero, so 9.81 becomes 9 and -0.6 becomes 0.
            val x = event.values[0].toInt()
            val y = event.values[1].toInt()
            val z = event.values[2].toInt()

            listener.onAcceleration(x, y, z)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used
    }

    // Listener interface to return x, y, z data
    interface AccelerometerListener {
        fun onAcceleration(x: Int, y: Int, z: Int)
    }
}
