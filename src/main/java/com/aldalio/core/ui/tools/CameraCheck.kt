/*
 * Runs a two-step camera check that first shows the default camera in a CameraPreview, then the
 * front camera. The first btAction press switches to step 2 and the front camera; the next press
 * finishes with ResultCamera true and result code 800. Back press and btKembali finish with
 * ResultCamera false and the same code. Styling comes from CustomResources parsed from
 * pref.listResource. onPause releases the camera, and onResume reopens the same facing through
 * chooseCamera.
 */
package com.aldalio.core.ui.tools

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivityCameraCheckBinding
import com.aldalio.core.ui.BaseActivity
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.disableDoubleClick
import kotlinx.coroutines.launch

class CameraCheck : BaseActivity() {

    private lateinit var binding: ActivityCameraCheckBinding
    private var camera: Camera? = null
    private var cameraPreview: CameraPreview? = null
    /**
     * This is set only when onPause actually released an open camera, so onResume reopens only in
     * that case.
     */
    private var reopenCamera = false
    // Check step: 1 = back camera, 2 = front camera
    private var cameraFacing = 1
    /**
     * This records which facing the find methods last matched; chooseCamera opens the opposite
     * one. It starts false, so the first chooseCamera call opens the front camera.
     */
    private var cameraFront = false
    private lateinit var res: CustomResources
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getStringExtra("type") ?: ""
        val listType = object : TypeToken<CustomResources>() {}.type
        // res must be parsed before initType, which reads its drawable ids.
        res = Gson().fromJson<Any>(pref.listResource, listType) as CustomResources

        initType()

        onBackPressedDispatcher.addCallback {
            val returnIntent = Intent()
            returnIntent.putExtra("ResultCamera", false)
            setResult(800, returnIntent)
            finish()
        }

        openCamera()

        binding.tvTitleContent.text = getString(Constants.BACK_CAMERA)
        binding.btKembali.setOnClickListener {
            it.disableDoubleClick()
            val returnIntent = Intent()
            returnIntent.putExtra("ResultCamera", false)
            setResult(800, returnIntent)
            finish()
        }

        binding.btAction.setOnClickListener {
            it.disableDoubleClick()
            // On a single-camera device the step still advances to 2 without switching, so the
            // next press finishes with true.
            if (cameraFacing == 1) {
                cameraFacing = 2
                if (Camera.getNumberOfCameras() > 1) {
                    binding.tvTitleContent.text = getString(Constants.FRONT_CAMERA)
                    launch {
                        // The current camera is released first, since Camera.open fails while
                        // another camera is held.
                        releaseCamera()
                        chooseCamera()
                    }
                }
            } else if (cameraFacing == 2) {
                val returnIntent = Intent()
                returnIntent.putExtra("ResultCamera", true)
                setResult(800, returnIntent)
                finish()
            }
        }
    }

    private fun initType() {
        binding.btAction.setBackground(
            ContextCompat.getDrawable(
                applicationContext,
                res.btnPrimary
            )
        )
        binding.bgCam.setBackground(
            ContextCompat.getDrawable(
                applicationContext,
                res.cameraBorderRes
            )
        )
        binding.btKembali.setBackground(
            ContextCompat.getDrawable(
                applicationContext,
                res.btnDisabled
            )
        )
    }

    /**
     * The null check makes repeated calls harmless; the preview is stopped and its callback
     * cleared before release.
     */
    internal fun releaseCamera() {
        if (camera != null) {
            camera?.stopPreview()
            camera?.setPreviewCallback(null)
            camera?.release()
            camera = null
        }
    }

    private fun openCamera() {
        try {
            // With no arguments, Camera.open() returns null when there is no back-facing camera;
            // the !! below then throws into the catch, which shows the error toast.
            camera = Camera.open()
            camera?.setDisplayOrientation(90)
            cameraPreview = CameraPreview(this, camera!!)
            binding.cPreview.addView(cameraPreview)
            camera?.startPreview()
        } catch (e: Exception) {
            Toast.makeText(this, getString(Constants.CAMERA_ERROR), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The loop does not break, so the last matching index wins: with back at 0 and front at 1 and
     * 2, it returns 2.
     */
    private fun findFrontFacingCamera(): Int {
        var cameraId = -1
        val numberOfCameras = Camera.getNumberOfCameras()
        val ci = Camera.CameraInfo()
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, ci)
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i
                cameraFront = true
            }
        }
        return cameraId
    }

    private fun findBackFacingCamera(): Int {
        var cameraId = -1
        val numberOfCameras = Camera.getNumberOfCameras()
        val ci = Camera.CameraInfo()
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, ci)
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i
                cameraFront = false
            }
        }
        return cameraId
    }

    /**
     * The existing preview receives the new camera through refreshCamera rather than a new view
     * being added.
     */
    internal fun chooseCamera() {
        if (cameraFront) {
            val cameraId = findBackFacingCamera()
            if (cameraId >= 0) {
                camera = Camera.open(cameraId)
                camera?.setDisplayOrientation(90)
                cameraPreview?.refreshCamera(camera)
            }
        } else {
            val cameraId = findFrontFacingCamera()
            // With no front camera, only a log line is written and camera stays null.
            if (cameraId < 0) {
                Log.d("nu", "no null")
            } else {
                try {
                    camera = Camera.open(cameraId)
                    camera?.setDisplayOrientation(90)
                    cameraPreview?.refreshCamera(camera!!)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(Constants.CAMERA_ERROR), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (camera != null) {
            releaseCamera()
            reopenCamera = true
        }
    }

    override fun onResume() {
        super.onResume()
        // After step 1 pauses, cameraFront is still false; flipping it to true makes chooseCamera
        // reopen the back camera.
        if (reopenCamera && camera == null) {
            reopenCamera = false
            // chooseCamera() opens the facing opposite to cameraFront, so flip it to reopen the same one.
            cameraFront = !cameraFront
            chooseCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onPause already released the camera, this call does nothing.
        releaseCamera()
    }
}
