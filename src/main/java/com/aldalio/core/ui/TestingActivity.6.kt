package com.aldalio.core.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.BatteryManager
import androidx.lifecycle.lifecycleScope
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.GeneralReceiver
import com.aldalio.core.tools.isWifiEnabled
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.TypeDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
class TestingActivity : BaseActivity() {
    /**
     * This is true while a check awaits user action or an event, and cleared on success.
     */
    private var isOnCheck = false
    private var isRecheck = false

    private var position = -1
    private var chargingStateChangeReceiver: BroadcastReceiver? = null
    private lateinit var binding: ActivityTestingBinding
    private lateinit var generalReceiver: GeneralReceiver
    lateinit var listData: MutableList<CheckResult>

    private var charging: ItemCheckComponent? = null
    private var wifi: ItemCheckComponent? = null
    private var priLcd: ItemCheckComponent? = null
    private var secLcd: ItemCheckComponent? = null
    private var spen: ItemCheckComponent? = null

    private suspend fun foldableCheck(step: Int) {
        isOnCheck = true
        when (step) {
            10 -> run {
                // This throws IllegalArgumentException before any UI change if the component was
                // not added, which also guards the top!! read below.
                requireNotNull(priLcd) { "Please add FIRST LCD when Fold Device is true" }
                priLcd?.apply {
                    isProgress(true)
                }
                this.position = 10
                delay(1000)
                binding.scrollView.smoothScrollTo(0, priLcd?.top!!)
                // With the secondary LCD inactive, only the primary screen is tested. Otherwise
                // the fold dialog is shown.
                if (!getPref().isSecLcdActive) {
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

    private suspend fun stylusPenCheck() {
        position = 12
        isOnCheck = true
        spen?.apply {
            isProgress(true)
        }
        binding.scrollView.smoothScrollTo(0, spen?.top!!)
        delay(1000)
        dialogTest(TypeDialog.STYLUS_PEN)
    }

    private fun listenForChargeEvents() {
        chargingStateChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Either event counts as a pass, so the plug and unplug prompts finish the same
                // way.
                if (intent?.action == Intent.ACTION_POWER_CONNECTED || intent?.action == Intent.ACTION_POWER_DISCONNECTED) {
                    charging?.isProgress(false)
                    charging?.state(true)
                    hideDialog()
                    check()
                    // This is set before the result is built, so the recorded CheckResult is
                    // always true.
                    getPref().charging = true
                    listData.add(
                        CheckResult(
                            getString(Constants.CHARGING),
                            getPref().charging
                        )
                    )
                    // The receiver removes itself after the first power event, so each charging
                    // check adds at most one result.
                    context?.unregisterReceiver(this)
                    isOnCheck = false
                }
            }
        }
    }

    private fun chargingCheck() {
        isOnCheck = true
        position = 27
        charging?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, charging?.top!!)
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver with the sticky ACTION_BATTERY_CHANGED filter registers nothing.
        // It only returns the last battery broadcast, so the status is read once.
        val intent = registerReceiver(null, filter)

        // Check if the device is charging
        val status: Int = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // A missing intent or extra yields -1, which takes the else branch and asks the user to
        // plug in the charger.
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
        // This must run before the registration below. With a null receiver, registerReceiver
        // would only do a sticky query and never deliver power events.
        listenForChargeEvents()
        val filterr = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        registerReceiver(chargingStateChangeReceiver, filterr)
    }

    private fun wifiCheck() {
        isOnCheck = true
        position = 26
        wifi?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, wifi?.top!!)
        lifecycleScope.launch {
            delay(1000)
            if (isWifiEnabled(this@TestingActivity)) {
                wifi?.isProgress(false)
                getPref().wifi = true
                wifi?.state(true)
                // A recheck only updates this item and the button, without moving on to the next
                // check.
                if(!isRecheck){
                    check()
                }else{
                    setButtonState(false)
                }
                hideDialog()

                listData.add(
                    CheckResult(
                        getString(Constants.WIFI),
                        getPref().wifi
                    )
                )
                isOnCheck = false
            } else {
                // When Wi-Fi is off, completion is left to generalReceiver's state-change
                // broadcast. Nothing below runs in that case.
                registerReceiver(generalReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
               dialogTest(TypeDialog.WIFI)
            }
        }
    }

}
