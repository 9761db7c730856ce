/*
 * Detects whether a camera looks capable of close focusing and finds the id of the first such
 * camera. Each public entry point picks the Camera2 path on Lollipop and newer and the older
 * Camera path below that. The Camera2 scans test, in order, macro autofocus, minimum focus
 * distance and focal length. They test each back-facing logical camera first and then, on Android
 * P and newer, its physical cameras, returning at the first match. The older path opens each
 * camera in turn and tests only focus modes and focal length.
 */
package com.aldalio.core.tools

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

/**
 * A device counts as having a macro camera when a back-facing camera (or one of its physical cameras)
 * supports macro autofocus, reports a minimum focus distance between 0.01 and 0.05,
 * or offers a focal length between 1 and 2.
 */
fun hasMacroCamera(context: Context): Boolean {
    // Lollipop is the first level with CameraManager; below it only the deprecated Camera class is
    // available.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        hasMacroCameraApi2(context)
    } else {
        hasMacroCameraApi1(context)
    }
}

/**
 * Returns the id of the first camera that passes the same tests as hasMacroCamera, or null when
 * none does; on the Camera2 path this can be a physical camera id rather than one from
 * cameraIdList.
 */
fun getMacroCameraId(context: Context): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getMacroCameraIdApi2(context)
    } else {
        getMacroCameraIdApi1(context)
    }
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun hasMacroCameraApi2(context: Context): Boolean {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    // Cameras are checked in cameraIdList order and the first match ends the scan; exceptions from
    // getCameraCharacteristics are not caught here and reach the caller.
    for (id in cameraManager.cameraIdList) {
        val characteristics = cameraManager.getCameraCharacteristics(id)

        // Cameras that are not back-facing are skipped entirely, along with their physical
        // cameras.
        if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
            val afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)

            if (afModes != null && afModes.contains(CameraCharacteristics.CONTROL_AF_MODE_MACRO)) {
                Log.d("macroCamera", "Macro AF mode is supported for camera ID $id")
                return true
            }

            val minimumFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)
            // LENS_INFO_MINIMUM_FOCUS_DISTANCE is in diopters, so its reciprocal is the nearest
            // focus distance in metres. For example, 25 diopters gives 0.04, which is inside the
            // range, while 10 gives 0.1 and fails. A fixed-focus lens reports 0, which divides to
            // infinity and fails without throwing.
            if (minimumFocusDistance != null && 1.0 / minimumFocusDistance in 0.01..0.05) {
                Log.d("macroCamera", "Macro capability found based on focus distance for camera ID $id")
                return true
            }

            val focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
            if (focalLengths != null) {
                for (focalLength in focalLengths) {
                    // Focal lengths are in millimetres, and any one listed value in range is
                    // enough; for example, a list of 4.2 and 1.5 matches on 1.5.
                    if (focalLength in 1.0..2.0) {
                        Log.d("macroCamera", "Macro lens found based on focal length for camera ID $id")
                        return true
                    }
                }
            }

            // physicalCameraIds exists only from Android P, so on older levels a logical camera is
            // judged on its own characteristics alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val physicalIds = characteristics.physicalCameraIds
                if (physicalIds.isNotEmpty()) {
                    // The physical cameras of a logical camera get the same three tests in the
                    // same order, and only after the logical camera itself failed all of them.
                    for (physicalId in physicalIds) {
                        val physicalCharacteristics = cameraManager.getCameraCharacteristics(physicalId)

                        val physicalAfModes = physicalCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                        if (physicalAfModes != null && physicalAfModes.contains(CameraCharacteristics.CONTROL_AF_MODE_MACRO)) {
                            Log.d("macroCamera", "Macro AF mode is supported for physical camera ID $physicalId")
                            return true
                        }

                        val physicalMinimumFocusDistance = physicalCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)
                        if (physicalMinimumFocusDistance != null && 1.0 / physicalMinimumFocusDistance in 0.01..0.05) {
                            Log.d("macroCamera", "Macro capability found based on focus distance for physical camera ID $physicalId")
                            return true
                        }

                        val physicalFocalLengths =
                            physicalCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                        if (physicalFocalLengths != null) {
                            for (focalLength in physicalFocalLengths) {
                                if (focalLength in 1.0..2.0) {
                                    Log.d("macroCamera", "Macro lens found based on focal length for physical camera ID $physicalId")
                                    return true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    Log.d("macroCamera", "Macro mode is not supported in this device")
    return false
}

/**
 * Mirrors hasMacroCameraApi2 test for test and in the same order, so the two agree on whether a
 * match exists, but this one returns the matching id and logs nothing.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun getMacroCameraIdApi2(context: Context): String? {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    for (id in cameraManager.cameraIdList) {
        val characteristics = cameraManager.getCameraCharacteristics(id)

        if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
            val afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
            val minimumFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)

            val focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)

            if (afModes != null && afModes.contains(CameraCharacteristics.CONTROL_AF_MODE_MACRO)) {
                return id
            }

            if ((minimumFocusDistance != null && 1.0 / minimumFocusDistance in 0.01..0.05)) {
                return id
            }

            if (focalLengths != null) {
                for (focalLength in focalLengths) {
                    if (focalLength in 1.0..2.0) {
                        return id
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val physicalIds = characteristics.physicalCameraIds
                for (physicalId in physicalIds) {
                    val physicalCharacteristics = cameraManager.getCameraCharacteristics(physicalId)

                    val physicalAfModes = physicalCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                    val physicalMinimumFocusDistance = physicalCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)
                    val physicalFocalLengths = physicalCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)

                    if (physicalAfModes != null && physicalAfModes.contains(CameraCharacteristics.CONTROL_AF_MODE_MACRO)) {
                        // The physical id is returned instead of the id of the logical camera that
                        // contains it.
                        return physicalId
                    }

                    if ((physicalMinimumFocusDistance != null && 1.0 / physicalMinimumFocusDistance in 0.01..0.05)) {
                        return physicalId
                    }

                    if (physicalFocalLengths != null) {
                        for (focalLength in physicalFocalLengths) {
                            if (focalLength in 1.0..2.0) {
                                return physicalId
                            }
                        }
                    }
                }
            }
        }
    }

    return null
}

/**
 * Unlike the Camera2 path, this checks cameras of every facing and has no focus-distance test; the
 * context argument is not used.
 */
@Suppress("DEPRECATION")
fun hasMacroCameraApi1(context: Context): Boolean {
    val cameraCount = Camera.getNumberOfCameras()

    for (cameraId in 0 until cameraCount) {
        var camera: Camera? = null
        try {
            // Camera.open takes exclusive access and throws when the camera is busy or
            // unavailable; the catch below logs that exception and the scan moves on to the next
            // index.
            camera = Camera.open(cameraId)
            val params = camera.parameters

            if (params.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                Log.d("macroCamera", "Macro mode is supported for camera ID $cameraId")
                return true
            }

            // Camera.Parameters reports a single focal length in millimetres per camera, so only
            // that value is compared.
            val focalLength = params.focalLength
            if (focalLength in 1.0..2.0) {
                Log.d("macroCamera", "Macro lens found based on focal length for camera ID $cameraId")
                return true
            }
        } catch (e: Exception) {
            Log.e("macroCamera", "Error checking camera $cameraId: ${e.message}")
        } finally {
            // Runs on every exit, including the early returns above, so each opened camera is
            // released before the function leaves; camera stays null when open failed.
            camera?.release()
        }
    }

    Log.d("macroCamera", "Macro mode is not supported in this device")
    return false
}

/**
 * Returns the matching camera index as a string, or null when no camera matches.
 */
@Suppress("DEPRECATION")
fun getMacroCameraIdApi1(context: Context): String? {
    val cameraCount = Camera.getNumberOfCameras()

    for (cameraId in 0 until cameraCount) {
        var camera: Camera? = null
        try {
            camera = Camera.open(cameraId)
            val params = camera.parameters

            // Unlike hasMacroCameraApi1, a focus-mode match returns here without a log line.
            if (params.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) return cameraId.toString()

            val focalLength = params.focalLength
            if (focalLength in 1.0..2.0) {
                Log.d("macroCamera", "Macro lens found based on focal length for camera ID $cameraId")
                return cameraId.toString()
            }
        } catch (e: Exception) {
            Log.e("macroCamera", "Error checking camera $cameraId: ${e.message}")
        } finally {
            camera?.release()
        }
    }

    // Also reached when every camera failed to open.
    return null
}
