package com.aldalio.core.ui

import android.content.Intent
import android.content.IntentFilter
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.BroadcastData
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.GeneralReceiver
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.utils.Constants.BIOMETRIC
import com.aldalio.core.utils.Constants.BLUETOOTH
import com.aldalio.core.utils.Constants.CAMERA
import com.aldalio.core.utils.Constants.CHARGING
import com.aldalio.core.utils.Constants.FLASHLIGHT
import com.aldalio.core.utils.Constants.GPS_SENSORS
import com.aldalio.core.utils.Constants.GYROACCEL
import com.aldalio.core.utils.Constants.HDD
import com.aldalio.core.utils.Constants.MICROPHONE
import com.aldalio.core.utils.Constants.NFC
import com.aldalio.core.utils.Constants.POWER
import com.aldalio.core.utils.Constants.PROXIMITY
import com.aldalio.core.utils.Constants.SIMCARD
import com.aldalio.core.utils.Constants.SPEAKER
import com.aldalio.core.utils.Constants.WIFI
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.hideWithAnim
import org.greenrobot.eventbus.EventBus

/**
 * Runs the hardware checks one at a time; position selects the test that is running.
 */
class TestingActivity : BaseActivity() {

    private lateinit var binding: ActivityTestingBinding

    private var isOnCheck = false
    /**
     * Results are appended in the order tests finish, and a skipped test adds a failed entry.
     */
    private var listData: MutableList<CheckResult> = ArrayList()

    /**
     * -1 means no test has started, so no branch in skipTestClicked matches it.
     */
    private var position = -1 // Rastrear la posición actual del progreso

    private lateinit var generalReceiver: GeneralReceiver

    // test views
    private var bat: ItemCheckComponent? = null
    private var hdd: ItemCheckComponent? = null
    private var power: ItemCheckComponent? = null
    private var camera: ItemCheckComponent? = null
    private var flashlight: ItemCheckComponent? = null
    private var speaker: ItemCheckComponent? = null
    private var sim: ItemCheckComponent? = null
    private var bluetooth: ItemCheckComponent? = null
    private var proximity: ItemCheckComponent? = null
    private var gyroAccel: ItemCheckComponent? = null
    private var biometric: ItemCheckComponent? = null
    private var secLcd: ItemCheckComponent? = null
    private var microphone: ItemCheckComponent? = null
    private var wifi: ItemCheckComponent? = null
    private var charging: ItemCheckComponent? = null
    private var gps: ItemCheckComponent? = null
    private var nfc: ItemCheckComponent? = null

    /**
     * Marks the running test as failed. A position with no branch here only clears the check flag
     * and hides the dialog.
     */
    fun skipTestClicked() {
        isOnCheck = false
        hideDialog()
        check()
        // The branch is chosen from position as it stands after check() returns.
        when (position) {
            // Tests 5, 6 and 12 report their failure through EventBus rather than updating a view
            // here.
            5 -> {
                EventBus.getDefault().post(BroadcastData(5, false))
            }

            6 -> {
                EventBus.getDefault().post(BroadcastData(6, false))
            }

            // Each local branch stores false in prefs, then builds its CheckResult from that
            // stored value.
            19 -> {
                proximity?.isProgress(false)
                proximity?.state(false)
                pref.proximityStatus = false
                listData.add(CheckResult(getString(PROXIMITY), pref.proximityStatus))
            }

            20 -> {
                gyroAccel?.isProgress(false)
                gyroAccel?.state(false)
                pref.gyroAccelStatus = false
                listData.add(CheckResult(getString(GYROACCEL), pref.gyroAccelStatus))
            }

            // Unregister the screen-off receiver first so that a later screen-off event does not
            // still count as a pass.
            7 -> {
                powerButtonCheck(false)
                power?.isProgress(false)
                power?.state(false)
                pref.powerButton = false
                listData.add(CheckResult(getString(POWER), pref.powerButton))
            }

            16 -> {
                speaker?.isProgress(false)
                speaker?.state(false)
                pref.speaker = false
                listData.add(CheckResult(getString(SPEAKER), pref.speaker))
            }

            18 -> {
                flashlight?.isProgress(false)
                flashlight?.state(false)
                pref.flashlight = false
                listData.add(CheckResult(getString(FLASHLIGHT), pref.flashlight))
            }

            8 -> {
                camera?.isProgress(false)
                camera?.state(false)
                pref.camera = false
                listData.add(CheckResult(getString(CAMERA), pref.camera))
            }

            13 -> {
                pref.simCard = false
                sim?.isProgress(false)
                sim?.state(false)
                listData.add(CheckResult(getString(SIMCARD), pref.simCard))
            }

            17 -> {
                pref.bluetooth = false
                bluetooth?.isProgress(false)
                bluetooth?.state(false)
                listData.add(CheckResult(getString(BLUETOOTH), pref.bluetooth))
            }

            4 -> {
                biometric?.isProgress(false)
                biometric?.state(false)
                pref.biometric = false
                listData.add(CheckResult(getString(BIOMETRIC), pref.biometric))
                // Set alongside the boolean flag, so both biometric fields read as failed.
                pref.biometricStatus = "0"
            }

            // On a fold device this test fails without adding a CheckResult and returns early. On
            // other devices the skip changes nothing here.
            11 -> {
                if (pref.hasFold) {
                    secLcd?.isProgress(false)
                    secLcd?.state(false)
                    pref.secondTouchScreen = false
                    return
                }
            }

            12 -> {
                EventBus.getDefault().post(BroadcastData(12, false))
            }

            1 -> {
                hdd?.isProgress(false)
                hdd?.state(false)
                pref.storageStatus = false
                listData.add(CheckResult(getString(HDD), pref.storageStatus))
            }

            25 -> {
                microphone?.isProgress(false)
                microphone?.state(false)
                pref.microphone = false
                listData.add(CheckResult(getString(MICROPHONE), pref.microphone))
            }

            26 -> {
                wifi?.isProgress(false)
                wifi?.state(false)
                pref.wifi = false
                listData.add(CheckResult(getString(WIFI), pref.wifi))
            }

            27 -> {
                charging?.isProgress(false)
                charging?.state(false)
                pref.charging = false
                listData.add(CheckResult(getString(CHARGING), pref.charging))
            }

            28 -> {
                gps?.isProgress(false)
                gps?.state(false)
                pref.gpsStatus = false
                listData.add(CheckResult(getString(GPS_SENSORS), pref.gpsStatus))
            }

            22 -> {
                nfc?.isProgress(false)
                nfc?.state(false)
                pref.nfcStatus = false
                listData.add(CheckResult(getString(NFC), pref.nfcStatus))
            }
        }
    }

    /**
     * True listens for ACTION_SCREEN_OFF. False unregisters, so generalReceiver must be registered
     * at that point.
     */
    private fun powerButtonCheck(state: Boolean) {
        if (state) {
            val mFilter = IntentFilter()
            mFilter.addAction(Intent.ACTION_SCREEN_OFF)
            registerReceiver(generalReceiver, mFilter)
        } else {
            stopGeneralReceiver()
        }
    }

    fun hideDialog() {
        hide(binding.llSelular)
        hideWithAnim(binding.viewAlert.llMessage)
        hide(binding.viewAlert.llImage)
        hide(binding.viewAlert.btnNegative)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible. EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only here, so events still arrive while the activity is stopped.
        EventBus.getDefault().unregister(this)
    }

    private fun batteryCheck() {
        isOnCheck = true
        position = 2
        bat?.isProgress(true)
        // bat must be bound before this runs, or the !! throws.
        binding.scrollView.smoothScrollTo(0, bat?.top!!)
        val mFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
        // as it registers.
        registerReceiver(generalReceiver, mFilter)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when generalReceiver is not registered.
     */
    private fun stopGeneralReceiver() {
        unregisterReceiver(generalReceiver)
    }
}
