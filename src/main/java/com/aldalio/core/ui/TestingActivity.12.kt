package com.aldalio.core.ui

import android.content.BroadcastReceiver
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.BroadcastData
import com.aldalio.core.tools.NfcTools
import com.aldalio.core.tools.enableWifi
import com.aldalio.core.ui.tools.CameraCheck
import com.aldalio.core.ui.tools.SpenCheckActivity
import com.aldalio.core.ui.tools.TouchTestActivity
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.TypeDialog
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.show
import com.aldalio.core.utils.showWithAnim
import com.aldalio.resources.R
import org.greenrobot.eventbus.EventBus

/**
 * Runs the device checks, showing one reused alert view per test type.
 */
class TestingActivity : BaseActivity() {
    private lateinit var binding: ActivityTestingBinding
    private var chargingStateChangeReceiver: BroadcastReceiver? = null
    private lateinit var nfcTools: NfcTools
    /**
     * One launcher is shared by the touch, camera and S Pen checks. All of their results return
     * through the same callback.
     */
    private lateinit var resultActivity: ActivityResultLauncher<Intent>

    /*
     * Fills the alert view for the given test and wires up its buttons.
     */
    private fun dialogTest(typeDialog: TypeDialog) {
        // A single alert view is reused for every test, so the shared parts are made visible again
        // on each call. The negative button is shown only by the cases that need it.
        binding.viewAlert.llMessage.showWithAnim()
        binding.viewAlert.tvTitleMessage.show()
        binding.viewAlert.tvTitleMessage2.show()
        binding.viewAlert.btnPositive.show()
        binding.viewAlert.llImage.show()
        when (typeDialog) {
            TypeDialog.CHARGING -> binding.viewAlert.btnPositive.apply {
                text = getString(Constants.SKIP)
                setOnClickListener {
                    // The charging receiver is unregistered before skipping so it stops reporting
                    // once the user moves past this test.
                    unregisterReceiver(chargingStateChangeReceiver)
                    skipTestClicked()
                }
            }

            TypeDialog.SEC_SCREEN -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.TEST_SECOND_SCREEN)
                tvTitleMessage2.text = getString(Constants.PLEASE_TEST_SECOND_SCREEN)
                btnPositive.text = getString(Constants.CHECK_SCREEN)
                ivImage.setImageResource(R.drawable.dialog_touch)
                // This first click swaps in a Yes/No stage. Each setOnClickListener call replaces
                // the button's earlier listener, so from here on the positive button answers the
                // question instead of reopening this step.
                btnPositive.setOnClickListener {
                    btnPositive.show()
                    btnNegative.show()
                    tvTitleMessage.text = getString(Constants.TEST_SECOND_SCREEN)
                    tvTitleMessage2.text = getString(Constants.IS_SECOND_SCREEN_WORKS)
                    btnPositive.text = getString(Constants.YES)
                    btnNegative.text = getString(Constants.NO)
                    btnPositive.setOnClickListener {
                        // The touch test for the second screen launches only while the secondary
                        // LCD is active. Otherwise a toast asks the user to change screens, and
                        // the dialog stays on the Yes/No stage.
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
                        // Posts to the default EventBus. Subscribers handle code 11 with a false
                        // flag.
                        EventBus.getDefault().post(BroadcastData(11, false))
                    }
                }
            }

            TypeDialog.PRI_SCREEN -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.TEST_FIRST_SCREEN)
                tvTitleMessage2.text = getString(Constants.PLEASE_TEST_FIRST_SCREEN)
                btnPositive.text = getString(Constants.CHECK_SCREEN)
                ivImage.setImageResource(R.drawable.dialog_touch)
                btnPositive.setOnClickListener {
                    val intent = Intent(this@TestingActivity, TouchTestActivity::class.java)
                    intent.putExtra("isPrimary", true)
                    intent.putExtra("type", "tio")
                    // The width is stored before the launch, measured on whichever screen is
                    // showing this activity at that moment.
                    pref.primaryScreenWidth = resources.displayMetrics.widthPixels
                    resultActivity.launch(intent)
                }
            }

            TypeDialog.NFC -> binding.viewAlert.apply {
                tvTitleMessage.text = getString(Constants.NFC_TEST_TITLE)
                tvTitleMessage2.text = getString(Constants.NFC_TEST_MESSAGE)
                btnNegative.text = getString(Constants.SKIP)
                ivImage.setImageResource(R.drawable.test_nfc)
                btnNegative.show()
                // The label reflects the NFC state only when the dialog is built. The click
                // handler on the next lines checks isNfcEnabled again, so the action follows the
                // current state even if the label is stale.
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
                // The alert is hidden before the SIM test reruns, so the test can bring the dialog
                // back with fresh content.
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
                // The hardware-button dialogs offer only a skip action here.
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
                    // Skipping Wi-Fi also stops the general receiver, so it no longer reacts after
                    // the test is dropped.
                    stopGeneralReceiver()
                }
                btnPositive.setOnClickListener { enableWifi(this@TestingActivity) }
            }

            TypeDialog.FOLD -> binding.viewAlert.apply {
                // Only the fold dialog hides the image block. The llImage.show() call at the top
                // restores it for the next dialog.
                llImage.hide()
                tvTitleMessage.text = getString(Constants.CHANGE_SCREEN)
                tvTitleMessage2.text = getString(R.string.fold_desc)
                btnPositive.text = getString(R.string.close)
                btnPositive.setOnClickListener {
                    // Posts code 10 with a false flag to the default EventBus. Closing depends on
                    // a subscriber handling it.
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

}
