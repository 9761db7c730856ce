package com.aldalio.core.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.CheckOrder
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.ViewData
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.disableDoubleClick
import com.aldalio.core.utils.hide
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the hardware checks in the order saved in preferences. Each row can be retried
 * individually, and the screen finishes with an "isAllTrue" extra describing the results.
 */
class TestingActivity : BaseActivity() {
    private lateinit var binding: ActivityTestingBinding
    /**
     * Holds one CheckResult per finished check. A retry removes the stale entry so the serialized
     * list keeps one result per check.
     */
    lateinit var listData: MutableList<CheckResult>
    private lateinit var res: CustomResources
    /**
     * While true, every retry handler that tests it ignores taps, so a single check cannot start
     * during a full run.
     */
    var isOnCheck = false
    /**
     * Set by most retry handlers before re-running one check. The NFC, biometric, screen and pen
     * handlers do not set it.
     */
    var isRecheck = false

    var sim: ItemCheckComponent? = null
    var speaker: ItemCheckComponent? = null
    var power: ItemCheckComponent? = null
    var back: ItemCheckComponent? = null
    var vibrate: ItemCheckComponent? = null
    var vol: ItemCheckComponent? = null
    var camera: ItemCheckComponent? = null
    var flashlight: ItemCheckComponent? = null
    var proximity: ItemCheckComponent? = null
    var gyroAccel: ItemCheckComponent? = null
    var microphone: ItemCheckComponent? = null
    var rootCheck: ItemCheckComponent? = null
    var wifi: ItemCheckComponent? = null
    var bluetooth: ItemCheckComponent? = null
    var gps: ItemCheckComponent? = null
    var touch: ItemCheckComponent? = null
    var cpu: ItemCheckComponent? = null
    var hdd: ItemCheckComponent? = null
    var charging: ItemCheckComponent? = null
    var bat: ItemCheckComponent? = null
    var nfc: ItemCheckComponent? = null
    var biometric: ItemCheckComponent? = null
    var priLcd: ItemCheckComponent? = null
    var secLcd: ItemCheckComponent? = null
    var spen: ItemCheckComponent? = null
    var listtt = mutableListOf<ViewData>()


    private var viewList = mutableListOf<ViewData>()

    // Builds the check list from the saved order, binds each item's retry action
    // and wires the action button.
    private fun initCheck() {

        // Runs on the main thread because the body inflates views and adds them to layoutList.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {

            try {
                // The TypeToken keeps the generic element type that erasure would lose. Without it
                // Gson would build maps instead of CheckOrder objects.
                val type: Type = object : TypeToken<ArrayList<CheckOrder>>() {}.type
                // pref.initList must hold a JSON array of CheckOrder. If it is null, Gson returns
                // null and the cast throws. The catch below then swallows it, and the screen is
                // left with no rows and no button listener.
                val listResp = Gson().fromJson<ArrayList<CheckOrder>>(pref.initList, type) as ArrayList<CheckOrder>
                val typee: Type = object : TypeToken<CustomResources>() {}.type
                // res must be loaded before defaultThemes and before any ItemCheckComponent is
                // created, because both take it.
                res = Gson().fromJson<CustomResources>(pref.listResource, typee)

                defaultThemes(binding, this@TestingActivity, res)

                // indices is already ascending, so sorting leaves it unchanged. Items are added in
                // exactly the order stored in pref.initList.
                val indices = listResp.indices.sorted()

                // With an empty list nothing below runs: no rows, no retry actions, no
                // finishAction() and no click listener on btAction.
                if (listResp.isNotEmpty()) {
                    for (i in indices) {

                        val infl = ItemCheckComponent(
                            binding.layoutList.context, customResources = res
                        )
                        // checkName is a string resource id. The same resolved text is used as the
                        // row label and as its tag.
                        infl.binding.tvStepName.text = getString(listResp[i].checkName)
                        // The tag is the localized check name. The when below matches tags against
                        // getString(Constants.X), so a CheckOrder whose name resource equals none
                        // of those constants gets a row but no retry action and no field. If two
                        // entries share a name, the later row overwrites the field, and both rows
                        // get the handler.
                        infl.tag = getString(listResp[i].checkName)
                        // checkIcon is a drawable resource id.
                        infl.binding.ivStep.setImageResource(listResp[i].checkIcon)
                        binding.layoutList.addView(infl)

                        binding.layoutList.invalidate()


                    }

                    for (i in 0 until binding.layoutList.childCount) {
                        // IDs are assigned only after every row is added, then used by
                        // findViewById below. generateViewId() yields values that do not collide
                        // with resource-generated IDs, so lookups cannot hit another view in the
                        // layout.
                        binding.layoutList.getChildAt(i).id = View.generateViewId()
                        viewList.add(
                            ViewData(
                                binding.layoutList.getChildAt(i).id,
                                binding.layoutList.getChildAt(i).tag.toString()
                            )
                        )
                    }

                    if (pref.restoreList.isNullOrEmpty()) {
                        // After this assignment listtt and viewList are the same list object.
                        // Anything later added to viewList is visible through listtt. When
                        // restoreList is set, listtt keeps its previous contents.
                        listtt = viewList
                    }

                    viewList.forEach {
                        when (it.tag) {

                            getString(Constants.CPU) -> {
                                cpu = findViewById(it.id)
                                cpu?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        cpuCheck()
                                        setButtonState(true)
                                        // List.remove drops only the first element equal to this
                                        // newly built CheckResult and does nothing if none
                                        // matches. pref.cpuStatus is read after cpuCheck()
                                        // returns, so a status that call writes synchronously is
                                        // the one looked up.
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.CPU), pref.cpuStatus
                                            )
                                        )
                                    }
                                }
                            }

                            getString(Constants.HDD) -> {
                                hdd = findViewById(it.id)
                                hdd?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        // Dispatchers.Main posts the block instead of running it
                                        // inline. hddRetry() therefore starts only after this
                                        // click handler returns, and the remove below reads
                                        // pref.storageStatus before the retry has run.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            hddRetry()
                                        }
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.HDD), pref.storageStatus
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.BAT) -> {
                                bat = findViewById(it.id)
                                bat?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        batteryCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.BAT), pref.batteryStatus
                                            )
                                        )

                                    }
                                }
                            }

                            // Unlike most checks, this handler sets neither isRecheck nor the
                            // button state here, and removes nothing from listData.
                            getString(Constants.NFC) -> {
                                nfc = findViewById(it.id)
                                nfc?.retry {
                                    if (!isOnCheck) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            nfcRetry()
                                        }
                                    }
                                }
                            }

                            getString(Constants.ROOT) -> {
                                rootCheck = findViewById(it.id)
                                rootCheck?.retry {
                                    // Here setButtonState(true) runs before checkRoot(), the
                                    // reverse of the other checks. pref.hasRoot is then read after
                                    // checkRoot() returns.
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        setButtonState(true)
                                        checkRoot()
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.ROOT), pref.hasRoot
                                            )
                                        )

                                    }
                                }
                            }

                            // A device without biometrics still gets the row and its retry action;
                            // the row is only hidden.
                            getString(Constants.BIOMETRIC) -> {
                                biometric = findViewById(it.id)
                                // hide() affects only visibility. The row stays in layoutList and
                                // in viewList.
                                if (!pref.hasBiometric) biometric?.hide()
                                biometric?.retry {
                                    if (!isOnCheck) {
                                        setButtonState(true)
                                        checkBiometric()
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.BIOMETRIC), pref.biometric
                                            )
                                        )


                                    }
                                }
                            }

                            getString(Constants.POWER) -> {
                                power = findViewById(it.id)
                                power?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        powerBtnCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.POWER), pref.powerButton
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.BACK) -> {
                                back = findViewById(it.id)
                                back?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        backBtnCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.BACK), pref.backButton
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.CAMERA) -> {
                                camera = findViewById(it.id)
                                camera?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        cameraCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.CAMERA), pref.camera
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.VOL) -> {
                                vol = findViewById(it.id)
                                vol?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        volBtnCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.VOL), pref.volumeButton
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.TOUCH) -> {
                                touch = findViewById(it.id)
                                touch?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        touchTest()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.TOUCH), pref.touchScreen
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.FIRST_LCD) -> {
                                priLcd = findViewById(it.id)
                                if (!pref.hasFold) priLcd?.hide()
                                priLcd?.retry {
                                    // lifecycleScope cancels priLcdRetry() when the activity is
                                    // destroyed. This retry is not gated on isOnCheck.
                                    lifecycleScope.launch {
                                        priLcdRetry()

                                    }
                                }
                            }

                            getString(Constants.SEC_LCD) -> {
                                secLcd = findViewById(it.id)
                                if (!pref.hasFold) secLcd?.hide()
                                secLcd?.retry {
                                    // Same as the primary screen row: tied to lifecycleScope and
                                    // not gated on isOnCheck.
                                    lifecycleScope.launch {
                                        secLcdRetry()

                                    }
                                }
                            }

                            getString(Constants.SPEN) -> {
                                spen = findViewById(it.id)
                                if (!pref.hasSpen) spen?.hide()
                                spen?.retry {
                                    // This retry is not gated on isOnCheck and is launched in a
                                    // scope that is not tied to the activity lifecycle.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        spenRetry()
                                    }
                                }
                            }

                            getString(Constants.SIMCARD) -> {
                                sim = findViewById(it.id)
                                sim?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        simCardTest()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.SIMCARD), pref.simCard
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.VIBRATE) -> {
                                vibrate = findViewById(it.id)
                                vibrate?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        vibrateCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.VIBRATE), pref.vibrate
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.SPEAKER) -> {
                                speaker = findViewById(it.id)
                                speaker?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        speakerCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.SPEAKER), pref.speaker
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.BLUETOOTH) -> {
                                bluetooth = findViewById(it.id)
                                bluetooth?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        bluetoothTest()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.BLUETOOTH), pref.bluetooth
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.FLASHLIGHT) -> {
                                flashlight = findViewById(it.id)
                                flashlight?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        flashlightCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.FLASHLIGHT), pref.flashlight
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.PROXIMITY) -> {
                                proximity = findViewById(it.id)
                                proximity?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        proximityCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.PROXIMITY), pref.proximityStatus
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.GYROACCEL) -> {
                                gyroAccel = findViewById(it.id)
                                gyroAccel?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        gyroAccelCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.GYROACCEL),
                                                pref.gyroAccelStatus
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.MICROPHONE) -> {
                                microphone = findViewById(it.id)
                                microphone?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        microphoneCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.MICROPHONE), pref.microphone
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.WIFI) -> {
                                wifi = findViewById(it.id)
                                wifi?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        wifiCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.WIFI), pref.wifi
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.CHARGING) -> {
                                charging = findViewById(it.id)
                                charging?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        chargingCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.CHARGING), pref.charging
                                            )
                                        )

                                    }
                                }
                            }

                            getString(Constants.GPS_SENSORS) -> {
                                gps = findViewById(it.id)
                                gps?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        gpsCheck()
                                        setButtonState(true)
                                        listData.remove(
                                            CheckResult(
                                                getString(Constants.GPS_SENSORS), pref.gpsStatus
                                            )
                                        )

                                    }
                                }
                            }
                        }
                    }


                    binding.apply {


                        // A finished check is restored before the click listener is attached, so
                        // finishAction() sees the button without a handler.
                        if (pref.isCheckFinished) {
                            finishAction()
                        }

                        btAction.setOnClickListener { view ->
                            view.disableDoubleClick()
                            when {
                                // The button label doubles as state. When it reads NEXT, results
                                // are saved and the screen closes. Any other label starts a full
                                // check().
                                btAction.text == getString(Constants.NEXT) -> {
                                    // listData is persisted before the result is decided, so
                                    // pref.listResult holds the same list the substring test below
                                    // inspects.
                                    pref.listResult = Gson().toJson(listData)
                                    Log.i("TAGG", "initCheck: ${pref.listResult}")
                                    when {
                                        // The outcome is a substring test on the JSON, not a
                                        // per-field check. Any occurrence of the text "false"
                                        // makes isAllTrue false. For example,
                                        // [{"name":"Wi-Fi","status":true},{"name":"NFC","status":false}]
                                        // contains "false", so the caller gets false.
                                        pref.listResult!!.contains("false") -> {
                                            val data: Intent =
                                                Intent().putExtra("isAllTrue", false).apply {
                                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                }
                                            // Both outcomes return RESULT_OK, so the caller must
                                            // read the "isAllTrue" extra to tell them apart.
                                            setResult(Activity.RESULT_OK, data)
                                            finish()
                                        }

                                        else -> {
                                            val result =
                                                Intent().putExtra("isAllTrue", true)
                                            setResult(Activity.RESULT_OK, result)
                                            finish()
                                        }
                                    }
                                }

                                else -> check()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure aborts the rest of the setup. Examples are bad JSON, a missing
                // resource id in checkName or checkIcon, or a failing findViewById cast. Rows
                // already added stay on screen.
                e.printStackTrace()
            }
        }
    }
}
