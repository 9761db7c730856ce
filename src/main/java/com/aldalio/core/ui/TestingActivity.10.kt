package com.aldalio.core.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.checkPermissionIsGranted
import com.aldalio.core.tools.isBluetoothEnabled
import com.aldalio.core.tools.isConnectedToNetwork
import com.aldalio.core.tools.isSimCardInserted
import com.aldalio.core.tools.showPermissionDialog
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.ui.tools.ActionTestActivity
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.Permissions
import com.aldalio.core.utils.TypeDialog
import com.aldalio.core.utils.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Runs the SIM card, Bluetooth, speaker, flashlight and gyroscope/accelerometer checks,
// each started after a short delay.
class TestingActivity : BaseActivity() {

    // region Views
    private var bluetooth: ItemCheckComponent? = null
    private var sim: ItemCheckComponent? = null
    private var isOnCheck = false
    private var position = -1
    private lateinit var binding: ActivityTestingBinding
    // endregion

    private var listData: MutableList<CheckResult> = ArrayList()

    /**
     * Registered while the property is initialised, because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val resultActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.d("ActionTestActivity", "${it.resultCode}")
            if(it.resultCode == RESULT_OK) {
                reportTestInit()
                check()
            }
            // Cleared on every result, including a cancelled one, so a new check can begin.
            isOnCheck = false
        }

    //MARK: - Test SIM Card
    @SuppressLint("MissingPermission")
    private fun simCardTest() {
        isOnCheck = true
        position = 13
        sim?.isProgress(true)
        // sim must be set before this runs, or the !! throws.
        binding.scrollView.smoothScrollTo(0, sim?.top!!)

        if(checkPermissionIsGranted(this, Permissions.PHONE_STATE)) {

            // The activity itself serves as the coroutine scope here
            launch {
                delay(1000)

                // Only when the SIM check passes is the network checked. The state is queried
                // again when it is shown.
                if(isSimCardInserted(pref, applicationContext)) {

                    if(isConnectedToNetwork(this@TestingActivity)) {
                        sim?.isProgress(false)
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
                        // Leaves isOnCheck true while the cellular panel waits for a retry or a
                        // skip.
                        binding.llSelular.show()
                    }

                } else {
                    dialogTest(TypeDialog.SIM_CARD)
                }

                //MARK: - Set on Click to Actions
                binding.btnSelular.setOnClickListener {
                    simCardTest()
                }

                binding.btnSelularNo.setOnClickListener {
                    skipTestClicked()
                }
            }

        } else {
            // Without the phone-state permission, the dialog's callback skips this test.
            showPermissionDialog(this, Permissions.PHONE_STATE) {
                skipTestClicked()
            }
        }
    }

    //MARK: - Test Bluetooth
    @SuppressLint("MissingPermission")
    private fun bluetoothTest() {
        isOnCheck = true
        position = 17
        // bluetooth must be set before this runs, or the !! throws.
        binding.scrollView.smoothScrollTo(0, bluetooth?.top!!)
        // lifecycleScope cancels the delayed check if the activity is destroyed.
        lifecycleScope.launch {
            bluetooth?.isProgress(true)
            delay(1000)

            // The permission is checked only after the one-second delay.
            if(checkPermissionIsGranted(this@TestingActivity, Permissions.BLUETOOTH_CONNECT)) {

                if(isBluetoothEnabled(applicationContext) ) {
                    bluetooth?.isProgress(false)
                    bluetooth?.state(true)
                    // Stored before the result is built, so the CheckResult reads true.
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
                    // isOnCheck stays true while the dialog is shown.
                    dialogTest(TypeDialog.BLUETOOTH)
                }

            } else {
                showPermissionDialog(this@TestingActivity, Permissions.BLUETOOTH_CONNECT) {
                    skipTestClicked()
                    bluetoothTest()
                }
            }
        }
    }

    //MARK: - Test Speaker
    private fun speakerTest() {
        // The outcome arrives in resultActivity, which moves to the next check only on RESULT_OK.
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
}
