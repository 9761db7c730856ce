package com.aldalio.core.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ResolvableApiException
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.checkGPSIsEnabled
import com.aldalio.core.tools.checkPermissionIsGranted
import com.aldalio.core.tools.getLastLocation
import com.aldalio.core.tools.showPermissionDialog
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.ui.tools.ActionTestActivity
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.Permissions
import com.aldalio.core.utils.show
import com.aldalio.core.utils.showWithAnim
import com.aldalio.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the hardware checks one at a time. Each check sets isOnCheck and position, scrolls to its
 * item and marks it in progress, and any refusal or failure ends in skipTestClicked.
 */
class TestingActivity : BaseActivity() {
    private lateinit var binding: ActivityTestingBinding

    private var flashlight: ItemCheckComponent? = null
    private var gps: ItemCheckComponent? = null
    private var gyroAccel: ItemCheckComponent? = null
    private var isOnCheck = false
    private var microphone: ItemCheckComponent? = null
    private var proximity: ItemCheckComponent? = null
    private var speaker: ItemCheckComponent? = null
    private var vibrate: ItemCheckComponent? = null

    /**
     * Only a non-OK result is acted on here, and it skips the current test; RESULT_OK triggers
     * nothing in this callback.
     */
    private val resultActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) skipTestClicked()
        }

    /**
     * A confirmed location-settings dialog re-runs gpsCheck from the start, so permission and GPS
     * state are checked again; any other result skips the GPS test.
     */
    private val locationSettingLaunch: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) gpsCheck() else skipTestClicked()
        }

    /**
     * Holds the code of the running check, the same number sent as the "type" extra; -1 is the
     * idle value, restored after a GPS fix succeeds.
     */
    private var position = -1

    private fun gpsCheck() {
        isOnCheck = true
        position = 28

        gps?.isProgress(true)
        // gps must already be assigned here; the !! throws on null, as in every check below.
        binding.scrollView.smoothScrollTo(0, gps?.top!!)

        if (checkPermissionIsGranted(Permissions.LOCATION)) {
            checkGPSIsEnabled(
                {
                    getLastLocation(
                        {
                            // The GPS test completes only when a last location is delivered;
                            // failing to get one skips it just like a denied permission.
                            position = -1
                            gps?.isComplete(true)
                        },
                        {
                            skipTestClicked()
                        }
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
                        // The cast expects the failure passed by checkGPSIsEnabled to be a
                        // ResolvableApiException; any other type throws when the button is
                        // pressed.
                        val re = ex as ResolvableApiException
                        locationSettingLaunch.launch(IntentSenderRequest.Builder(re.resolution).build())
                    }
                    btnNegative.setOnClickListener { skipTestClicked() }
                }
            }
        } else showPermissionDialog(Permissions.LOCATION) { skipTestClicked() }
    }

    private fun microphoneCheck() {
        isOnCheck = true
        position = 25

        microphone?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, microphone?.top!!)

        // Without the microphone permission the dialog is shown instead, and its callback skips
        // the test.
        if (checkPermissionIsGranted(Permissions.MICROPHONE)) {
            lifecycleScope.launch {
                delay(1000L)
                resultActivity.launch(
                    Intent(this@TestingActivity, ActionTestActivity::class.java)
                        .putExtra("icon", R.drawable.test_mic)
                        .putExtra("type", 25)
                )
            }
        } else showPermissionDialog(Permissions.MICROPHONE) { skipTestClicked() }
    }

    private fun vibrateCheck() {
        isOnCheck = true
        position = 15

        vibrate?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, vibrate?.top!!)

        // Vibration needs no permission, so the test activity is launched directly after the
        // one-second delay.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            resultActivity.launch(
                Intent(this@TestingActivity, ActionTestActivity::class.java)
                    .putExtra("icon", R.drawable.test_vibrate)
                    .putExtra("type", 15)
            )
        }
    }

    private fun speakerCheck() {
        isOnCheck = true
        position = 16

        binding.scrollView.smoothScrollTo(0, speaker?.top!!)
        speaker?.isProgress(true)

        speakerTest()
    }

    private fun flashlightCheck() {
        isOnCheck = true
        position = 18

        binding.scrollView.smoothScrollTo(0, flashlight?.top!!)
        flashlight?.isProgress(true)

        flashlightTest()
    }

    private fun gyroAccelCheck() {
        isOnCheck = true
        position = 20

        binding.scrollView.smoothScrollTo(0, gyroAccel?.top!!)
        gyroAccel?.isProgress(true)

        gyroAccelTest()
    }

    private fun proximityCheck() {
        isOnCheck = true
        position = 19

        binding.scrollView.smoothScrollTo(0, proximity?.top!!)
        proximity?.isProgress(true)

        proximityTest()
    }

}
