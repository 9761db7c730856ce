package com.aldalio.core.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.ViewData
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.ui.tools.ActionTestActivity
import com.aldalio.core.ui.tools.TouchTestActivity
import com.aldalio.core.utils.TypeDialog
import com.aldalio.core.utils.UtilityCode
import com.aldalio.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen that runs the hardware checks, one ItemCheckComponent row per check. Results from the
 * launched test screens come back through resultActivity and are routed by their "type" extra.
 */
class TestingActivity : BaseActivity() {
    /**
     * Stays -1 until touchTest sets 10 for the fold path or 9 for the non-fold path. It is saved
     * as lastPosition unless a recheck is active.
     */
    private var position = -1
    private lateinit var binding: ActivityTestingBinding
    /**
     * Restored from the "lastposition" value. 14 marks a recheck, and for that value restoreView
     * passes false to setButtonState.
     */
    private var lastPosition = 0
    var isRecheck = false
    /**
     * listtt and listRest survive recreation only through pref as JSON, not through the Bundle.
     */
    var listtt: List<ViewData> = ArrayList()
    var listRest: List<ViewData> = ArrayList()
    var isOnCheck = false


    /**
     * Each row stays null when its check is absent. Every access uses safe calls, so absent checks
     * are skipped silently.
     */
    var cpu: ItemCheckComponent? = null
    var hdd: ItemCheckComponent? = null
    var wifi: ItemCheckComponent? = null
    var bluetooth: ItemCheckComponent? = null
    var sim: ItemCheckComponent? = null
    var microphone: ItemCheckComponent? = null
    var secLcd: ItemCheckComponent? = null
    var priLcd: ItemCheckComponent? = null
    var back: ItemCheckComponent? = null
    var vibrate: ItemCheckComponent? = null
    var power: ItemCheckComponent? = null
    var vol: ItemCheckComponent? = null
    var flashlight: ItemCheckComponent? = null
    var camera: ItemCheckComponent? = null
    var touch: ItemCheckComponent? = null
    var proximity: ItemCheckComponent? = null
    var rootCheck: ItemCheckComponent? = null
    var bat: ItemCheckComponent? = null
    var gps: ItemCheckComponent? = null
    var nfc: ItemCheckComponent? = null
    var spen: ItemCheckComponent? = null
    var gyroAccel: ItemCheckComponent? = null
    var biometric: ItemCheckComponent? = null
    var speaker: ItemCheckComponent? = null
    var charging: ItemCheckComponent? = null

    /**
     * Waits one second, then opens ActionTestActivity with type 19. The outcome arrives in
     * resultActivity.
     */
    private fun proximityTest() {
        lifecycleScope.launch {
            delay(1000)
            resultActivity.launch(
                Intent(this@TestingActivity, ActionTestActivity::class.java)
                    .putExtra("icon", R.drawable.test_proximity)
                    .putExtra("type", 19)
            )
        }
    }

    /**
     * Fold devices go through dialogTest. Other devices open TouchTestActivity directly.
     */
    private fun touchTest() {
        isOnCheck = true
        lifecycleScope.launch {
            if (pref.hasFold) {
                // FOR PRIMARY
                if (priLcd == null) {
                    // Thrown inside the launched coroutine, so it surfaces in lifecycleScope
                    // rather than at the caller of touchTest.
                    throw IllegalArgumentException("Please add FIRST LCD when Fold Device is true")
                }
                priLcd?.isProgress(true)
                position = 10
                // The check above guarantees priLcd is non-null here, so the !! cannot fail on
                // this path.
                binding.scrollView.smoothScrollTo(0, priLcd?.top!!)
                // With the secondary screen active, the FOLD dialog covers both screens. Otherwise
                // only the primary-screen dialog runs.
                if (pref.isSecLcdActive) {
                    dialogTest(TypeDialog.FOLD)
                } else {
                    dialogTest(TypeDialog.PRI_SCREEN)
                    Log.i("TAGG", "touchTest: sec off")
                }

            } else {
                position = 9
                binding.scrollView.smoothScrollTo(0, touch?.top!!)
                touch?.isProgress(true)
                // The width is stored in pref from the current display metrics before the touch
                // screen is launched.
                pref.primaryScreenWidth = resources.displayMetrics.widthPixels
                resultActivity.launch(
                    Intent(this@TestingActivity, TouchTestActivity::class.java)
                        .putExtra("isPrimary", true)
                        .putExtra("type", "tio")
                )
                delay(1000)
            }
        }
    }

    /**
     * Ends a run: clears isOnCheck, re-enables btnUlangi on every row that exists, and records
     * checkFinished in pref.
     */
    private fun finishAction() {
        setButtonState(false)
        isOnCheck = false
        cpu?.binding?.btnUlangi?.isEnabled = true
        hdd?.binding?.btnUlangi?.isEnabled = true
        bat?.binding?.btnUlangi?.isEnabled = true
        rootCheck?.binding?.btnUlangi?.isEnabled = true
        biometric?.binding?.btnUlangi?.isEnabled = true
        back?.binding?.btnUlangi?.isEnabled = true
        vol?.binding?.btnUlangi?.isEnabled = true
        power?.binding?.btnUlangi?.isEnabled = true
        camera?.binding?.btnUlangi?.isEnabled = true
        touch?.binding?.btnUlangi?.isEnabled = true
        priLcd?.binding?.btnUlangi?.isEnabled = true
        secLcd?.binding?.btnUlangi?.isEnabled = true
        spen?.binding?.btnUlangi?.isEnabled = true
        sim?.binding?.btnUlangi?.isEnabled = true
        vibrate?.binding?.btnUlangi?.isEnabled = true
        speaker?.binding?.btnUlangi?.isEnabled = true
        bluetooth?.binding?.btnUlangi?.isEnabled = true
        flashlight?.binding?.btnUlangi?.isEnabled = true
        proximity?.binding?.btnUlangi?.isEnabled = true
        gyroAccel?.binding?.btnUlangi?.isEnabled = true
        nfc?.binding?.btnUlangi?.isEnabled = true
        microphone?.binding?.btnUlangi?.isEnabled = true
        wifi?.binding?.btnUlangi?.isEnabled = true
        charging?.binding?.btnUlangi?.isEnabled = true
        gps?.binding?.btnUlangi?.isEnabled = true
        pref.checkFinished = true
    }

    /**
     * Reads back the three JSON strings written in onSaveInstanceState, so it expects all three to
     * have been saved. If a string is null or empty, Gson returns null and the cast to ArrayList
     * throws.
     */
    private fun restoreView() {
        setButtonState(lastPosition != 14)
        val typeViewData = object : TypeToken<ArrayList<ViewData>>() {}.type
        val typeListResult = object : TypeToken<ArrayList<CheckResult>>() {}.type
        val listResult = Gson().fromJson<Any>(pref.listResultRestore, typeListResult) as ArrayList<CheckResult>
        val list = Gson().fromJson<Any>(pref.restoreList, typeViewData) as ArrayList<ViewData>
        val listRest = Gson().fromJson<Any>(pref.listRest, typeViewData) as ArrayList<ViewData>
        // Assigns the field explicitly, because the local val of the same name shadows it.
        this.listRest = listRest
        listData = listResult
        listtt = list
        // Launching on Dispatchers.Main from the main thread queues restoreItems, so it runs after
        // restoreView has returned.
        CoroutineScope(Dispatchers.Main).launch {
            restoreItems(listRest, this@TestingActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A recheck is saved as 14 instead of the current position, so a restore can tell the two
        // states apart.
        lastPosition = if (isRecheck) {
            14
        } else {
            position
        }
        // The lists go to pref, not to outState. Only the position and the recheck flag go into
        // the Bundle.
        pref.restoreList = Gson().toJson(listtt)
        pref.listRest = Gson().toJson(listRest)
        pref.listResultRestore = Gson().toJson(listData)
        outState.putInt("lastposition", lastPosition)
        outState.putBoolean("isCheck", isRecheck)
        super.onSaveInstanceState(outState)
    }

    /**
     * Stays null until restoreView or other code assigns it. Gson writes a null list as the JSON
     * literal null.
     */
    var listData: List<CheckResult?>? = null
    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val resultActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The fallback return only triggers when the result has no Intent. In that case no
                // row is updated.
                val icon =
                    result.data?.getIntExtra("icon", R.drawable.ic_question)
                        ?: return@registerForActivityResult
                val status =
                    result.data?.getBooleanExtra("status", false)
                        ?: return@registerForActivityResult
                // A missing "type" reads as -1. A type that matches no branch changes nothing.
                when (result.data?.getIntExtra("type", -1)) {
                    // Every branch follows the same order: mark the row checked with the returned
                    // status, refresh its status view, then stop its progress indicator.
                    UtilityCode.RESULT_GYRO_TEST -> {
                        gyroAccel?.setData(
                            dataDetail = gyroAccel?.getData()?.copy(check = true, result = status)
                        )
                        gyroAccel?.setCheckStatus()
                        gyroAccel?.isProgress(false)
                    }

                    UtilityCode.RESULT_PROXIMITY_TEST -> {
                        proximity?.setData(
                            dataDetail = proximity?.getData()?.copy(check = true, result = status)
                        )
                        proximity?.setCheckStatus()
                        proximity?.isProgress(false)
                    }

                    UtilityCode.RESULT_FLASHLIGHT_TEST -> {
                        flashlight?.setData(
                            dataDetail = flashlight?.getData()?.copy(check = true, result = status)
                        )
                        flashlight?.setCheckStatus()
                        flashlight?.isProgress(false)
                    }

                    UtilityCode.RESULT_BIOMETRIC_TEST -> {
                        biometric?.setData(
                            dataDetail = biometric?.getData()?.copy(check = true, result = status)
                        )
                        biometric?.setCheckStatus()
                        biometric?.isProgress(false)
                    }

                    UtilityCode.RESULT_GPS_TEST -> {
                        gps?.setData(
                            dataDetail = gps?.getData()?.copy(check = true, result = status)
                        )
                        gps?.setCheckStatus()
                        gps?.isProgress(false)
                    }

                    UtilityCode.RESULT_NFC_TEST -> {
                        nfc?.setData(
                            dataDetail = nfc?.getData()?.copy(check = true, result = status)
                        )
                        nfc?.setCheckStatus()
                        nfc?.isProgress(false)
                    }

                    UtilityCode.RESULT_CAMERA_TEST -> {
                        camera?.setData(
                            dataDetail = camera?.getData()?.copy(check = true, result = status)
                        )
                        camera?.setCheckStatus()
                        camera?.isProgress(false)
                    }

                    UtilityCode.RESULT_SPEAKER_TEST -> {
                        speaker?.setData(
                            dataDetail = speaker?.getData()?.copy(check = true, result = status)
                        )
                        speaker?.setCheckStatus()
                        speaker?.isProgress(false)
                    }

                    UtilityCode.RESULT_MIC_TEST -> {
                        microphone?.setData(
                            dataDetail = microphone?.getData()?.copy(check = true, result = status)
                        )
                        microphone?.setCheckStatus()
                        microphone?.isProgress(false)
                    }

                    UtilityCode.RESULT_SPEN_TEST -> {
                        spen?.setData(
                            dataDetail = spen?.getData()?.copy(check = true, result = status)
                        )
                        spen?.setCheckStatus()
                        spen?.isProgress(false)
                    }

                    UtilityCode.RESULT_VIBRATION_TEST -> {
                        vibrate?.setData(
                            dataDetail = vibrate?.getData()?.copy(check = true, result = status)
                        )
                        vibrate?.setCheckStatus()
                        vibrate?.isProgress(false)
                    }

                    UtilityCode.RESULT_WIFI_TEST -> {
                        wifi?.setData(
                            dataDetail = wifi?.getData()?.copy(check = true, result = status)
                        )
                        wifi?.setCheckStatus()
                        wifi?.isProgress(false)
                    }

                    UtilityCode.RESULT_BT_TEST -> {
                        bluetooth?.setData(
                            dataDetail = bluetooth?.getData()?.copy(check = true, result = status)
                        )
                        bluetooth?.setCheckStatus()
                        bluetooth?.isProgress(false)
                    }

                    UtilityCode.RESULT_TELP_TEST -> {
                        sim?.setData(
                            dataDetail = sim?.getData()?.copy(check = true, result = status)
                        )
                        sim?.setCheckStatus()
                        sim?.isProgress(false)
                    }

                    UtilityCode.RESULT_PRI_LCD_TEST -> {
                        secLcd?.setData(dataDetail = secLcd?.getData()?.copy(check = true, result = status))
                        secLcd?.setCheckStatus()
                        secLcd?.isProgress(false)
                    }

                    UtilityCode.RESULT_SEC_LCD_TEST -> {
                        priLcd?.setData(
                            dataDetail = priLcd?.getData()?.copy(check = true, result = status)
                        )
                        priLcd?.setCheckStatus()
                        priLcd?.isProgress(false)
                    }

                    UtilityCode.RESULT_TOUCH_TEST -> {
                        touch?.setData(
                            dataDetail = touch?.getData()?.copy(check = true, result = status)
                        )
                        touch?.setCheckStatus()
                        touch?.isProgress(false)
                    }

                    // One button-test result applies to vol, power and back alike.
                    UtilityCode.RESULT_BUTTON_TEST -> {
                        Log.i("TAGG", "registerForActivityResult: $status")
                        vol?.setData(
                            dataDetail = vol?.getData()?.copy(check = true, result = status)
                        )
                        vol?.setCheckStatus()

                        vol?.isProgress(false)
                        power?.setData(
                            dataDetail = power?.getData()?.copy(check = true, result = status)
                        )
                        power?.setCheckStatus()
                        power?.isProgress(false)
                        back?.setData(
                            dataDetail = back?.getData()?.copy(check = true, result = status)
                        )
                        back?.setCheckStatus()
                        back?.isProgress(false)
                    }

                    UtilityCode.RESULT_PRI_SCREEN_TEST -> {
                        secLcd?.setData(dataDetail = secLcd?.getData()?.copy(check = true, result = status))
                        secLcd?.setCheckStatus()
                        secLcd?.isProgress(false)
                    }
                }
            } else {
                // For any result other than RESULT_OK, only the LCD and touch rows are reset to
                // unchecked and failed. Every other row keeps its current state. When a cancelled
                // result carries no Intent, the type is null and no branch runs.
                when (result.data?.getIntExtra("type", -1)) {
                    UtilityCode.RESULT_SEC_LCD_TEST -> {
                        secLcd?.setData(dataDetail = secLcd?.getData()?.copy(check = false, result = false))
                        secLcd?.setCheckStatus()
                        secLcd?.isProgress(false)
                    }

                    UtilityCode.RESULT_PRI_LCD_TEST -> {
                        priLcd?.setData(dataDetail = priLcd?.getData()?.copy(check = false, result = false))
                        priLcd?.setCheckStatus()
                        priLcd?.isProgress(false)
                    }

                    UtilityCode.RESULT_TOUCH_TEST -> {
                        touch?.setData(dataDetail = touch?.getData()?.copy(check = false, result = false))
                        touch?.setCheckStatus()
                        touch?.isProgress(false)
                    }
                }
            }

        }

}
