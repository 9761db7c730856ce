package com.aldalio.core.ui

import android.media.AudioManager
import android.view.KeyEvent
import com.aldalio.core.tools.BroadcastData
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.utils.Constants
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Runs the hardware checks one after another and collects one CheckResult per reported check in
 * listData.
 */
class TestingActivity : BaseActivity() {

    private var back: ItemCheckComponent? = null
    private var bat: ItemCheckComponent? = null
    private var biometric: ItemCheckComponent? = null
    private var camera: ItemCheckComponent? = null
    private var flashlight: ItemCheckComponent? = null
    private var gyroAccel: ItemCheckComponent? = null
    private var microphone: ItemCheckComponent? = null
    private var nfc: ItemCheckComponent? = null
    private var power: ItemCheckComponent? = null
    private var priLcd: ItemCheckComponent? = null
    private var proximity: ItemCheckComponent? = null
    private var secLcd: ItemCheckComponent? = null
    private var speaker: ItemCheckComponent? = null
    private var spen: ItemCheckComponent? = null
    private var touch: ItemCheckComponent? = null
    private var vibrate: ItemCheckComponent? = null
    private var vol: ItemCheckComponent? = null

    /**
     * Every reported event appends an entry and nothing removes or replaces one, so a check
     * reported twice is listed twice.
     */
    private val listData = mutableListOf<CheckResult>()
    private var isOnCheck = false
    private var isRecheck = false
    /**
     * Names the key the activity is waiting for: "BACK", "VOLUME_UP" or "VOLUME_DOWN". An empty
     * string means none, and onKeyDown then ignores every key.
     */
    private var action = ""

    // Each step number identifies the hardware check whose result is being reported
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: BroadcastData) {
        // ThreadMode.MAIN delivers events on the main thread, so the view calls below need no
        // posting. Steps not listed here are ignored.
        when (data.step) {
            // Wi-Fi
            26 -> {
                // Only a true state moves on to wifiCheck(). A false or null state leaves the
                // receiver running and the dialog shown.
                if (data.state == true) {
                    stopGeneralReceiver()
                    hideDialog()
                    wifiCheck()
                }
            }

            // camera
            8 -> {
                camera?.isProgress(false)
                data.state?.let {
                    camera?.state(data.state)
                    getPref().camera = data.state
                    // During a recheck the single item is re-run and the sequence does not
                    // advance, so setButtonState(false) is called instead of check().
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                // This runs even when state is null, so the entry holds whatever value the
                // preference already had.
                listData.add(CheckResult(getString(Constants.CAMERA), getPref().camera))
            }

            // S Pen
            12 -> {
                spen?.isProgress(false)
                data.state?.let {
                    getPref().spenAllCheck = data.state
                    getPref().spenScreenDone = data.state
                    spen?.state(data.state)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                listData.add(CheckResult(getString(Constants.SPEN), getPref().spenAllCheck))
                hideDialog()
            }

            // touch screen
            9 -> {
                touch?.isProgress(false)
                data.state?.let {

                    getPref().touchScreen = data.state
                    touch?.state(data.state)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                listData.add(CheckResult(getString(Constants.TOUCH), getPref().touchScreen))
            }

            // primary LCD
            10 -> {
                data.state?.let {
                    getPref().touchScreen = data.state
                    priLcd?.state(data.state)
                    priLcd?.isProgress(false)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                }
                listData.add(CheckResult(getString(Constants.FIRST_LCD), getPref().touchScreen))
                isOnCheck = false
                hideDialog()
            }

            // secondary LCD
            11 -> {
                data.state?.let {
                    getPref().secondTouchScreen = data.state
                    secLcd?.state(data.state)
                    secLcd?.isProgress(false)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                }
                listData.add(CheckResult(getString(Constants.SEC_LCD), getPref().secondTouchScreen))
                hideDialog()
                isOnCheck = false
            }

            // gyroscope / accelerometer
            20 -> {
                gyroAccel?.isProgress(false)
                data.state?.let {
                    gyroAccel?.state(data.state)
                    getPref().gyroAccelStatus = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    // Unlike camera or touch, the result is recorded only for a non-null state. On
                    // null the spinner stops but isOnCheck stays true.
                    listData.add(
                        CheckResult(
                            getString(Constants.GYROACCEL),
                            getPref().gyroAccelStatus
                        )
                    )
                    isOnCheck = false
                }
            }
            // proximity sensor
            19 -> {
                proximity?.isProgress(false)
                data.state?.let {
                    proximity?.state(data.state)
                    getPref().proximityStatus = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    listData.add(
                        CheckResult(
                            getString(Constants.PROXIMITY),
                            getPref().proximityStatus
                        )
                    )
                    isOnCheck = false
                }
            }

            // battery
            2 -> {
                bat?.isProgress(false)
                // No preference is written here. The recorded value is getPref().batteryStatus as
                // set elsewhere, and check() runs even when state is null.
                data.state?.let { bat?.state(data.state) }
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                listData.add(CheckResult(getString(Constants.BAT), getPref().batteryStatus))
                stopGeneralReceiver()
                isOnCheck = false
            }

            // flashlight
            18 -> {
                flashlight?.isProgress(false)
                data.state?.let {
                    flashlight?.state(data.state)
                    getPref().flashlight = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    listData.add(CheckResult(getString(Constants.FLASHLIGHT), getPref().flashlight))
                    isOnCheck = false
                }
            }

            // back key
            5 -> {
                // A null state does nothing at all: the spinner keeps running and isOnCheck stays
                // set.
                data.state?.let {
                    if (data.state) {
                        getPref().backButton = true
                        back?.isProgress(false)
                        back?.state(true)
                        hideDialog()
                        action = ""
                        // Only a pass advances with check(). A failure leaves the sequence on this
                        // item, and isRecheck is not consulted for either outcome.
                        check()
                    } else {
                        action = ""
                        back?.isProgress(false)
                        back?.state(false)
                        getPref().backButton = false
                    }
                    listData.add(CheckResult(getString(Constants.BACK), getPref().backButton))
                    isOnCheck = false
                }
            }

            // volume keys
            6 -> {
                data.state?.let {
                    if (data.state) {
                        hideDialog()
                        // check() runs before this item's view and preference are updated.
                        check()
                        vol?.isProgress(false)
                        vol?.state(true)
                        getPref().volumeButton = true
                        action = ""
                    } else {
                        action = ""
                        vol?.isProgress(false)
                        vol?.state(false)
                        getPref().volumeButton = false
                    }
                    listData.add(CheckResult(getString(Constants.VOL), getPref().volumeButton))
                    isOnCheck = false
                }
            }

            // power key
            7 -> {
                data.state?.let { power?.state(data.state) }
                power?.isProgress(false)
                hideDialog()
                powerButtonCheck(false)
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                // getPref().powerButton is not written in this branch. The recorded value is
                // whatever the preference holds after powerButtonCheck(false).
                listData.add(CheckResult(getString(Constants.POWER), getPref().powerButton))
                isOnCheck = false
            }

            // NFC
            22 -> {
                nfc?.isProgress(false)
                data.state?.let {
                    nfc?.state(data.state)
                }
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                // nfcStatus is read but not written here, so the entry reflects the stored
                // preference and not data.state.
                listData.add(CheckResult(getString(Constants.NFC), getPref().nfcStatus))
                isOnCheck = false
            }

            // vibration
            15 -> {
                vibrate?.isProgress(false)
                data.state?.let {
                    getPref().vibrate = data.state
                    vibrate?.state(data.state)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                listData.add(CheckResult(getString(Constants.VIBRATE), getPref().vibrate))
            }

            // speaker
            16 -> {
                speaker?.isProgress(false)
                data.state?.let {
                    speaker?.state(data.state)
                    getPref().speaker = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    listData.add(CheckResult(getString(Constants.SPEAKER), getPref().speaker))
                    isOnCheck = false
                }
            }
            // microphone
            25 -> {
                microphone?.isProgress(false)
                data.state?.let {
                    microphone?.state(data.state)
                    getPref().microphone = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                listData.add(CheckResult(getString(Constants.MICROPHONE), getPref().microphone))
            }

            // biometric
            4 -> {
                biometric?.isProgress(false)
                data.state?.let {
                    biometric?.state(data.state)
                    getPref().biometric = data.state
                }
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                listData.add(CheckResult(getString(Constants.BIOMETRIC), getPref().biometric))
                isOnCheck = false
            }
        }


    }

    /**
     * The waiting order is VOLUME_UP, then VOLUME_DOWN. The state moves forward only when the
     * expected key arrives, and any other key is ignored.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (action) {
            "BACK" -> {
                // The handler runs in a coroutine, so onKeyDown returns before the key has been
                // handled.
                launch { handleBackKey(keyCode) }
            }

            "VOLUME_UP" -> {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    // Set before the volume is raised, so the next matching press is handled as
                    // the volume-down stage.
                    action = "VOLUME_DOWN"
                    val audioManager =
                        (applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager)
                    // Because onKeyDown consumes the key, the system never applies the volume
                    // change. It is applied by hand here, with FLAG_SHOW_UI so the volume panel
                    // still appears.
                    audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI
                    )

                }
            }

            "VOLUME_DOWN" -> {
                launch { handleVolumeDownKey(keyCode, this@TestingActivity) }
            }
        }

        // Every key is reported as handled, whatever the action, so default handling such as back
        // navigation or volume changes never runs while this activity has focus.
        return true
    }

}
