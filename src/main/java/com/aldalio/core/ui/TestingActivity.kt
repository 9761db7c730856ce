/*
 * Runs a device hardware check session. Rows are built from a JSON check order kept in preferences
 * and are checked one at a time. Each check scrolls to its row, shows progress, and then either
 * decides itself or opens a test screen, alert, prompt, receiver or observer. Most outcomes arrive
 * as EventBus BroadcastData events keyed by a step number; onMessageEvent stores a CheckResult in
 * listData and calls check() to start the next row, or only re-enables the button during a retry.
 * The fields position, isOnCheck and isRecheck are shared by every check and by the skip path. The
 * Next button finishes the activity with an isAllTrue extra.
 */
package com.aldalio.core.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.BroadcastData
import com.aldalio.core.tools.CheckOrder
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.GeneralReceiver
import com.aldalio.core.tools.NfcTools
import com.aldalio.core.tools.ViewData
import com.aldalio.core.tools.checkGPSIsEnabled
import com.aldalio.core.tools.checkPermissionIsGranted
import com.aldalio.core.tools.cpuCheck
import com.aldalio.core.tools.enableWifi
import com.aldalio.core.tools.getLastLocation
import com.aldalio.core.tools.hddCheck
import com.aldalio.core.tools.isBluetoothEnabled
import com.aldalio.core.tools.isConnectedToNetwork
import com.aldalio.core.tools.isNotRooted
import com.aldalio.core.tools.isSimCardInserted
import com.aldalio.core.tools.isWifiEnabled
import com.aldalio.core.tools.shouldShownRationale
import com.aldalio.core.tools.showDialogPermanentlyDenied
import com.aldalio.core.tools.showPermissionDialog
import com.aldalio.core.tools.verifyPermissions
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.ui.tools.ActionTestActivity
import com.aldalio.core.ui.tools.CameraCheck
import com.aldalio.core.ui.tools.SpenCheckActivity
import com.aldalio.core.ui.tools.TouchTestActivity
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.Constants.BIOMETRIC
import com.aldalio.core.utils.Constants.BLUETOOTH
import com.aldalio.core.utils.Constants.CAMERA
import com.aldalio.core.utils.Constants.CHARGING
import com.aldalio.core.utils.Constants.CPU
import com.aldalio.core.utils.Constants.FLASHLIGHT
import com.aldalio.core.utils.Constants.GPS_SENSORS
import com.aldalio.core.utils.Constants.GYROACCEL
import com.aldalio.core.utils.Constants.HDD
import com.aldalio.core.utils.Constants.MICROPHONE
import com.aldalio.core.utils.Constants.NFC
import com.aldalio.core.utils.Constants.POWER
import com.aldalio.core.utils.Constants.PROXIMITY
import com.aldalio.core.utils.Constants.ROOT
import com.aldalio.core.utils.Constants.SIMCARD
import com.aldalio.core.utils.Constants.SPEAKER
import com.aldalio.core.utils.Constants.WIFI
import com.aldalio.core.utils.Permissions
import com.aldalio.core.utils.TypeDialog
import com.aldalio.core.utils.disableDoubleClick
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.hideWithAnim
import com.aldalio.core.utils.setLanguage
import com.aldalio.core.utils.show
import com.aldalio.core.utils.showWithAnim
import com.aldalio.resources.R
import com.google.android.gms.common.api.ResolvableApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
class TestingActivity : BaseActivity() {
    private lateinit var binding: ActivityTestingBinding
    /**
     * Parsed from pref.listResource inside initCheck's coroutine. Because it is lateinit, reading
     * it before that coroutine has run throws.
     */
    private lateinit var res: CustomResources

    // region Views
    // test views
    var cpu: ItemCheckComponent? = null
    /**
     * initCheck fills each row field by matching its tag, and a field stays null when the saved
     * order has no matching check. Starting a check for a missing row throws, because its scroll
     * call reads top with !!; the two fold screen checks throw an explicit requireNotNull message
     * instead.
     */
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
    // endregion

    internal var isRecheck = false
    /**
     * Step number of the check in progress. Where a check reports through EventBus, the same
     * number is the BroadcastData step (8 camera, 26 Wi-Fi, 22 NFC). skipTestClicked uses it to
     * decide which row to fail, and onResume uses it to rerun NFC (22) or Bluetooth (17). It
     * starts at -1, which matches no branch.
     */
    private var position = -1
    /**
     * Written to and read from the Bundle. The value 14 is stored for a recheck session, and
     * restoreView treats 14 as "show Next". On recreation, a value of 0 or less discards the saved
     * pending list, so a session saved on the CPU step (position 0) or before any step (-1) starts
     * over.
     */
    private var lastPosition = 0
    /**
     * True while a check is running. Each retry handler except those of the two LCD rows and the S
     * Pen row ignores taps while it is set. Checks set it on entry, and result handlers or
     * skipTestClicked clear it. onResume reruns NFC or Bluetooth only while it is true.
     */
    internal var isOnCheck = false

    /**
     * Tells onKeyDown which key press is awaited: BACK, VOLUME_UP or VOLUME_DOWN. VolumeObserver
     * reacts when it is VOLUME_DOWN or FINISH_VOL. An empty value means key presses are consumed
     * and nothing else happens.
     */
    internal var action = ""
    private var checkType = ""
    /**
     * listPending and listRest survive recreation only through pref as JSON, not through the Bundle.
     */
    internal var listPending: MutableList<ViewData> = ArrayList()
    /**
     * One ViewData per row, in layout order, pairing a generated view id with the row's tag. Once
     * initCheck makes listPending the same list object, removing a row from listPending shrinks
     * this list too, so viewList.first() then gives the next pending row.
     */
    private var viewList: MutableList<ViewData> = ArrayList()
    /**
     * Rows whose check has been started, in start order. restoreView hands this list to
     * restoreItems to redraw those rows after recreation.
     */
    internal var listRest: MutableList<ViewData> = ArrayList()
    /**
     * Set by check() to the next pending row before startChecking2 runs. startChecking2 appends
     * this field, not its argument, to listRest. It is not reassigned while listPending is empty.
     */
    private lateinit var viewData: ViewData

    /**
     * These three are initialized in setupBiometric only on API 23 or later and only when
     * pref.hasBiometric is true. checkBiometric reads biometricManager, biometricPrompt and
     * promptInfo, so it needs those conditions to hold.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var biometricManager: BiometricManager
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * A single receiver instance that wifiCheck, powerButtonCheck and batteryCheck register with
     * different filters. stopGeneralReceiver unregisters it, and Android's unregisterReceiver
     * removes every filter it was registered with at once. Calling stopGeneralReceiver while it is
     * not registered makes unregisterReceiver throw IllegalArgumentException.
     */
    private lateinit var generalReceiver: GeneralReceiver
    /**
     * Created anew by each listenForChargeEvents call. It unregisters itself after the first power
     * connect or disconnect; otherwise the CHARGING alert's skip button unregisters it.
     */
    private var chargingStateChangeReceiver: BroadcastReceiver? = null
    /**
     * The observer currently registered on Settings.System. volBtnCheck replaces it after
     * unregistering the old one, and onDestroy unregisters it.
     */
    private var volumeObserver: VolumeObserver? = null

    private lateinit var nfcTools: NfcTools

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. It receives the outcome of the location-settings resolution
     * launched from gpsCheck's alert: RESULT_OK runs gpsCheck again, and any other result skips
     * the GPS check through skipTestClicked while position is 28.
     */
    private val locationSettingLaunch: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) gpsCheck() else skipTestClicked()
        }



    /**
     * Collected results, with a CheckResult added when a check passes, fails or is skipped. Retry
     * handlers remove an entry equal to CheckResult(name, current preference value), so a rerun's
     * result replaces it. The Next button serialises this list into pref.listResult, and
     * onSaveInstanceState saves it as pref.listResultRestore.
     */
    internal var listData: MutableList<CheckResult> = ArrayList()

    // Forwards the outcome of each test screen as a broadcast event, keyed by its result code.
    private val resultActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                // The S Pen screen's code 100 becomes step 12. Its extra is read without a
                // fallback, so a result with no data intent posts a null state. For a null state,
                // the step 12 branch records a result and hides the alert, but it does not call
                // check().
                100 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            12,
                            result.data?.getBooleanExtra("resultSpen", false)
                        )
                    )

                // Touch results: codes 120 and 130 both map to step 9 (single screen), 110 to step
                // 10 (primary LCD) and 140 to step 11 (secondary LCD). Each reads the resultTouch
                // extra and falls back to false when the result carries no data intent.
                120, 130 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            9,
                            result.data?.getBooleanExtra("resultTouch", false) ?: false
                        )
                    )

                110 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            10,
                            result.data?.getBooleanExtra("resultTouch", false) ?: false
                        )
                    )

                140 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            11,
                            result.data?.getBooleanExtra("resultTouch", false) ?: false
                        )
                    )

                // The codes from 300 up come from the action test, camera and flashlight screens.
                // The vibration (300) and microphone (150) results are read under the localized
                // string of their Constants id, and the others under fixed keys. The posted steps
                // match the type extra sent when launching: vibration 15, speaker 16, microphone
                // 25, flashlight 18, gyroscope 20 and proximity 19.
                300 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            15,
                            result.data?.getBooleanExtra(getString(Constants.VIBRATE), false)!!
                        )
                    )

                500 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            16,
                            result.data?.getBooleanExtra("ResultSpeaker", false)!!
                        )
                    )

                150 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            25,
                            result.data?.getBooleanExtra(getString(Constants.MICROPHONE), false)!!
                        )
                    )

                501 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            18,
                            result.data?.getBooleanExtra("ResultFlashlight", false)!!
                        )
                    )

                502 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            20,
                            result.data?.getBooleanExtra("ResultGyroAccel", false)!!
                        )
                    )

                503 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            19,
                            result.data?.getBooleanExtra("ResultProximity", false)!!
                        )
                    )

                // The camera screen's code 800 becomes step 8, which onMessageEvent records as
                // pref.camera.
                800 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            8,
                            result.data?.getBooleanExtra("ResultCamera", false)!!
                        )
                    )

            }
        }


    /**
     * Each permission branch follows one pattern. If granted, it reruns the check that asked. If
     * denied, it shows the rationale dialog when shouldShownRationale is true and the
     * permanently-denied dialog otherwise, and both callbacks skip the check so the session moves
     * on. The skip relies on position still holding the step that requested the permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A camera grant opens the camera alert directly instead of calling cameraCheck again.
            // The row is already in progress and position is already 8.
            Permissions.CAMERA.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    dialogTest(TypeDialog.CAMERA)
                } else {
                    if (shouldShownRationale(this, *permissions)) {


                        showPermissionDialog(this, Permissions.CAMERA) {
                            skipTestClicked()
                        }

                    } else {

                        showDialogPermanentlyDenied(this, Permissions.CAMERA) {
                            skipTestClicked()
                        }
                    }

                }
            }

            Permissions.STORAGE.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    // launch runs on the activity's own scope. hddCheck tests the permission
                    // again, and with the grant in place it goes on to the storage check.
                    launch {
                        hddCheck()
                    }

                } else {
                    if (shouldShownRationale(this, *permissions)) {

                        showPermissionDialog(this, Permissions.STORAGE) {
                            skipTestClicked()
                        }

                    } else {
                        showDialogPermanentlyDenied(this, Permissions.STORAGE) {
                            skipTestClicked()
                        }
                    }
                }
            }
            Permissions.PHONE_STATE.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    // simCardTest runs from the top again: it resets position to 13, repeats the
                    // permission test that now passes, and waits its one-second delay.
                    launch {
                        simCardTest()
                    }
                } else {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.PHONE_STATE) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.PHONE_STATE) {
                            skipTestClicked()
                        }
                    }

                }
            }

            Permissions.MICROPHONE.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    launch {
                        microphoneCheck()
                    }
                } else {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.MICROPHONE) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.MICROPHONE) {
                            skipTestClicked()
                        }
                    }

                }
            }
            Permissions.LOCATION.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    launch {
                        gpsCheck()
                    }
                } else {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.LOCATION) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.LOCATION) {
                            skipTestClicked()
                        }
                    }

                }
            }

            // Only the denial path is handled here. A grant is picked up by onResume, which runs
            // when the system permission dialog closes and reruns bluetoothTest while position is
            // 17 and the permission is held.
            Permissions.BLUETOOTH_CONNECT.requestCode -> {
                if (!verifyPermissions(this, grantResults)) {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.BLUETOOTH_CONNECT) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.BLUETOOTH_CONNECT) {
                            skipTestClicked()
                        }
                    }

                }
            }
        }
    }


    /**
     * Order matters here. The biometric objects and nfcTools are set up before any check can
     * start. The savedInstanceState block at the end runs synchronously, while initCheck's
     * coroutine body is only dispatched after onCreate returns. So by the time initCheck decides
     * whether to make listPending the same list as viewList, restoreView has already replaced the
     * lists or pref.restoreList has been cleared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkType = intent.getStringExtra("type") ?: "default"

        setupBiometric()
        nfcTools = NfcTools(applicationContext)

        generalReceiver = GeneralReceiver()

        // observeWindowLayout, defined outside this class, is collected while the lifecycle is at
        // least CREATED. repeatOnLifecycle cancels it when the activity is destroyed.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeWindowLayout()
            }
        }

        // Builds the rows and binds the button. Its work is dispatched to the main thread and runs
        // after this method returns.
        initCheck()

        // Present only on recreation. A positive lastPosition restores the three lists and the
        // started rows from preferences. Otherwise pref.restoreList is emptied, so initCheck
        // builds a fresh pending list from the rows.
        savedInstanceState?.let {
            lastPosition = it.getInt("lastposition")
            isRecheck = it.getBoolean("isCheck")
            if (lastPosition > 0) {
                restoreView()
            } else {
                pref.restoreList = ""
            }
        }


    }

/**
 * Shows the hardware checks in the order saved in preferences. Each row can be retried
 * individually, and the screen finishes with an "isAllTrue" extra describing the results.
 */
    // Builds the check list from the saved order, binds each item's retry action
    // and wires the action button.
    private fun initCheck() {

        // This runs on a new main-thread scope rather than lifecycleScope. Dispatchers.Main posts
        // the body to the main looper, so it runs after onCreate finishes. Everything is inside
        // one try block: if parsing or setup throws, the stack trace is printed and setup stops
        // there, leaving out any rows, retry bindings or the button listener not yet added.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {

            try {
                val type: Type = object : TypeToken<ArrayList<CheckOrder>>() {}.type
                val listResp = Gson().fromJson<ArrayList<CheckOrder>>(pref.initList, type)
                val resourceType: Type = object : TypeToken<CustomResources>() {}.type
                res = Gson().fromJson<CustomResources>(pref.listResource, resourceType)

                binding.defaultThemes(this@TestingActivity, res)

                // indices.sorted() is simply 0 until size in ascending order, so rows appear in
                // the saved list's order. An empty saved list adds no rows and no button listener.
                val indices = listResp.indices.sorted()

                if (listResp.isNotEmpty()) {
                    for (i in indices) {

                        // Each row uses the localized check name as both label and tag. Every
                        // later when on a tag compares against getString in the current language,
                        // which is why startChecking2 applies the saved language before matching.
                        val infl = ItemCheckComponent(
                            binding.layoutList.context, res = res
                        )
                        infl.binding.tvStepName.text = getString(listResp[i].checkName)
                        infl.tag = getString(listResp[i].checkName)
                        infl.binding.ivStep.setImageResource(listResp[i].checkIcon)
                        binding.layoutList.addView(infl)

                        binding.layoutList.invalidate()


                    }

                    // Ids are generated only after all rows are added. The findViewById calls in
                    // the binding loop below look rows up by these ids.
                    for (i in 0 until binding.layoutList.childCount) {
                        binding.layoutList.getChildAt(i).id = View.generateViewId()
                        viewList.add(
                            ViewData(
                                binding.layoutList.getChildAt(i).id,
                                binding.layoutList.getChildAt(i).tag.toString()
                            )
                        )
                    }

                    if (pref.restoreList.isNullOrEmpty()) {
                        // After this assignment listPending and viewList are the same list object.
                        // Anything later added to viewList is visible through listPending. When
                        // restoreList is set, listPending keeps its previous contents.
                        listPending = viewList
                    }

                    // Binds each row field by tag and installs its retry action. If two rows share
                    // a tag, the later one overwrites the field. A typical retry sets isRecheck,
                    // reruns the check, disables the button, and removes the previous result so
                    // that the rerun's result replaces it; once isRecheck is set, a finished check
                    // re-enables the button instead of advancing.
                    viewList.forEach {
                        when (it.tag) {

                            getString(Constants.CPU) -> {
                                cpu = findViewById(it.id)
                                cpu?.retry {
                                    if (!isOnCheck) {
                                        isRecheck = true
                                        cpuCheck()
                                        setButtonState(true)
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

                            // The NFC retry only calls nfcRetry. It leaves isRecheck and the
                            // button state unchanged and removes no earlier listData entry.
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

                            // The row is hidden when pref.hasBiometric is false, but the retry is
                            // still bound. This retry does not set isRecheck itself, so whether a
                            // finished biometric rerun advances depends on whether an earlier
                            // retry already set it.
                            getString(Constants.BIOMETRIC) -> {
                                biometric = findViewById(it.id)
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

                            // The two LCD retries and the S Pen retry skip the isOnCheck guard, so
                            // they can start while another check is running. priLcdRetry,
                            // secLcdRetry and spenRetry are defined outside this class.
                            getString(Constants.FIRST_LCD) -> {
                                priLcd = findViewById(it.id)
                                if (!pref.hasFold) priLcd?.hide()
                                priLcd?.retry {
                                    lifecycleScope.launch {
                                        priLcdRetry()

                                    }
                                }
                            }

                            getString(Constants.SEC_LCD) -> {
                                secLcd = findViewById(it.id)
                                if (!pref.hasFold) secLcd?.hide()
                                secLcd?.retry {
                                    lifecycleScope.launch {
                                        secLcdRetry()

                                    }
                                }
                            }

                            getString(Constants.SPEN) -> {
                                spen = findViewById(it.id)
                                if (!pref.hasSpen) spen?.hide()
                                spen?.retry {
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


                        // A session that had already finished before recreation goes straight to
                        // its final state: Next is enabled and every row's retry button works.
                        if (pref.isCheckFinished) {
                            finishAction()
                        }

                        // The button's role depends on its label. Next ends the activity with the
                        // results. Any other label (for example before the first check) calls
                        // check() to start or continue the sequence; setButtonState disables it
                        // while checks run.
                        btAction.setOnClickListener { view ->
                            view.disableDoubleClick()
                            when {
                                btAction.text == getString(Constants.NEXT) -> {
                                    // The results are stored and then scanned as JSON text. Any
                                    // occurrence of false in that text, such as a failed result's
                                    // boolean, gives isAllTrue = false; an empty list serialises
                                    // without it and gives true. Example: three results with one
                                    // failed produce a string containing false once, so the
                                    // activity returns isAllTrue = false.
                                    pref.listResult = Gson().toJson(listData)
                                    Log.i("TAGG", "initCheck: ${pref.listResult}")
                                    when {
                                        pref.listResult!!.contains("false") -> {
                                            val data: Intent =
                                                Intent().putExtra("isAllTrue", false).apply {
                                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                }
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
                e.printStackTrace()
            }
        }
    }

    // Reads the saved check order, picks the next item and starts checking it
    // on the main thread, or finishes once nothing is left.
    internal fun check() {

        Log.i("TAGG", "check: $listPending")
        Log.i("TAGG", "list restore $listRest")
        // The saved order is parsed again on every call only so its size can be compared with
        // listPending below. Equal sizes mean no row has been removed yet, which makes this the
        // first check.
        val gsonType = object : TypeToken<ArrayList<CheckOrder>>() {}.type
        val checkList = Gson().fromJson<Any>(pref.initList, gsonType) as ArrayList<CheckOrder>

        // With no restored list the next item comes from viewList; otherwise from the remaining
        // listPending.
        if (pref.restoreList.isNullOrEmpty()) {
            // The loop assigns the same first element once per pending row. Its only effect is
            // that viewData is set when the list is non-empty and left as it was when the list is
            // empty.
            listPending.indices.sorted().forEach { _ ->
                viewData = viewList.first()
            }
        } else {
            listPending.indices.sorted().forEach { _ ->
                viewData = listPending.first()
            }
        }
        // The button is disabled before the decision below. It stays disabled until a result
        // handler, a retry finishing, or finishAction re-enables it.
        setButtonState(true)
        lifecycleScope.launch {
            if (pref.isCheckFinished) {
                finishAction()
            } else {
                isOnCheck = true
                // Example with 5 saved checks. The first call sees 5 == 5 and starts the first row
                // without delay. After that row is removed the sizes differ (4 vs 5), so the next
                // row starts after one second. When listPending is empty, isCheckFinished is
                // stored and the call to check() one second later reaches finishAction.
                if (checkList.size == listPending.size) {
                    startChecking2(listPending.first())
                } else if (listPending.isEmpty()) {
                    // isCheckFinished is a stored preference, so later check() calls and later
                    // recreations also go straight to finishAction.
                    pref.isCheckFinished = true
                    delay(1_000)
                    check()
                } else {
                    delay(1_000)
                    startChecking2(viewData)
                }
            }
        }
    }

    /**
     * The parameter shadows the isOnCheck field and does not change it. Example: true shows the
     * checking label and disables the button; false enables it and shows Next.
     */
    internal fun setButtonState(isOnCheck: Boolean) {
        if (isOnCheck) {
            binding.btAction.text = getString(Constants.ON_CHECKING)
            binding.btAction.isEnabled = false
        } else {
            binding.btAction.isEnabled = true
            binding.btAction.text = getString(Constants.NEXT)
        }
    }

    // Runs the check matching the item's tag, then moves the item from the pending list to the done list.
    private fun startChecking2(data: ViewData) {
        // The language is applied first because row tags and the branches below are both compared
        // as localized strings. A tag that matches no branch starts nothing and leaves the row in
        // listPending. Most branches start the check and then move the row inside the same
        // coroutine. CPU, HDD, battery, NFC, root and biometric move the row first. Camera, touch
        // and SIM run directly without a coroutine.
        setLanguage(this, pref.lang!!)
        when (data.tag) {
            getString(Constants.GPS_SENSORS) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    gpsCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.CHARGING) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    chargingCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.WIFI) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    wifiCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.MICROPHONE) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    microphoneCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.VIBRATE) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    vibrateCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.SPEAKER) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    speakerCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.BLUETOOTH) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    bluetoothTest()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.FLASHLIGHT) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    flashlightCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.CPU) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                    cpuCheck()
                }
            }

            getString(Constants.HDD) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                    hddCheck()
                }
            }

            getString(Constants.BAT) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                    batteryCheck()
                }
            }

            getString(Constants.NFC) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                    nfcCheck()
                }
            }

            getString(Constants.ROOT) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                    checkRoot()
                }
            }

            // Without biometric hardware the row is dropped from listPending without being added
            // to listRest, and check() moves on at once, so no biometric result is recorded.
            getString(Constants.BIOMETRIC) -> {
                if (pref.hasBiometric) {
                    CoroutineScope(Dispatchers.Main).launch {
                        listRest.add(viewData)
                        listPending.remove(ViewData(data.id, data.tag))
                        checkBiometric()
                    }
                } else {
                    listPending.remove(ViewData(data.id, data.tag))
                    check()
                }
            }

            getString(Constants.BACK) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    backBtnCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.VOL) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    volBtnCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.PROXIMITY) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    proximityCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.GYROACCEL) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    gyroAccelCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.POWER) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    powerBtnCheck()
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.CAMERA) -> {
                cameraCheck()
                listRest.add(viewData)
                listPending.remove(ViewData(data.id, data.tag))
            }

            getString(Constants.TOUCH) -> {
                touchTest()
                listRest.add(viewData)
                listPending.remove(ViewData(data.id, data.tag))
            }

            getString(Constants.SIMCARD) -> {
                simCardTest()
                listRest.add(viewData)
                listPending.remove(ViewData(data.id, data.tag))
            }

            // foldableCheck suspends, so the row is moved only after its one-second delay and the
            // alert setup have finished.
            getString(Constants.FIRST_LCD) -> {
                lifecycleScope.launch {
                    foldableCheck(10)
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            getString(Constants.SEC_LCD) -> {
                lifecycleScope.launch {
                    foldableCheck(11)
                    listRest.add(viewData)
                    listPending.remove(ViewData(data.id, data.tag))
                }
            }

            // Without an S Pen the row is dropped unrecorded and check() moves on, the same as for
            // a device without biometrics.
            getString(Constants.SPEN) -> {
                CoroutineScope(Dispatchers.Main).launch {
                    if (!pref.hasSpen) {
                        listPending.remove(ViewData(data.id, data.tag))
                        check()
                    } else {
                        stylusPenCheck()
                        listRest.add(viewData)
                        listPending.remove(ViewData(data.id, data.tag))
                    }
                }
            }
        }
    }

    /**
     * Step 10 selects the primary screen and step 11 the secondary one; any other step only sets
     * isOnCheck. requireNotNull throws IllegalArgumentException when the matching LCD row is
     * absent from the saved order. For step 10, the FOLD alert is shown when the secondary screen
     * is active and the PRI_SCREEN alert otherwise.
     */
    internal suspend fun foldableCheck(step: Int) {
        isOnCheck = true
        when (step) {
            10 -> run {
                requireNotNull(priLcd) { "Please add FIRST LCD when Fold Device is true" }
                priLcd?.apply {
                    isProgress(true)
                }
                this.position = 10
                delay(1000)
                binding.scrollView.smoothScrollTo(0, priLcd?.top!!)
                if (!pref.isSecLcdActive) {
                    dialogTest(TypeDialog.PRI_SCREEN)
                } else {
                    dialogTest(TypeDialog.FOLD)
                }
            }

            11 -> run {
                requireNotNull(secLcd) { "Please add Second LCD when Fold Device is true" }
                secLcd?.apply {
                    isProgress(true)
                }
                this.position = 11

                delay(1000)
                binding.scrollView.smoothScrollTo(0, secLcd?.top!!)
                dialogTest(TypeDialog.SEC_SCREEN)
            }
        }
    }

    /**
     * Unlike foldableCheck, this scrolls before the one-second delay. The STYLUS_PEN alert then
     * offers the pen test screen or a skip, which marks step 12 failed.
     */
    internal suspend fun stylusPenCheck() {
        position = 12
        isOnCheck = true
        spen?.apply {
            isProgress(true)
        }
        binding.scrollView.smoothScrollTo(0, spen?.top!!)
        delay(1000)
        dialogTest(TypeDialog.STYLUS_PEN)
    }

    /**
     * Only builds the receiver; chargingCheck registers it afterwards. Either power change counts
     * as a pass, so plugging in while unplugged or unplugging while charging both finish the
     * check.
     */
    private fun listenForChargeEvents() {
        chargingStateChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == Intent.ACTION_POWER_CONNECTED || intent?.action == Intent.ACTION_POWER_DISCONNECTED) {
                    charging?.isProgress(false)
                    charging?.state(true)
                    hideDialog()
                    // This path calls check() whether or not the charging check was started as a
                    // retry, and it does not test isRecheck.
                    check()
                    pref.charging = true
                    listData.add(
                        CheckResult(
                            getString(Constants.CHARGING),
                            pref.charging
                        )
                    )
                    context?.unregisterReceiver(this)
                    isOnCheck = false
                }
            }
        }
    }

    /**
     * The current charge state comes from the sticky ACTION_BATTERY_CHANGED broadcast.
     * registerReceiver(null, filter) returns that broadcast without registering anything, and -1
     * stands for no broadcast. The alert text is chosen from that status, and
     * listenForChargeEvents then waits for the power state to change.
     */
    private fun chargingCheck() {
        isOnCheck = true
        position = 27
        charging?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, charging?.top!!)
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val intent = registerReceiver(null, filter)

        // Check if the device is charging
        val status: Int = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // FULL is treated like CHARGING, so a fully charged device still on power is asked to
        // unplug. Any other status, including -1, asks the user to plug in.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            binding.viewAlert.ivImage.setImageResource(com.aldalio.resources.R.drawable.dialog_unplug_charger)
            binding.viewAlert.tvTitleMessage.text = getString(Constants.UNPLUG_CHARGER_TITLE)
            binding.viewAlert.tvTitleMessage2.text = getString(Constants.UNPLUG_CHARGER_DESC)
            dialogTest(TypeDialog.CHARGING)
        } else {
            binding.viewAlert.ivImage.setImageResource(com.aldalio.resources.R.drawable.dialog_plug_charger)
            binding.viewAlert.tvTitleMessage.text = getString(Constants.CONNECT_TO_CHARGER_TITLE)
            binding.viewAlert.tvTitleMessage2.text = getString(Constants.CONNECT_TO_CHARGER_DESC)
            dialogTest(TypeDialog.CHARGING)
        }
        // The receiver is created, then registered for both connect and disconnect, after the
        // alert is already showing.
        listenForChargeEvents()
        val filterr = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        registerReceiver(chargingStateChangeReceiver, filterr)
    }

    /**
     * If Wi-Fi is already on, the check passes after one second. Otherwise generalReceiver is
     * registered for Wi-Fi state changes and the WIFI alert is shown. A step 26 event with a true
     * state later unregisters the receiver, hides the alert and calls wifiCheck again, and that
     * call passes.
     */
    private fun wifiCheck() {
        isOnCheck = true
        position = 26
        wifi?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, wifi?.top!!)
        lifecycleScope.launch {
            delay(1000)
            if (isWifiEnabled()) {
                wifi?.isProgress(false)
                pref.wifi = true
                wifi?.state(true)
                // During a retry the button is re-enabled instead of starting the next row.
                if(!isRecheck){
                    check()
                }else{
                    setButtonState(false)
                }
                hideDialog()

                listData.add(
                    CheckResult(
                        getString(Constants.WIFI),
                        pref.wifi
                    )
                )
                isOnCheck = false
            } else {
                registerReceiver(generalReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
               dialogTest(TypeDialog.WIFI)
            }
        }
    }

    /**
     * Requires the location permission. checkGPSIsEnabled receives three callbacks: the first
     * fetches the last location with GpsCheckStart and GpsSkipAction, the second skips, and the
     * trailing one receives an exception and shows an alert offering to turn GPS on. Without the
     * permission the rationale dialog is shown, and its callback skips step 28.
     */
    private fun gpsCheck() {
        isOnCheck = true
        position = 28

        gps?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, gps?.top!!)

        if (checkPermissionIsGranted(Permissions.LOCATION)) {
            checkGPSIsEnabled(
                {
                    getLastLocation(
                        GpsCheckStart(this@TestingActivity),
                        GpsSkipAction(this@TestingActivity)
                    )
                },
                { skipTestClicked() }
            ) { ex ->
                // GPS is off: offer to resolve it through the system location settings dialog
                with(binding.viewAlert) {
                    llMessage.showWithAnim()
                    llImage.show()
                    btnPositive.show()
                    btnNegative.show()
                    ivImage.setImageResource(R.drawable.dialog_gps)
                    tvTitleMessage.text = getString(Constants.TURN_ON_GPS)
                    tvTitleMessage2.text = getString(Constants.TURN_ON_GPS_DESC)
                    btnPositive.text = getString(Constants.TURN_ON)
                    btnNegative.text = getString(Constants.SKIP)
                    btnPositive.setOnClickListener {
                        // The cast requires the exception passed to this callback to be a
                        // ResolvableApiException. Its resolution is launched through
                        // locationSettingLaunch, whose result either reruns gpsCheck or skips.
                        val re = ex as ResolvableApiException
                        locationSettingLaunch.launch(IntentSenderRequest.Builder(re.resolution).build())
                    }
                    btnNegative.setOnClickListener { skipTestClicked() }
                }
            }
        } else showPermissionDialog(this, Permissions.LOCATION) { skipTestClicked() }
    }

    /**
     * With the permission granted, ActionTestActivity opens with type 25 after one second, and its
     * result code 150 comes back as step 25. Without it, the rationale dialog is shown and its
     * callback skips.
     */
    private fun microphoneCheck() {
        isOnCheck = true
        position = 25

        microphone?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, microphone?.top!!)

        if (checkPermissionIsGranted(Permissions.MICROPHONE)) {
            lifecycleScope.launch {
                delay(1000L)
                resultActivity.launch(
                    Intent(this@TestingActivity, ActionTestActivity::class.java)
                        .putExtra("icon", R.drawable.test_mic)
                        .putExtra("type", 25)
                )
            }
        } else showPermissionDialog(this, Permissions.MICROPHONE) { skipTestClicked() }
    }

    /**
     * Opens the action test screen with type 15 after one second and needs no permission. Its
     * result code 300 is posted as step 15.
     */
    private fun vibrateCheck() {
        isOnCheck = true
        position = 15

        vibrate?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, vibrate?.top!!)

        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            resultActivity.launch(
                Intent(this@TestingActivity, ActionTestActivity::class.java)
                    .putExtra("icon", R.drawable.test_vibrate)
                    .putExtra("type", 15)
            )
        }
    }

    /**
     * Scrolls before showing progress, then speakerTest opens the action screen with type 16.
     * Result code 500 comes back as step 16, and a skip marks the speaker failed through position
     * 16.
     */
    private fun speakerCheck() {
        isOnCheck = true
        position = 16

        binding.scrollView.smoothScrollTo(0, speaker?.top!!)
        speaker?.isProgress(true)

        speakerTest()
    }

    /**
     * Same pattern as the speaker: type 18, with result code 501 posted as step 18.
     */
    private fun flashlightCheck() {
        isOnCheck = true
        position = 18

        binding.scrollView.smoothScrollTo(0, flashlight?.top!!)
        flashlight?.isProgress(true)

        flashlightTest()
    }

    /**
     * Same pattern: type 20, with result code 502 posted as step 20.
     */
    private fun gyroAccelCheck() {
        isOnCheck = true
        position = 20

        binding.scrollView.smoothScrollTo(0, gyroAccel?.top!!)
        gyroAccel?.isProgress(true)

        gyroAccelTest()
    }

    /**
     * Same pattern: type 19, with result code 503 posted as step 19.
     */
    private fun proximityCheck() {
        isOnCheck = true
        position = 19

        binding.scrollView.smoothScrollTo(0, proximity?.top!!)
        proximity?.isProgress(true)

        proximityTest()
    }

// Hardware and permission checks (camera, power, volume, back, root, storage and CPU):
// each one scrolls to its item, runs the check and records its result.
    private fun cameraCheck() {
        // Without the camera permission, a rationale dialog is shown with CameraSkipAction; a
        // later grant reaches onRequestPermissionsResult, which opens the camera alert. With the
        // permission, the alert opens at once. The photo screen's result code 800 becomes step 8.
        isOnCheck = true
        position = 8
        camera?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, camera?.top!!)
        if (!checkPermissionIsGranted(Permissions.CAMERA)) {
            CoroutineScope(Dispatchers.Main).launch {
                showPermissionDialog(this@TestingActivity, Permissions.CAMERA, CameraSkipAction(this@TestingActivity))
            }
        } else dialogTest(TypeDialog.CAMERA)
    }

    /**
     * Setting action to BACK makes onKeyDown pass key presses to handleBackKey. The alert's only
     * button skips, which posts a failed step 5.
     */
    private fun backBtnCheck() {
        action = "BACK"
        isOnCheck = true
        position = 5
        back?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, back?.top!!)
        dialogTest(TypeDialog.BACK)
    }

    /**
     * While the POWER alert is up, generalReceiver listens for screen-off. The step 7 branch and
     * the skip path both unregister it through powerButtonCheck(false).
     */
    private fun powerBtnCheck() {
        isOnCheck = true
        position = 7
        power?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, power?.top!!)
        powerButtonCheck(true)
        dialogTest(TypeDialog.POWER)
    }

    /**
     * Volume test sequence. The first press of the volume-up key raises the music stream and moves
     * action to VOLUME_DOWN. The next Settings.System change seen by the observer shows the
     * volume-down alert, and later key presses go to handleVolumeDownKey.
     */
    private fun volBtnCheck() {
        position = 6
        isOnCheck = true
        // initializing object for receiving values from volume keys
        val settingsContentObserver = VolumeObserver(
            this.applicationContext,

            Handler(Looper.getMainLooper())
        )
        // Any earlier observer is unregistered before the new one is registered, so repeated
        // volume checks do not stack observers. Registration covers Settings.System and its
        // descendants.
        volumeObserver?.let { contentResolver.unregisterContentObserver(it) }
        volumeObserver = settingsContentObserver
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, settingsContentObserver
        )
        vol?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, vol?.top!!)
        action = "VOLUME_UP"
        dialogTest(TypeDialog.VOLUME_UP)
    }

    /**
     * Everything happens inside the coroutine, including setting position and isOnCheck.
     * lifecycleScope dispatches on Main.immediate, so the code runs at once on the main thread up
     * to the delay.
     */
    private fun checkRoot() {
        lifecycleScope.launch {
            isOnCheck = true
            position = 3
            rootCheck?.isProgress(true)
            binding.scrollView.smoothScrollTo(0, rootCheck?.top!!)

            delay(1000)
            // The row shows the return value of isNotRooted, so true on the row means the device
            // passed.
            rootCheck?.state(pref.isNotRooted(applicationContext))
            rootCheck?.isProgress(false)
            isOnCheck = false
            // Added after isNotRooted(...) runs, so pref.hasRoot holds anything that call stored.
            listData.add(CheckResult(getString(ROOT), pref.hasRoot))
            if (!isRecheck) check()
            else setButtonState(false)
        }
    }

    /**
     * If the storage permission is missing, the rationale dialog is shown and its callback skips
     * step 1; a later grant reruns hddCheck from onRequestPermissionsResult. With the permission,
     * the row shows hddCheck's return value after one second, and the value then stored in
     * storageStatus is recorded.
     */
    fun hddCheck() {
        isOnCheck = true
        position = 1
        hdd?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, hdd?.top!!)
        val activity = this
        if (!activity.checkPermissionIsGranted(Permissions.STORAGE)) {
            showPermissionDialog(activity, Permissions.STORAGE) {
                skipTestClicked()
            }
        } else {
            lifecycleScope.launch {
                delay(1000)
                hdd?.state(pref.hddCheck(applicationContext))
                hdd?.isProgress(false)
                isOnCheck = false
                listData.add(CheckResult(getString(HDD), pref.storageStatus))
                if (!isRecheck) check()
                else setButtonState(false)
            }
        }
    }

    /**
     * position and isOnCheck are set inside the coroutine, which starts immediately on the main
     * thread through lifecycleScope.
     */
    private fun cpuCheck() {
        lifecycleScope.launch {
            position = 0
            isOnCheck = true
            cpu?.isProgress(true)
            binding.scrollView.smoothScrollTo(0, cpu?.top!!)
            delay(1000)
            // The row shows cpuCheck()'s return value, while listData records pref.cpuStatus as
            // read afterwards.
            cpu?.state(pref.cpuCheck())
            cpu?.isProgress(false)
            isOnCheck = false
            listData.add(CheckResult(getString(CPU), pref.cpuStatus))
            if (!isRecheck) check()
            else setButtonState(false)
        }
    }

/**
 * Runs the hardware checks one after another and collects one CheckResult per reported check in
 * listData.
 */
    // Each step number identifies the hardware check whose result is being reported
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: BroadcastData) {
        // EventBus calls this on the main thread while the activity is registered, which is from
        // onStart until onDestroy. Most branches clear progress, apply and store a non-null state,
        // then either call check() or, during a retry, re-enable the button, and add a
        // CheckResult. In most branches a null state does not advance the session; in the
        // gyroscope, proximity, flashlight and speaker branches it records nothing at all.
        when (data.step) {
            // Wi-Fi
            26 -> {
                // Only a true state is acted on. wifiCheck is rerun to record the pass, so this
                // branch adds no result itself.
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
                    pref.camera = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                // The camera result is added even when the state was null, using whatever
                // pref.camera already held.
                listData.add(CheckResult(getString(Constants.CAMERA), pref.camera))
            }

            // S Pen
            12 -> {
                spen?.isProgress(false)
                data.state?.let {
                    // Both S Pen preferences are set from the same single result.
                    pref.spenAllCheck = data.state
                    pref.spenScreenDone = data.state
                    spen?.state(data.state)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                listData.add(CheckResult(getString(Constants.SPEN), pref.spenAllCheck))
                hideDialog()
            }

            // touch screen
            9 -> {
                touch?.isProgress(false)
                data.state?.let {

                    pref.touchScreen = data.state
                    touch?.state(data.state)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                listData.add(CheckResult(getString(Constants.TOUCH), pref.touchScreen))
            }

            // primary LCD
            10 -> {
                data.state?.let {
                    // The primary LCD result is stored in pref.touchScreen, the same preference
                    // the single-screen step 9 writes. isOnCheck is cleared below even when the
                    // state is null.
                    pref.touchScreen = data.state
                    priLcd?.state(data.state)
                    priLcd?.isProgress(false)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                }
                listData.add(CheckResult(getString(Constants.FIRST_LCD), pref.touchScreen))
                isOnCheck = false
                hideDialog()
            }

            // secondary LCD
            11 -> {
                data.state?.let {
                    pref.secondTouchScreen = data.state
                    secLcd?.state(data.state)
                    secLcd?.isProgress(false)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                }
                listData.add(CheckResult(getString(Constants.SEC_LCD), pref.secondTouchScreen))
                hideDialog()
                isOnCheck = false
            }

            // gyroscope / accelerometer
            20 -> {
                gyroAccel?.isProgress(false)
                data.state?.let {
                    gyroAccel?.state(data.state)
                    pref.gyroAccelStatus = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    listData.add(
                        CheckResult(
                            getString(Constants.GYROACCEL),
                            pref.gyroAccelStatus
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
                    pref.proximityStatus = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    listData.add(
                        CheckResult(
                            getString(Constants.PROXIMITY),
                            pref.proximityStatus
                        )
                    )
                    isOnCheck = false
                }
            }

            // battery
            2 -> {
                bat?.isProgress(false)
                // No preference is written here. The recorded value is pref.batteryStatus as
                // set elsewhere, and check() runs even when state is null.
                data.state?.let { bat?.state(data.state) }
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                listData.add(CheckResult(getString(Constants.BAT), pref.batteryStatus))
                // The battery step ends by unregistering generalReceiver, which batteryCheck
                // registered for battery-changed broadcasts.
                stopGeneralReceiver()
                isOnCheck = false
            }

            // flashlight
            18 -> {
                flashlight?.isProgress(false)
                data.state?.let {
                    flashlight?.state(data.state)
                    pref.flashlight = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    listData.add(CheckResult(getString(Constants.FLASHLIGHT), pref.flashlight))
                    isOnCheck = false
                }
            }

            // back key
            5 -> {
                // A pass hides the alert and calls check() whether or not this is a retry. A
                // failure only marks the row: the skip path that posts false has already called
                // check() itself.
                data.state?.let {
                    if (data.state) {
                        pref.backButton = true
                        back?.isProgress(false)
                        back?.state(true)
                        hideDialog()
                        action = ""
                        check()
                    } else {
                        action = ""
                        back?.isProgress(false)
                        back?.state(false)
                        pref.backButton = false
                    }
                    listData.add(CheckResult(getString(Constants.BACK), pref.backButton))
                    isOnCheck = false
                }
            }

            // volume keys
            6 -> {
                // As for the back key, a pass calls check() before the row is updated, and a
                // failure from the skip path only marks the row.
                data.state?.let {
                    if (data.state) {
                        hideDialog()
                        check()
                        vol?.isProgress(false)
                        vol?.state(true)
                        pref.volumeButton = true
                        action = ""
                    } else {
                        action = ""
                        vol?.isProgress(false)
                        vol?.state(false)
                        pref.volumeButton = false
                    }
                    listData.add(CheckResult(getString(Constants.VOL), pref.volumeButton))
                    isOnCheck = false
                }
            }

            // power key
            7 -> {
                // The power step advances or re-enables the button even when the state is null.
                // powerButtonCheck(false) unregisters the screen-off listener.
                data.state?.let { power?.state(data.state) }
                power?.isProgress(false)
                hideDialog()
                powerButtonCheck(false)
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                // pref.powerButton is not written in this branch. The recorded value is
                // whatever the preference holds after powerButtonCheck(false).
                listData.add(CheckResult(getString(Constants.POWER), pref.powerButton))
                isOnCheck = false
            }

            // NFC
            22 -> {
                // nfcCheck posts step 22 with true when NFC is enabled. No hardware goes through
                // skipTestClicked instead, which records the failure at position 22.
                nfc?.isProgress(false)
                data.state?.let {
                    pref.nfcStatus = data.state
                    nfc?.state(data.state)
                }
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                listData.add(CheckResult(getString(Constants.NFC), pref.nfcStatus))
                isOnCheck = false
            }

            // vibration
            15 -> {
                vibrate?.isProgress(false)
                data.state?.let {
                    pref.vibrate = data.state
                    vibrate?.state(data.state)
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                listData.add(CheckResult(getString(Constants.VIBRATE), pref.vibrate))
            }

            // speaker
            16 -> {
                speaker?.isProgress(false)
                data.state?.let {
                    speaker?.state(data.state)
                    pref.speaker = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    listData.add(CheckResult(getString(Constants.SPEAKER), pref.speaker))
                    isOnCheck = false
                }
            }
            // microphone
            25 -> {
                microphone?.isProgress(false)
                data.state?.let {
                    microphone?.state(data.state)
                    pref.microphone = data.state
                    if (!isRecheck) {
                        check()
                    } else {
                        setButtonState(false)
                    }
                    isOnCheck = false
                }
                hideDialog()
                listData.add(CheckResult(getString(Constants.MICROPHONE), pref.microphone))
            }

            // biometric
            4 -> {
                // Step 4 is posted true from onAuthenticationSucceeded and false by checkBiometric
                // when the device cannot authenticate. The state is applied only when non-null,
                // but the advance and the result always happen.
                biometric?.isProgress(false)
                data.state?.let {
                    biometric?.state(data.state)
                    pref.biometric = data.state
                }
                if (!isRecheck) {
                    check()
                } else {
                    setButtonState(false)
                }
                listData.add(CheckResult(getString(Constants.BIOMETRIC), pref.biometric))
                isOnCheck = false
            }
        }


    }

    /**
     * Returns true for every key, so super.onKeyDown never handles a key here. The key code is
     * only examined for the current action, and with an empty action presses are simply consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (action) {
            "BACK" -> {
                launch { handleBackKey(keyCode) }
            }

            "VOLUME_UP" -> {
                // Only the volume-up key moves the test on. action switches to VOLUME_DOWN, and
                // the music stream is raised one step with the system volume UI shown; the key
                // itself is consumed by the return value below.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    action = "VOLUME_DOWN"
                    val audioManager =
                        (applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager)
                    audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI
                    )

                }
            }

            "VOLUME_DOWN" -> {
                // handleVolumeDownKey is defined outside this class and receives this activity
                // along with the key code.
                launch { handleVolumeDownKey(keyCode, this@TestingActivity) }
            }
        }

        return true
    }

// Runs the SIM card, Bluetooth, speaker, flashlight and gyroscope/accelerometer checks,
// each started after a short delay.
    //MARK: - Test SIM Card
    @SuppressLint("MissingPermission")
    private fun simCardTest() {
        // With PHONE_STATE granted, the check waits one second and passes only when a SIM is
        // detected and the device is connected to a network. With a SIM but no network it shows
        // the cellular panel (llSelular), whose buttons rerun this test or skip. Without a SIM it
        // shows the SIM_CARD alert. A pass calls check() without testing isRecheck and records
        // pref.simCard as read afterwards.
        isOnCheck = true
        position = 13
        sim?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, sim?.top!!)

        if(checkPermissionIsGranted(Permissions.PHONE_STATE)) {

            // The activity itself serves as the coroutine scope here
            launch {
                delay(1000)

                if(isSimCardInserted(pref, applicationContext)) {

                    if(isConnectedToNetwork(this@TestingActivity)) {
                        sim?.isProgress(false)
                        // isSimCardInserted is called a second time here to get the value shown on
                        // the row.
                        sim?.state(isSimCardInserted(pref, applicationContext))
                        hideDialog()
                        check()
                        listData.add(
                            CheckResult(
                                getString(Constants.SIMCARD),
                                pref.simCard
                            )
                        )

                        isOnCheck = false
                    } else {
                        binding.llSelular.show()
                    }

                } else {
                    dialogTest(TypeDialog.SIM_CARD)
                }

                //MARK: - Set on Click to Actions
                binding.btnSelular.setOnClickListener {
                    // Both panel listeners are reinstalled on every attempt, replacing the
                    // previous ones. Retrying runs the whole test again, including its delay.
                    simCardTest()
                }

                binding.btnSelularNo.setOnClickListener {
                    skipTestClicked()
                }
            }

        } else {
            showPermissionDialog(this, Permissions.PHONE_STATE) {
                skipTestClicked()
            }
        }
    }

    //MARK: - Test Bluetooth
    @SuppressLint("MissingPermission")
    private fun bluetoothTest() {
        // The permission is tested after the one-second delay inside the coroutine. A missing
        // permission shows the dialog with BluetoothSkipAction. Bluetooth switched off shows an
        // alert that opens the system Bluetooth settings. In both cases, returning to the activity
        // with the permission held and position still 17 makes onResume rerun this test.
        isOnCheck = true
        position = 17
        binding.scrollView.smoothScrollTo(0, bluetooth?.top!!)
        lifecycleScope.launch {
            bluetooth?.isProgress(true)
            delay(1000)

            if(checkPermissionIsGranted(Permissions.BLUETOOTH_CONNECT)) {

                if(isBluetoothEnabled(applicationContext) ) {
                    bluetooth?.isProgress(false)
                    bluetooth?.state(true)
                    pref.bluetooth = true
                    hideDialog()
                    check()
                    listData.add(
                        CheckResult(
                            getString(Constants.BLUETOOTH),
                            pref.bluetooth
                        )
                    )

                    isOnCheck = false
                } else {
                    dialogTest(TypeDialog.BLUETOOTH)
                }

            } else {
                showPermissionDialog(this@TestingActivity, Permissions.BLUETOOTH_CONNECT, BluetoothSkipAction(this@TestingActivity))
            }
        }
    }

    //MARK: - Test Speaker
    private fun speakerTest() {
        // Only launches the screen. speakerCheck has already set up the row, and the result
        // arrives through resultActivity.
        lifecycleScope.launch {
            delay(1000)
            resultActivity.launch(
                Intent(this@TestingActivity, ActionTestActivity::class.java)
                    .putExtra("icon", com.aldalio.resources.R.drawable.test_speaker)
                    .putExtra("type", 16)
            )
        }
    }

    //MARK: - Test Flashlight
    private fun flashlightTest() {
        lifecycleScope.launch {
            delay(1000)
            resultActivity.launch(
                Intent(this@TestingActivity, ActionTestActivity::class.java)
                    .putExtra("icon", com.aldalio.resources.R.drawable.test_flash)
                    .putExtra("type", 18)
            )
        }
    }

    //MARK: - Test Gyroscope/Accelerometer
    private fun gyroAccelTest() {
        lifecycleScope.launch {
            delay(1000)

            resultActivity.launch(
                Intent(this@TestingActivity, ActionTestActivity::class.java)
                    .putExtra("icon", com.aldalio.resources.R.drawable.test_gyro_accel)
                    .putExtra("type", 20)
            )
        }
    }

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
     * On foldable devices this behaves like foldableCheck(10) without the delay, and throws when
     * the primary LCD row is missing. Otherwise it launches TouchTestActivity as the primary
     * screen; result codes 120 and 130 are both read as step 9.
     */
    private fun touchTest() {
        isOnCheck = true
        lifecycleScope.launch {
            if (pref.hasFold) {
                // FOR PRIMARY
                if (priLcd == null) {
                    throw IllegalArgumentException("Please add FIRST LCD when Fold Device is true")
                }
                priLcd?.isProgress(true)
                position = 10
                binding.scrollView.smoothScrollTo(0, priLcd?.top!!)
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
                // The screen width is stored before the touch screen opens, as the PRI_SCREEN
                // alert also does.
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
     * Puts the session in its final state: Next is enabled, the retry button of every existing row
     * is enabled, and isCheckFinished is stored so that later check() calls end here.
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
        pref.isCheckFinished = true
    }

    /**
     * A lastPosition of 14 marks a recheck session, which gets an enabled Next button; any other
     * saved step keeps the button disabled. The three lists replace the current ones outright.
     * restoreItems, defined outside this class, redraws the started rows on the main thread after
     * onCreate returns.
     */
    private fun restoreView() {
        setButtonState(lastPosition != 14)
        val typeViewData = object : TypeToken<ArrayList<ViewData>>() {}.type
        val typeListResult = object : TypeToken<ArrayList<CheckResult>>() {}.type
        val listResult = Gson().fromJson<Any>(pref.listResultRestore, typeListResult) as ArrayList<CheckResult>
        val list = Gson().fromJson<Any>(pref.restoreList, typeViewData) as ArrayList<ViewData>
        val listRest = Gson().fromJson<Any>(pref.listRest, typeViewData) as ArrayList<ViewData>
        this.listRest = listRest
        listData = listResult
        listPending = list
        CoroutineScope(Dispatchers.Main).launch {
            restoreItems(listRest, this@TestingActivity)
        }
    }

    /**
     * The three lists go to preferences, and only the step and the recheck flag go to the Bundle.
     * Example: saved during the Wi-Fi step with isRecheck false, lastPosition is 26; saved at any
     * point after a retry, it is 14.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        lastPosition = if (isRecheck) {
            14
        } else {
            position
        }
        pref.restoreList = Gson().toJson(listPending)
        pref.listRest = Gson().toJson(listRest)
        pref.listResultRestore = Gson().toJson(listData)
        outState.putInt("lastposition", lastPosition)
        outState.putBoolean("isCheck", isRecheck)
        super.onSaveInstanceState(outState)
    }

    /*
     * Fills the alert view for the given test and wires up its buttons.
     */
    private fun dialogTest(typeDialog: TypeDialog) {
        // All dialogs share one alert view, so each call overwrites its texts, image and button
        // listeners. The negative button is shown only by the cases that need it, FOLD hides the
        // image row, and hideDialog hides these again. A type with no case keeps whatever the
        // previous dialog set.
        binding.viewAlert.llMessage.showWithAnim()
        binding.viewAlert.tvTitleMessage.show()
        binding.viewAlert.tvTitleMessage2.show()
        binding.viewAlert.btnPositive.show()
        binding.viewAlert.llImage.show()
        when (typeDialog) {
            // chargingCheck fills in the charging texts and image before calling this. Skipping
            // unregisters the charge receiver before failing step 27.
            TypeDialog.CHARGING -> binding.viewAlert.btnPositive.apply {
                text = getString(Constants.SKIP)
                setOnClickListener {
                    unregisterReceiver(chargingStateChangeReceiver)
                    skipTestClicked()
                }
            }

            // Two stages use the same buttons. The first press turns the alert into a yes/no
            // question. Yes opens the touch test for the second screen, but only while
            // pref.isSecLcdActive is true; otherwise it shows a toast asking to change screens. No
            // posts a failed step 11.
            TypeDialog.SEC_SCREEN -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.TEST_SECOND_SCREEN)
                tvTitleMessage2.text = getString(Constants.PLEASE_TEST_SECOND_SCREEN)
                btnPositive.text = getString(Constants.CHECK_SCREEN)
                ivImage.setImageResource(R.drawable.dialog_touch)
                btnPositive.setOnClickListener {
                    btnPositive.show()
                    btnNegative.show()
                    tvTitleMessage.text = getString(Constants.TEST_SECOND_SCREEN)
                    tvTitleMessage2.text = getString(Constants.IS_SECOND_SCREEN_WORKS)
                    btnPositive.text = getString(Constants.YES)
                    btnNegative.text = getString(Constants.NO)
                    btnPositive.setOnClickListener {
                        if (pref.isSecLcdActive) {
                            val intent = Intent(this@TestingActivity, TouchTestActivity::class.java)
                            intent.putExtra("isPrimary", false)
                            intent.putExtra("type", "tio")
                            resultActivity.launch(intent)
                        } else Toast.makeText(
                            this@TestingActivity,
                            getString(Constants.CHANGE_SCREEN),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    btnNegative.setOnClickListener {
                        EventBus.getDefault().post(BroadcastData(11, false))
                    }
                }
            }

            TypeDialog.PRI_SCREEN -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.TEST_FIRST_SCREEN)
                tvTitleMessage2.text = getString(Constants.PLEASE_TEST_FIRST_SCREEN)
                btnPositive.text = getString(Constants.CHECK_SCREEN)
                ivImage.setImageResource(R.drawable.dialog_touch)
                // The current width is stored before launching, as touchTest does for the
                // single-screen case.
                btnPositive.setOnClickListener {
                    val intent = Intent(this@TestingActivity, TouchTestActivity::class.java)
                    intent.putExtra("isPrimary", true)
                    intent.putExtra("type", "tio")
                    pref.primaryScreenWidth = resources.displayMetrics.widthPixels
                    resultActivity.launch(intent)
                }
            }

            // The positive button's role is fixed when the dialog is built. If NFC is on it
            // retries nfcCheck; otherwise it opens NFC settings, and onResume reruns nfcCheck on
            // return while position is 22.
            TypeDialog.NFC -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.NFC_TEST_TITLE)
                tvTitleMessage2.text = getString(Constants.NFC_TEST_MESSAGE)
                btnNegative.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.test_nfc)
                btnNegative.show()
                btnPositive.text =
                    getString(if (nfcTools.isNfcEnabled) Constants.RETRY else Constants.TURN_ON_NFC)
                btnNegative.setOnClickListener { skipTestClicked() }
                btnPositive.setOnClickListener {
                    if (nfcTools.isNfcEnabled) nfcCheck()
                    else nfcTools.openNfcSettings()
                }
            }

            TypeDialog.BLUETOOTH -> binding.viewAlert.apply {
                btnNegative.show()
                tvTitleMessage.text = getString(Constants.TURN_ON_BLUETOOTH)
                tvTitleMessage2.text = getString(Constants.TURN_ON_BLUETOOTH_TEST)
                btnPositive.text = getString(Constants.OPEN_SETTINGS)
                btnNegative.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.dialog_bluetooth_off)
                btnPositive.setOnClickListener {
                    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                }
                btnNegative.setOnClickListener { skipTestClicked() }
            }

            TypeDialog.SIM_CARD -> binding.viewAlert.apply {
                btnNegative.show()
                tvTitleMessage.text = getString(Constants.INSERT_SIM_CARD)
                tvTitleMessage2.text = getString(Constants.INSERT_SIM_CARD_TEST)
                btnPositive.text = getString(Constants.RETRY)
                btnNegative.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.dialog_sim)
                btnPositive.setOnClickListener { hideDialog(); simCardTest() }
                btnNegative.setOnClickListener { skipTestClicked() }
            }

            TypeDialog.CAMERA -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.TEST_CAMERA)
                tvTitleMessage2.text = getString(Constants.PLEASE_TAKE_PHOTO)
                btnPositive.text = getString(Constants.TAKE_PHOTO)
                btnNegative.show()
                btnNegative.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.dialog_camera)
                btnPositive.setOnClickListener {
                    val intent = Intent(this@TestingActivity, CameraCheck::class.java)
                    intent.putExtra("type", "tio")
                    resultActivity.launch(intent)
                }
                btnNegative.setOnClickListener { skipTestClicked() }
            }

            TypeDialog.POWER -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.PRESS_ON_OFF_BUTTON)
                tvTitleMessage2.text = getString(Constants.MAKE_SURE_BUTTON_WORK)
                btnPositive.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.dialog_power)
                btnPositive.setOnClickListener { skipTestClicked() }
            }

            TypeDialog.VOLUME_DOWN -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.PRESS_VOLUME_DOWN)
                tvTitleMessage2.text = getString(Constants.MAKE_SURE_BUTTON_WORK)
                btnPositive.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.dialog_vol_down)
                btnPositive.setOnClickListener { skipTestClicked() }
            }

            TypeDialog.VOLUME_UP -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.PRESS_VOLUME_UP)
                tvTitleMessage2.text = getString(Constants.MAKE_SURE_BUTTON_WORK)
                btnPositive.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.dialog_vol_up)
                btnPositive.setOnClickListener { skipTestClicked() }
            }

            TypeDialog.BACK -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.PRESS_BACK_BUTTON)
                tvTitleMessage2.text = getString(Constants.MAKE_SURE_BUTTON_WORK)
                btnPositive.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.dialog_back)
                btnPositive.setOnClickListener { skipTestClicked() }
            }

            // Skip also unregisters the Wi-Fi state receiver that wifiCheck registered. Turn on
            // calls enableWifi, and the check completes once a step 26 event with a true state is
            // posted.
            TypeDialog.WIFI -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.TURN_ON_WIFI)
                tvTitleMessage2.text = getString(Constants.TURN_ON_WIFI_DESC)
                ivImage.setImageResource(R.drawable.dialog_wifi_off)
                btnPositive.show()
                btnNegative.show()
                btnPositive.text = getString(Constants.TURN_ON)
                btnNegative.text = getString(Constants.SKIP)
                btnNegative.setOnClickListener {
                    skipTestClicked()
                    stopGeneralReceiver()
                }
                btnPositive.setOnClickListener { enableWifi() }
            }

            // Closing posts a failed step 10. The primary screen is marked failed, and the
            // sequence advances unless this is a retry.
            TypeDialog.FOLD -> binding.viewAlert.apply {
                llImage.hide()
                tvTitleMessage.text = getString(Constants.CHANGE_SCREEN)
                tvTitleMessage2.text = getString(R.string.fold_desc)
                btnPositive.text = getString(R.string.close)
                btnPositive.setOnClickListener {
                    EventBus.getDefault().post(BroadcastData(10, false))
                }
            }

            TypeDialog.STYLUS_PEN -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.STYLUS_PEN_DIALOG_TITLE)
                tvTitleMessage2.text = getString(Constants.STYLUS_PEN_DIALOG_DESC)
                ivImage.setImageResource(R.drawable.spen_img)
                btnNegative.text = getString(Constants.NO)
                btnPositive.text = getString(Constants.YES)
                btnNegative.show()
                btnPositive.setOnClickListener {
                    resultActivity.launch(
                        Intent(
                            this@TestingActivity,
                            SpenCheckActivity::class.java
                        ).putExtra("type", "tio")
                    )
                }
                btnNegative.setOnClickListener {
                    skipTestClicked()
                }
            }

            else -> {}
        }
    }

    /**
     * The session advances first: isOnCheck is cleared, the alert hidden and check() called. Only
     * then is the current step marked failed, chosen by position. Most steps update the row, store
     * false and add a CheckResult. Steps 5 and 6 post a false event instead. Step 11 on foldable
     * devices stores false but adds no result. Positions 0, 2, 3, 9, 10 and 15 have no branch
     * here.
     */
    fun skipTestClicked() {
        isOnCheck = false
        hideDialog()
        check()
        when (position) {
            // Tests 5 and 6 report their failure through EventBus rather than updating a view
            // here.
            5 -> {
                EventBus.getDefault().post(BroadcastData(5, false))
            }

            6 -> {
                EventBus.getDefault().post(BroadcastData(6, false))
            }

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
                // The biometric status strings set in this class are "0" after a skip, "1" after a
                // successful authentication and "2" when the device cannot authenticate.
                pref.biometricStatus = "0"
            }

            11 -> {
                if (pref.hasFold) {
                    secLcd?.isProgress(false)
                    secLcd?.state(false)
                    pref.secondTouchScreen = false
                    // This return only leaves skipTestClicked, after check() above has already
                    // run.
                    return
                }
            }

            12 -> {
                spen?.isProgress(false)
                spen?.state(false)
                pref.spenAllCheck = false
                listData.add(CheckResult(getString(Constants.SPEN), pref.spenAllCheck))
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
     * true registers generalReceiver for screen-off events. false unregisters generalReceiver
     * entirely, which also drops any other filter it was registered with at the time.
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

    /**
     * Hides the cellular panel, the alert, its image row and the negative button. The positive
     * button and titles stay as they are, and the next dialogTest shows them again.
     */
    fun hideDialog() {
        binding.llSelular.hide()
        binding.viewAlert.llMessage.hideWithAnim()
        binding.viewAlert.llImage.hide()
        binding.viewAlert.btnNegative.hide()
    }

    /**
     * The registration is guarded because onStart runs on every return to the foreground, while
     * unregistering happens only in onDestroy; EventBus throws when the same subscriber registers
     * twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters EventBus after the superclass has finished destroying, and releases the volume
     * observer if a volume check created one.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        volumeObserver?.let { contentResolver.unregisterContentObserver(it) }
    }

    /**
     * Registering for the sticky ACTION_BATTERY_CHANGED broadcast delivers the current battery
     * state to generalReceiver right away. The step 2 branch then records the result and
     * unregisters the receiver.
     */
    private fun batteryCheck() {
        isOnCheck = true
        position = 2
        bat?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, bat?.top!!)
        val mFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(generalReceiver, mFilter)
    }

    /**
     * Must only be called while generalReceiver is registered, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private fun stopGeneralReceiver() {
        unregisterReceiver(generalReceiver)
    }

    /**
     * After one second: no NFC hardware skips, so step 22 fails through skipTestClicked; NFC
     * enabled posts step 22 true; NFC disabled shows the NFC alert. This method is also called
     * from the NFC alert's retry and from onResume while position is 22.
     */
    internal fun nfcCheck() {
        isOnCheck = true
        position = 22
        nfc?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, nfc?.top!!)
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            if (nfcTools.hasNfc()) {
                hideDialog()
                if (nfcTools.isNfcEnabled) {
                    EventBus.getDefault().post(
                        BroadcastData(
                            22,
                            true
                        )
                    )
                } else {
                    dialogTest(TypeDialog.NFC)
                }

            } else {
                skipTestClicked()
            }
        }
    }

    /**
     * Runs from onCreate, and the callbacks run on the main executor. Every authentication error
     * ends in skipTestClicked, which fails step 4 while position is 4; a lockout shows its own
     * message before the generic retry message. Only strong biometrics are allowed, and the
     * negative button text is set for the Skip button.
     */
    private fun setupBiometric() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pref.hasBiometric) {
                biometricManager = BiometricManager.from(this)
                val executor: Executor = ContextCompat.getMainExecutor(this)
                biometricPrompt = BiometricPrompt(this@TestingActivity, executor, object :
                    BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            Toast.makeText(
                                this@TestingActivity,
                                getString(Constants.FINGERPRINT_TOO_MUCH_ATTEMPT), Toast.LENGTH_LONG
                            ).show()
                        }
                        // The user pressed the negative (skip) button.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                            skipTestClicked()
                        else {
                            Toast.makeText(
                                this@TestingActivity, getString(Constants.FINGERPRINT_RETRY), Toast.LENGTH_LONG
                            ).show()
                            skipTestClicked()
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        EventBus.getDefault().post(
                            BroadcastData(
                                4,
                                true
                            )
                        )
                        pref.biometricStatus = "1"
                    }

                })

                promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(Constants.FINGERPRINT_TITLE_DIALOG))
                    .setSubtitle(getString(Constants.FINGERPRINT_SUBTITLE_DIALOG))
                    .setNegativeButtonText(getString(Constants.SKIP))
                    .setAllowedAuthenticators(
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                    .build()
            }
        }

    }

    /**
     * Below API 23 this does nothing, so the row stays in progress. canAuthenticate() is called
     * with no arguments. Success shows the prompt; no enrolled biometrics or any other status
     * shows a toast, posts a failed step 4 and stores status "2".
     */
    private fun checkBiometric() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOnCheck = true

            position = 4
            binding.scrollView.smoothScrollTo(0, biometric?.top!!)
            biometric?.isProgress(true)

            val canAuthenticate = biometricManager.canAuthenticate()
            if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                biometricPrompt.authenticate(promptInfo)
            } else if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                Toast.makeText(
                    applicationContext,
                    getString(Constants.FINGERPRINT_NOT_REGISTERED),
                    Toast.LENGTH_SHORT
                ).show()
                EventBus.getDefault().post(
                    BroadcastData(
                        4,
                        false
                    )
                )
                pref.biometricStatus = "2"
            } else {
                Toast.makeText(applicationContext, getString(Constants.FINGERPRINT_ERROR), Toast.LENGTH_SHORT)
                    .show()
                EventBus.getDefault().post(
                    BroadcastData(
                        4,
                        false
                    )
                )
                pref.biometricStatus = "2"
            }

        }
    }

    /**
     * Reruns checks that wait on something outside the app: NFC (22) after returning from
     * settings, and Bluetooth (17) once its permission is held. Both reruns require isOnCheck, so
     * a finished or skipped check is not rerun.
     */
    override fun onResume() {
        super.onResume()
        if (isOnCheck) {
            if (position == 22) {
                nfcCheck()
            }
            if (checkPermissionIsGranted(Permissions.BLUETOOTH_CONNECT))
                if (position == 17) {
                    bluetoothTest()
                }
        }
    }


    /**
     * An inner class, so it can read the activity's action and call dialogTest. Every change under
     * Settings.System reaches onChange on the main-looper handler given by volBtnCheck, but only
     * the VOLUME_DOWN and FINISH_VOL actions lead to any effect.
     */
    inner class VolumeObserver(context: Context, handler: Handler?) : ContentObserver(handler) {
        private var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        private var prevVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // While the volume-down key is awaited, each observed change shows the volume-down
            // alert again; a FINISH_VOL action posts a passed step 6 instead.
            if (action == "VOLUME_DOWN") {
                dialogTest(TypeDialog.VOLUME_DOWN)
            }
            if (action == "FINISH_VOL") {
                EventBus.getDefault().post(
                    BroadcastData(
                        6,
                        true
                    )
                )
            }

        }

    }
}
