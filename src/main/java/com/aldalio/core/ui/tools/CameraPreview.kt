/*
 * A SurfaceView that is its own holder callback. When the surface appears, it attaches the camera
 * and starts the preview. On each size or format change, refreshCamera stops and restarts the
 * preview. The activity opens and releases the camera; this view only starts and stops the
 * preview.
 */
package com.aldalio.core.ui.tools

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.io.IOException

/**
 * Shows the given camera's preview. refreshCamera switches the preview to another camera.
 */
@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
class CameraPreview(context: Context, private var camera: Camera?) : SurfaceView(context), SurfaceHolder.Callback {

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: IOException) {
            Log.d("CameraPreview", "Error setting camera preview: ${e.message}")
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // A camera preview has to be stopped and restarted around a surface change; refreshCamera
        // does that with the same camera.
        refreshCamera(camera)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The activity releases the camera.
    }

    fun refreshCamera(camera: Camera?) {
        if (holder.surface == null) return
        try {
            // Stopping throws if no preview runs or the camera is already released; ignoring that
            // still lets the new camera attach.
            this.camera?.stopPreview()
        } catch (e: Exception) {
            // The preview was not running.
        }
        this.camera = camera
        try {
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: Exception) {
            Log.d("CameraPreview", "Error starting camera preview: ${e.message}")
        }
    }
}
