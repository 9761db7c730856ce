/*
 * Runs an S Pen check and returns a verdict to the calling screen. Tapping the connect button
 * shows a prompt and connects through SpenRemote. On success, a listener on the first unit records
 * any event in pref.spenButton and turns that button green, while the prompt's own button marks
 * the pen button as failed and disconnects. The motion button opens SpenMotionActivity, and its
 * reply colours the motion button and enables the positive button. The positive button returns
 * resultSpen true only when both pref.spenButton and pref.spenScreen are set, and the negative
 * button always returns false.
 */
package com.aldalio.core.ui.tools

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivitySpenCheckBinding
import com.aldalio.core.ui.BaseActivity
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.ui.colorFunc
import com.aldalio.core.ui.drawableFunc
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.hideWithAnim
import com.aldalio.core.utils.show
import com.aldalio.core.utils.showWithAnim
import com.aldalio.resources.R
import com.samsung.android.sdk.penremote.SpenEventListener
import com.samsung.android.sdk.penremote.SpenRemote
import com.samsung.android.sdk.penremote.SpenUnitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpenCheckActivity : BaseActivity() {
    private lateinit var binding: ActivitySpenCheckBinding
    private lateinit var res: CustomResources
    private lateinit var spenRemote: SpenRemote
    /**
     * Stays null until a connection succeeds, when onSuccess stores the manager it receives.
     */
    private var spenUnitManager: SpenUnitManager? = null

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * activity is constructed, before it starts. Only result code 200 is handled, and any other
     * code leaves the buttons as they were.
     */
    private var motionResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
            if (data.resultCode == 200) {
                val returnValue =
                    data.data!!.getBooleanExtra("resultMotion", false)
                motionState(returnValue)
                binding.btnPositive.text = getString(Constants.NEXT)
                binding.btnPositive.isEnabled = true
                Log.i("TAGG", "onActivityResult: $returnValue")
            }
        }

    private val spenResultCallback: SpenRemote.ConnectionResultCallback =
        object : SpenRemote.ConnectionResultCallback {
            override fun onSuccess(unitManager: SpenUnitManager) {
                spenUnitManager = unitManager
                // Events are listened for only on the unit at index 0.
                unitManager.registerSpenEventListener(
                    buttonListener,
                    unitManager.getUnit(0)
                )
            }

            // The prompt shown by showDialog is not hidden here. The motion button is enabled and
            // restyled so the user can still go on to the motion step.
            override fun onFailure(errorCode: Int) {
                binding.mMotionButton.isEnabled = true
                motionButton()
            }
        }

    /**
     * The event's contents are ignored, so any event from the unit counts as a working button. The
     * view updates are launched on Dispatchers.Main, so views are touched on the main thread
     * whichever thread delivers the event.
     */
    private val buttonListener = SpenEventListener { _ ->
        pref.spenButton = true
        CoroutineScope(Dispatchers.Main).launch {
            buttonSuccess()
        }
    }

    /**
     * Differs from buttonSuccess only in drawable and text. Both hide the prompt and enable the
     * motion step.
     */
    private fun buttonError() {
        binding.viewAlert.llMessage.hideWithAnim()
        binding.mConnectButton.background = drawableFunc(this, R.drawable.core_btn_red)
        binding.mConnectButton.text = getString(Constants.SPEN_BTN_FAILED)
        binding.mMotionButton.isEnabled = true
    }

    fun buttonSuccess() {
        binding.viewAlert.llMessage.hideWithAnim()
        binding.mConnectButton.background = drawableFunc(this, R.drawable.core_btn_green)
        binding.mConnectButton.text = getString(Constants.SPEN_BTN_SUCCESS)
        binding.mMotionButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpenCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        spenRemote = SpenRemote.getInstance()
        // Theme resources are parsed from JSON in pref.listResource. res must be set before
        // initButton, onResume and showDialog read it.
        val resType = object : TypeToken<CustomResources>() {}.type
        res = Gson().fromJson<CustomResources>(pref.listResource, resType)

        // Swallow back presses on this screen
        onBackPressedDispatcher.addCallback {}

        initButton()
        binding.tvTutorial.text = getString(Constants.TUTORIAL_S_PEN)

        binding.mConnectButton.setOnClickListener {
            showDialog()

            try {
                // If connect throws, the exception message is shown in a toast and the prompt
                // stays on screen.
                spenRemote.connect(this@SpenCheckActivity, spenResultCallback)
            } catch (ex: Exception) {
                Toast.makeText(this@SpenCheckActivity, "ERROR ${ex.message}", Toast.LENGTH_LONG)
                    .show()
            }
        }

        binding.mMotionButton.setOnClickListener {
            motionResult.launch(Intent(this@SpenCheckActivity, SpenMotionActivity::class.java))
        }

        binding.btnNegative.setOnClickListener {
            setResult(100, Intent().putExtra("resultSpen", false))
            finish()
        }

        binding.btnPositive.setOnClickListener {
            // Both flags are needed. For example, with spenButton true and spenScreen false,
            // resultSpen is false.
            if (pref.spenButton && pref.spenScreen)
                setResult(100, Intent().putExtra("resultSpen", true))
            else
                setResult(100, Intent().putExtra("resultSpen", false))

            finish()
        }
    }

    private fun initButton() {
        binding.mConnectButton.background = drawableFunc(this, res.btnPrimary)
        binding.btnPositive.background = drawableFunc(this, res.btnSelector)
        binding.btnNegative.background = drawableFunc(this, res.btnSecondary)
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnectSpenRemote()
    }

    override fun onResume() {
        super.onResume()

        // onResume runs after onCreate and again on returning from SpenMotionActivity. When
        // spenScreenDone is set, the button outcome is redrawn from pref. Otherwise the motion and
        // positive buttons stay disabled until their steps run.
        if (pref.spenScreenDone) {
            if (pref.spenButton)
                buttonSuccess()
            else
                buttonError()
        } else {
            binding.mMotionButton.background = drawableFunc(this, res.btnSelector)
            binding.mMotionButton.isEnabled = false
            binding.btnPositive.isEnabled = false
            binding.btnPositive.text = getString(Constants.NEXT)
        }
    }

    private fun showDialog() {
        binding.viewAlert.llMessage.showWithAnim()
        binding.viewAlert.llImage.show()
        binding.viewAlert.btnPositive.show()
        binding.viewAlert.ivImage.setImageResource(R.drawable.spen_img)
        binding.viewAlert.ivImage.setColorFilter(colorFunc(res.dialogColor))
        binding.viewAlert.tvTitleMessage.text = getString(Constants.S_PEN_PRESS_BUTTON)
        binding.viewAlert.tvTitleMessage2.text = getString(Constants.MAKE_SURE_BUTTON_WORK)

        // Pressing the prompt's button counts as the pen button not working. It stores false in
        // pref.spenButton, enables the motion step and drops the connection.
        binding.viewAlert.btnPositive.setOnClickListener {
            binding.viewAlert.llMessage.hide()
            binding.viewAlert.llImage.hide()
            binding.mConnectButton.background = drawableFunc(this, R.drawable.core_btn_red)
            motionButton()
            binding.mConnectButton.text = getString(Constants.SPEN_BTN_FAILED)
            binding.mMotionButton.isEnabled = true
            pref.spenButton = false
            disconnectSpenRemote()
        }

        binding.viewAlert.btnPositive.background = drawableFunc(this, res.btnPrimary)
    }

    private fun motionButton() {
        binding.mMotionButton.background = drawableFunc(this, res.btnPrimary)
    }

    private fun motionState(state: Boolean) {
        if (state) {
            binding.mMotionButton.background = drawableFunc(this, R.drawable.core_btn_green)
            binding.mMotionButton.text = getString(Constants.SPEN_MOTION_NORMAL)
        } else {
            binding.mMotionButton.background = drawableFunc(this, R.drawable.core_btn_red)
            binding.mMotionButton.text = getString(Constants.SPEN_MOTION_FAILED)
        }
    }

    private fun disconnectSpenRemote() {
        // The disconnect is guarded so it runs only while connected. Both onDestroy and the
        // prompt's button reach this.
        if (spenRemote.isConnected)
            spenRemote.disconnect(this)
    }
}
