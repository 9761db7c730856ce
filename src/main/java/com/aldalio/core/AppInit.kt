package com.aldalio.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.data.local.LocalProperties
import com.aldalio.core.tools.CheckOrder
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.ui.TestingActivity
import com.aldalio.core.utils.SdkLanguage
import com.aldalio.core.utils.hasDuplicates
import com.aldalio.resources.R

class AppInit(context: Context, var languageCode: SdkLanguage? = SdkLanguage.ENGLISH) {

    var pref = LocalProperties(context)

    fun getListResult(): List<CheckResult> {
        val type = object : TypeToken<List<CheckResult>>() {}.type
        // If nothing has been stored yet, Gson returns null for a null string, and the cast to a
        // non-null ArrayList then throws, so results must have been saved first.
        return Gson().fromJson<Any>(pref.listResult, type) as ArrayList<CheckResult>
    }

    /**
     * Set default TIP styling and test check order
     *
     * @param list List order from [CheckOrder]. Empty will throw exception
     * @throws IllegalArgumentException Duplicate item in [list] will throw exception
     */
    fun setDefaultTIPData(list: List<CheckOrder>) {
        // An empty order throws Resources.NotFoundException, not IllegalArgumentException, so
        // callers catching only the documented exception miss this case.
        if (list.isEmpty()) throw Resources.NotFoundException("Please add specific check test!")
        if (list.hasDuplicates())
            throw IllegalArgumentException("Please remove duplicate entry in check order!")

        // The clearing runs before the writes below, so the new order and styling are what remain
        // stored. A first call with nothing stored skips it.
        if (!pref.initList.isNullOrEmpty()) {
            pref.clearSession()
        }

        pref.initList = Gson().toJson(list)

        val customResource = CustomResources(
            R.drawable.tip_item_border,
            R.drawable.tip_bg_camera_test,
            R.drawable.tip_btn_blue,
            R.drawable.tip_btn_secondary,
            R.drawable.tip_btn_gray,
            R.drawable.tip_btn_selector,
            colorBack = R.color.colorPrimaryTIP,
            colorBtnPrimary = R.color.colorWhite,
            colorDialog = R.color.colorWhite,
            colorActiveText = R.color.colorWhite2,
            colorGray = R.color.colorBlack2
        )
        // Only the drawables and colors named here are set; every other CustomResources field
        // keeps its constructor default.
        pref.listResource = Gson().toJson(customResource)
    }

    /**
     * Set default TIO styling and test check order
     *
     * @param list List order from [CheckOrder]. Empty will throw exception
     * @throws IllegalArgumentException Duplicate item in [list] will throw exception
     */
    fun setDefaultTIOData(list: List<CheckOrder>) {
        if (list.isEmpty()) throw Resources.NotFoundException("Please add specific check test!")
        if (list.hasDuplicates())
            throw IllegalArgumentException("Please remove duplicate entry in check order!")

        if (!pref.initList.isNullOrEmpty()) {
            pref.clearSession()
        }

        pref.initList = Gson().toJson(list)

        val customResource = CustomResources(
            R.drawable.tio_item_border,
            R.drawable.tio_bg_camera_test,
            R.drawable.tio_btn_black,
            R.drawable.tio_btn_secondary,
            R.drawable.tio_btn_gray,
            R.drawable.tio_btn_selector,
            colorBack = R.color.colorPrimaryIBox,
            colorPrimary = R.color.colorPrimaryIBox,
            colorBtnPrimary = R.color.colorWhite,
            colorDialog = R.color.colorWhite,
            colorActiveText = R.color.colorWhite,
            colorGray = R.color.colorBlack2,
            colorText = R.color.colorWhite,
            colorSecondary = R.color.colorPrimaryIBox
        )
        pref.listResource = Gson().toJson(customResource)
    }

    /**
     * Set customize styling and test check order
     *
     * @param list List order from [CheckOrder]. Empty will throw exception
     * @throws IllegalArgumentException Duplicate item in [list] will throw exception
     * @param res Styling view of component
     */
    fun setCustomData(list: List<CheckOrder>, res: CustomResources) {
        if (list.isEmpty()) throw Resources.NotFoundException("Please add specific check test!")
        if (list.hasDuplicates())
            throw IllegalArgumentException("Please remove duplicate entry in check order!")

        if (!pref.initList.isNullOrEmpty()) {
            pref.clearSession()
        }

        // This follows the same clear-then-write order as the default setters, but the styling
        // comes from the caller instead of a fixed set.
        pref.listResource = Gson().toJson(res)
        pref.initList = Gson().toJson(list)
    }

    /**
     * Set customize styling test check order
     *
     * @param res Styling view of component
     */
    fun setCustomResources(res: CustomResources) {
        // Only the styling is replaced; the stored check order is kept and no session is cleared.
        pref.listResource = Gson().toJson(res)
    }

    fun isFoldDevice(state: Boolean) {
        pref.setHasFold(state)
    }

    fun isSpenDevice(state: Boolean) {
        pref.setHasSpen(state)
    }

    /**
     * Open a UI testing when the test check order was initialized
     *
     * @throws NotFoundException Special case for Biometric testing (support Android 6 up)
     */
    fun startCheckingScreen(activity: Context) {
        // startActivityForResult exists only on Activity, so any other Context is rejected up
        // front.
        if (activity !is Activity) throw IllegalArgumentException("Activity context is only allowed.")

        if (pref.initList.isNullOrEmpty()) throw Resources.NotFoundException("Please add specific check test!")

        // The language is copied into storage on every start. A null languageCode stores null,
        // overwriting any earlier value.
        pref.lang =languageCode?.code
        // Biometric test needs API 23 or newer
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // This is a substring test on the stored JSON text, so it depends on the biometric
            // entry serializing with "Biometric" in its name.
            if (pref.initList!!.contains("Biometric"))
                throw Resources.NotFoundException("Biometric only supported Android 23 newest!")
            else
                activity.startActivityForResult(
                    Intent(activity, TestingActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ),
                    CHECK_REQUEST_CODE
                )
        } else activity.startActivityForResult(
            Intent(activity, TestingActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            ),
            CHECK_REQUEST_CODE
        )
    }

    /**
     * Open a UI testing when the test check order was initialized
     *
     * @throws NotFoundException Special case for Biometric testing (support Android 6 up)
     */
    fun startCheckingScreenIntent(activity: Activity): Intent {
        if (pref.initList.isNullOrEmpty()) throw Resources.NotFoundException("Please add specific check test!")

        pref.lang =languageCode?.code

        // This applies the same checks as startCheckingScreen, but the caller launches the Intent
        // and chooses the request code.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (pref.initList!!.contains("Biometric"))
                throw Resources.NotFoundException("Biometric only supported Android 23 newest!")
            else
                Intent(activity, TestingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else Intent(activity, TestingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /**
     * Speaker: This testing supported checking left and right output by the internal speaker
     *
     * @param useMusic set true that means testing speaker with the [filePath]
     * @param delay the time delay between left and right speaker test
     */
    fun setSpeakerTestDefault(
        delay: Long? = null,
        duration: Int? = null,
        useMusic: Boolean? = null,
        filePath: String? = null
    ) {
        // Each null argument keeps its stored value, so setSpeakerTestDefault(delay = 500) changes
        // only the delay.
        pref.speakerDuration = duration ?: pref.speakerDuration
        pref.speakerDelay = delay ?: pref.speakerDelay
        pref.speakerIsUseMusic = useMusic ?: pref.speakerIsUseMusic
        pref.speakerMusicFilePath = filePath ?: pref.speakerMusicFilePath
    }

    /**
     * Flashlight: [delay] the turning on light intervals
     */
    fun setFlashlightTestDefault(delay: Long) {
        // Unlike the other setters, this parameter is not nullable, so every call overwrites the
        // stored delay.
        pref.flashlightDelay = delay
    }

    // Null arguments keep the stored values
    fun setGyroAccelTestDefault(
        movementRequired: Int? = null,
        movementThreshold: Float? = null,
        stuckTimeout: Long? = null,
        beforeStableDuration: Long? = null,
        stableThresholds: Float? = null,
        stableTimeout: Long? = null
    ) {
        pref.gyroAccelMovementRequired = movementRequired ?: pref.gyroAccelMovementRequired
        pref.gyroAccelMovementThresholds = movementThreshold ?: pref.gyroAccelMovementThresholds
        pref.gyroAccelStuckTimeout = stuckTimeout ?: pref.gyroAccelStuckTimeout
        pref.gyroAccelBeforeStableDuration = beforeStableDuration ?: pref.gyroAccelBeforeStableDuration
        pref.gyroAccelStableThresholds = stableThresholds ?: pref.gyroAccelStableThresholds
        pref.gyroAccelStableTimeout = stableTimeout ?: pref.gyroAccelStableTimeout
    }

    fun setProximityTestDefault(timeout: Long? = null, maxValue: Float? = null) {
        pref.proximityTimeout = timeout ?: pref.proximityTimeout
        pref.proximityThresholds = maxValue ?: pref.proximityThresholds
    }

    fun setMicrophoneThreshold(minValue: Float? = null, maxValue: Float? = null) {
        pref.micMinValue = minValue ?: pref.micMinValue
        pref.micMaxValue = maxValue ?: pref.micMaxValue
    }

    companion object {
        /**
         * This is the request code startCheckingScreen passes to startActivityForResult; match it
         * in onActivityResult to read the testing screen's result.
         */
        const val CHECK_REQUEST_CODE = 100
    }
}
