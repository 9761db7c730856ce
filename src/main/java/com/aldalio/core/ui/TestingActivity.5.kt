package com.aldalio.core.ui

import androidx.lifecycle.lifecycleScope
import com.aldalio.core.tools.ViewData
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.setLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestingActivity : BaseActivity() {

    /**
     * Must be assigned before startChecking2 reaches any listRest.add, or reading it throws. Every
     * branch adds this field, not the data argument.
     */
    private lateinit var viewData: ViewData
    private val listtt = mutableListOf<ViewData>()
    private val listRest = mutableListOf<ViewData>()


    // Runs the check matching the item's tag, then moves the item from the pending list to the done list.
    private fun startChecking2(data: ViewData) {
        // getString returns text for the active locale, so the saved language is applied before
        // the tags are compared against it. lang must not be null here, or this line throws.
        setLanguage(this, getPref().lang!!)
        // A tag that matches no branch leaves both lists unchanged.
        when (data.tag) {
            getString(Constants.GPS_SENSORS) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    gpsCheck()
                    listRest.add(viewData)
                    // Removal builds a new ViewData, so the pending entry is found only if
                    // ViewData's equals compares id and tag.
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.CHARGING) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    chargingCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.WIFI) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    wifiCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.MICROPHONE) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    microphoneCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.VIBRATE) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    vibrateCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.SPEAKER) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    speakerCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.BLUETOOTH) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    bluetoothTest()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.FLASHLIGHT) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    flashlightCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.CPU) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    // In this group the item moves to listRest before the check runs, so anything
                    // the check reads from the two lists already treats it as done.
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                    cpuCheck()
                }
            }

            getString(Constants.HDD) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                    hddCheck()
                }
            }

            getString(Constants.BAT) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                    batteryCheck()
                }
            }

            getString(Constants.NFC) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                    nfcCheck()
                }
            }

            getString(Constants.ROOT) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                    checkRoot()
                }
            }

            getString(Constants.BIOMETRIC) -> {
                if (getPref().hasBiometric) {
                    CoroutineScope(Dispatchers.Main).launch {
                        listRest.add(viewData)
                        listtt.remove(ViewData(data.id, data.tag))
                        checkBiometric()
                    }
                } else {
                    // Without biometrics the item leaves the pending list but never reaches
                    // listRest, and check() is called straight away.
                    listtt.remove(ViewData(data.id, data.tag))
                    check()
                }
            }

            getString(Constants.BACK) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    backBtnCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.VOL) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    volBtnCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.PROXIMITY) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    proximityCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.GYROACCEL) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    gyroAccelCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.POWER) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    powerBtnCheck()
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.CAMERA) -> {
                cameraCheck()
                // There is no coroutine here, so the item counts as done as soon as cameraCheck
                // returns. Touch and SIM card work the same way.
                listRest.add(viewData)
                listtt.remove(ViewData(data.id, data.tag))
            }

            getString(Constants.TOUCH) -> {
                touchTest()
                listRest.add(viewData)
                listtt.remove(ViewData(data.id, data.tag))
            }

            getString(Constants.SIMCARD) -> {
                simCardTest()
                listRest.add(viewData)
                listtt.remove(ViewData(data.id, data.tag))
            }

            getString(Constants.FIRST_LCD) -> {
                // lifecycleScope cancels this work when the activity is destroyed. The
                // CoroutineScope(Dispatchers.Main) branches are not tied to the activity
                // lifecycle.
                lifecycleScope.launch {
                    foldableCheck(10)
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.SEC_LCD) -> {
                lifecycleScope.launch {
                    foldableCheck(11)
                    listRest.add(viewData)
                    listtt.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.SPEN) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    // hasSpen is read when the coroutine runs, not when startChecking2 is called.
                    if (!getPref().hasSpen) {
                        // When there is no stylus, the item is dropped from pending without being
                        // recorded as done, the same as for biometrics.
                        listtt.remove(ViewData(data.id, data.tag))
                        check()
                    } else {
                        stylusPenCheck()
                        listRest.add(viewData)
                        listtt.remove(ViewData(data.id, data.tag))
                    }
                }
            }
        }
    }

}
