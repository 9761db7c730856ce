package com.aldalio.core.ui

import android.content.BroadcastReceiver
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.BroadcastData
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.GeneralReceiver
import com.aldalio.core.tools.NfcTools
import com.aldalio.core.tools.ViewData
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.utils.Constants
import org.greenrobot.eventbus.EventBus

/**
 * Runs the device check list. Results from launched test screens come back through resultActivity
 * and are re-posted on EventBus, not handled here.
 */
class TestingActivity : BaseActivity() {
    private lateinit var binding: ActivityTestingBinding
    private lateinit var res: CustomResources

    internal lateinit var back: ItemCheckComponent
    internal lateinit var bat: ItemCheckComponent
    internal lateinit var biometric: ItemCheckComponent
    internal lateinit var bluetooth: ItemCheckComponent
    internal lateinit var camera: ItemCheckComponent
    internal lateinit var charging: ItemCheckComponent
    internal lateinit var cpu: ItemCheckComponent
    internal lateinit var flashlight: ItemCheckComponent
    internal lateinit var gps: ItemCheckComponent
    internal lateinit var gyroAccel: ItemCheckComponent
    internal lateinit var hdd: ItemCheckComponent
    internal lateinit var microphone: ItemCheckComponent
    internal lateinit var nfc: ItemCheckComponent
    internal lateinit var power: ItemCheckComponent
    internal lateinit var priLcd: ItemCheckComponent
    internal lateinit var proximity: ItemCheckComponent
    internal lateinit var rootCheck: ItemCheckComponent
    internal lateinit var secLcd: ItemCheckComponent
    internal lateinit var sim: ItemCheckComponent
    internal lateinit var speaker: ItemCheckComponent
    internal lateinit var spen: ItemCheckComponent
    internal lateinit var touch: ItemCheckComponent
    internal lateinit var vibrate: ItemCheckComponent
    internal lateinit var vol: ItemCheckComponent
    internal lateinit var wifi: ItemCheckComponent

    internal var isRecheck = false
    private var position = -1
    private var lastPosition = 0
    internal var isOnCheck = false

    internal var action = ""
    private var checkType = ""
    internal var listtt: MutableList<ViewData> = ArrayList()
    private var viewList: MutableList<ViewData> = ArrayList()
    internal var listRest: MutableList<ViewData> = ArrayList()
    private lateinit var viewData: ViewData

    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var biometricManager: BiometricManager
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var generalReceiver: GeneralReceiver
    private lateinit var chargingStateChangeReceiver: BroadcastReceiver

    private lateinit var nfcTools: NfcTools

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later throws.
     */
    private val locationSettingLaunch: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        when (result.resultCode) {
            // The user accepted the settings change, so the GPS check is run again with the new
            // settings.
            RESULT_OK -> {
                gpsCheck()
            }

            // A declined settings dialog skips the GPS test rather than asking again. Any result
            // code other than OK or CANCELED is ignored.
            RESULT_CANCELED -> {
                skipTestClicked()
            }
        }

    }



    internal var listData: MutableList<CheckResult> = ArrayList()

    // Forwards the outcome of each test screen as a broadcast event, keyed by its result code.
    private val resultActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                100 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            12,
                            result.data?.getBooleanExtra("resultSpen", false)
                        )
                    )

                // Result codes 120 and 130 post the same event. 110 and 140 read the same
                // "resultTouch" extra but post different events, so only the result code tells
                // these screens apart.
                120, 130 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            9,
                            result.data?.getBooleanExtra("resultTouch", false) ?: false
                        )
                    )

                // Missing data falls back to false, so a screen that returns without an intent
                // still posts a failed result.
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

                // The extra key is read from a string resource, so the screen that sets it must
                // use the same resource for the value to be found.
                300 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            15,
                            result.data?.getBooleanExtra(getString(Constants.VIBRATE), false)!!
                        )
                    )

                // The extra keys in this and the following cases are literals that must match the
                // keys the launched screens put into their result intents exactly, including case.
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

                800 ->
                    EventBus.getDefault().post(
                        BroadcastData(
                            8,
                            result.data?.getBooleanExtra("ResultCamera", false)!!
                        )
                    )

            }
        }


}
