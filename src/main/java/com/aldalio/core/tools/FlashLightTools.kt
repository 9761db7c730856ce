/*
 * Blinks the device torch a set number of times and reports whether a flash exists. On Lollipop
 * and above, the constructor picks the first camera that reports a flash. From M upward the torch
 * uses camera2 torch mode; below M it holds a legacy Camera in torch mode until it is switched
 * off.
 */
package com.aldalio.core.tools

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler

class FlashLightTools(private val context: Context) {
    /**
     * Below Lollipop this is null, and init and hasFlashLight only read it on Lollipop or later.
     */
    private val cameraManager: CameraManager? by lazy {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        } else {
            null
        }
    }
    /**
     * If no camera reports a flash, this stays null and torch calls on M and above do nothing.
     */
    private var cameraId: String? = null
    private var legacyCamera: Camera? = null

    init {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cameraId = cameraManager?.cameraIdList?.firstOrNull {
                val characteristics = cameraManager?.getCameraCharacteristics(it)
                characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        }
    }

    fun blinkFlashlight(count: Int, delay: Long) {
        if (count <= 0 || delay <= 0) return

        // The no-argument Handler binds to the calling thread's looper, so blinkFlashlight must
        // run on a thread that has one.
        val handler = Handler()
        var currentBlink = 0
        var isOn = false

        val blinkRunnable = object : Runnable {
            override fun run() {
                // Each step is half a blink, so a count of 3 gives six toggles (on, off, on, off,
                // on, off) and then a final off.
                if (currentBlink < count * 2) {
                    isOn = !isOn
                    setFlashlight(isOn)
                    currentBlink++
                    handler.postDelayed(this, delay)
                } else {
                    // Ensure it ends off
                    setFlashlight(false)
                }
            }
        }

        handler.post(blinkRunnable)
    }

    private fun setFlashlight(state: Boolean) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Use the newer camera2 API for Android M and above
            cameraId?.let {
                cameraManager?.setTorchMode(it, state)
            }
        } else {
            // Fallback for Android versions below M
            controlLegacyFlash(state)
        }
    }

    private fun controlLegacyFlash(state: Boolean) {
        if (state) {
            // Opening only when null stops a repeated "on" from opening the camera a second time
            // while it is held.
            if (legacyCamera == null) {
                legacyCamera = Camera.open()
                val params = legacyCamera?.parameters
                params?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                legacyCamera?.parameters = params
                legacyCamera?.startPreview()
            }
        } else {
            legacyCamera?.stopPreview()
            legacyCamera?.release()
            legacyCamera = null
        }
    }

    fun hasFlashLight(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cameraId != null
        } else {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        }
    }

}
