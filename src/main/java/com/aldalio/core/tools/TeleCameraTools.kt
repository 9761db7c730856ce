/*
 * Detects a rear-facing telephoto camera and reports whether one exists or what its id is. On
 * Lollipop and later, the Camera2 functions count a back camera as telephoto when its first listed
 * focal length divided by its physical sensor width exceeds 2.0. From Android P onward, they also
 * test the physical cameras behind each logical camera whenever the logical camera fails. Earlier
 * versions use the legacy Camera API instead: they open each back camera, accept a focal length
 * above 5.0, and release the camera in a finally block. Each "has" function and its matching id
 * function scan cameras in the same order, and CameraAccessException from Camera2 calls reaches
 * the caller.
 */
package com.aldalio.core.tools

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log

@Throws(CameraAccessException::class)
fun hasTelephotoCamera(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        hasTelephotoCameraApi2(context)
    } else {
        hasTelephotoCameraApi1(context)
    }
}

@Throws(CameraAccessException::class)
fun getTelephotoCameraId(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getTelephotoCameraIdApi2(context)
    } else {
        getTelephotoCameraIdApi1(context)
    }
}

@Throws(CameraAccessException::class)
fun hasTelephotoCameraApi2(context: Context): Boolean {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    for (cameraId in cameraManager.cameraIdList) {
        val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
        val lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)

        // A null LENS_FACING is not equal to LENS_FACING_BACK, so cameras that report no facing
        // are skipped.
        if (lensFacing != CameraCharacteristics.LENS_FACING_BACK) continue

        val focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        val sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)

        // Zusatzinformationen ausgeben
        val hardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        val maxDigitalZoom = cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)

        Log.d("teleCamera", "Hardware Level for camera ID $cameraId: $hardwareLevel")
        Log.d("teleCamera", "Max Digital Zoom for camera ID $cameraId: $maxDigitalZoom")

        // Unlike the id lookup, this check also requires a non-empty focal length array.
        if (focalLengths != null && focalLengths.isNotEmpty() && sensorSize != null) {
            val minFocalLength = focalLengths[0]
            // Both values are in millimetres, so the ratio has no unit. For example, 4.3 / 5.6 ≈
            // 0.77 does not count as telephoto, while 13 / 5.6 ≈ 2.32 does.
            val focalLength = minFocalLength / sensorSize.width
            Log.d("teleCamera", "Focal Length: $minFocalLength, Sensor Width: ${sensorSize.width} for camera ID $cameraId and the ratio is $focalLength")

            if (focalLength > 2.0f) {
                Log.d("teleCamera", "Telephoto camera detected for camera ID $cameraId")
                return true
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This inner loop runs only when the logical camera failed the test. It finds nothing
            // for cameras that list no physical ids.
            for (physicalCameraId in cameraCharacteristics.physicalCameraIds) {
                val physicalCameraCharacteristics = cameraManager.getCameraCharacteristics(physicalCameraId)
                val physicalFocalLengths = physicalCameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                val physicalSensorSize = physicalCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)

                if (physicalFocalLengths != null && physicalSensorSize != null) {
                    val focalLength = physicalFocalLengths[0] / physicalSensorSize.width

                    if (focalLength > 2.0f) {
                        Log.d("teleCamera", "Telephoto camera detected for physical camera ID $physicalCameraId")
                        return true
                    }
                }
            }
        }
    }

    Log.d("teleCamera", "Telephoto camera not detected")
    return false
}

@Throws(CameraAccessException::class)
fun getTelephotoCameraIdApi2(context: Context): String? {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    for (cameraId in cameraManager.cameraIdList) {
        val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
        val lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)

        if (lensFacing != CameraCharacteristics.LENS_FACING_BACK) continue

        val focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        val sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)

        if (focalLengths != null && sensorSize != null) {
            // Returns the first matching id in cameraIdList order. If a logical camera fails but
            // one of its physical cameras passes, the physical id is returned, not the logical
            // one.
            if (focalLengths[0] / sensorSize.width > 2.0f) {
                return cameraId
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            for (physicalCameraId in cameraCharacteristics.physicalCameraIds) {
                val physicalCameraCharacteristics = cameraManager.getCameraCharacteristics(physicalCameraId)
                val physicalFocalLengths = physicalCameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                val physicalSensorSize = physicalCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)

                if (physicalFocalLengths != null && physicalSensorSize != null) {
                    if (physicalFocalLengths[0] / physicalSensorSize.width > 2.0f) {
                        return physicalCameraId
                    }
                }
            }
        }
    }

    return null
}

// API1-Zugriff
@Suppress("DEPRECATION")
fun hasTelephotoCameraApi1(context: Context): Boolean {
    // Opening each back camera fails while another client holds it. That exception is caught,
    // logged and skipped, so a busy camera counts as not telephoto.
    val numberOfCameras = Camera.getNumberOfCameras()

    for (cameraId in 0 until numberOfCameras) {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)

        if (cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_BACK) continue

        var camera: Camera? = null
        try {
            camera = Camera.open(cameraId)
            val params = camera.parameters
            val focalLength = params.focalLength

            // This threshold compares the absolute focal length in millimetres, not the ratio used
            // by the Camera2 path.
            if (focalLength > 5.0f) {
                Log.d("teleCamera", "Telephoto camera detected (API 1) for camera ID $cameraId, focal length: $focalLength")
                // Returning from inside try still runs the finally block, so the opened camera is
                // released.
                return true
            }
        } catch (e: Exception) {
            Log.e("teleCamera", "Error checking camera $cameraId: ${e.message}")
        } finally {
            camera?.release()
        }
    }

    Log.d("teleCamera", "Telephoto camera not detected (API 1)")
    return false
}

@Suppress("DEPRECATION")
fun getTelephotoCameraIdApi1(context: Context): String? {
    val numberOfCameras = Camera.getNumberOfCameras()

    for (cameraId in 0 until numberOfCameras) {
        var camera: Camera? = null
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)

        if (cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_BACK) continue

        try {
            camera = Camera.open(cameraId)
            val params = camera.parameters
            val focalLength = params.focalLength

            if (focalLength > 5.0f) {
                Log.d("teleCamera", "Telephoto camera detected (API 1) for camera ID $cameraId, focal length: $focalLength")
                // The id is the camera index as a decimal string, for example "1".
                return cameraId.toString()
            }
        } catch (e: Exception) {
            Log.e("teleCamera", "Error checking camera $cameraId: ${e.message}")
        } finally {
            camera?.release()
        }
    }

    Log.d("teleCamera", "Telephoto camera not detected (API 1)")
    return null
}
