package com.aldalio.core.ui.tools

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivitySpenMotionBinding
import com.aldalio.core.databinding.ConfirmDialogBinding
import com.aldalio.core.ui.BaseActivity
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.ui.colorFunc
import com.aldalio.core.ui.drawableFunc
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.show

@SuppressLint("CustomSplashScreen")
class SpenMotionActivity : BaseActivity() {

    /**
     * View binding for the layout; it is inflated once in onCreate and read by every other method,
     * including the timer callbacks.
     */
    private lateinit var binding: ActivitySpenMotionBinding
    /**
     * Created lazily by setTimer on first use and then reused; every restart goes through start()
     * on this same instance, so there is at most one countdown at a time.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Colour and drawable resource ids decoded from preferences in onCreate; initCheck, initMotion
     * and the timeout dialog all read it, so it must be assigned before they run.
     */
    private lateinit var res :CustomResources
    /**
     * Count of boxes still to clear, matching the fifteen image views set up in initMotion; each
     * hover-enter subtracts one and checkBox ends the test with success when it reaches 0.
     */
    private var box = 15

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivitySpenMotionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 30 and above hide the bars through the insets controller; older releases fall back
        // to the deprecated full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.hide(
                    WindowInsets.Type.statusBars() or
                            WindowInsets.Type.navigationBars()
                )
                // The bars stay hidden but can be brought back briefly with a swipe, so an edge
                // swipe does not leave the test screen.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // A TypeToken carries the full type to Gson's fromJson call.
        val type = object : TypeToken<CustomResources>() {}.type
        res = Gson().fromJson<CustomResources>(pref.listResource, type)
        // With no lifecycle owner the callback stays registered until the dispatcher goes away.
        // Back counts as a finished but failed run: the timer stops, both flags are saved, and the
        // result is false.
        onBackPressedDispatcher.addCallback(null) {
            mCountDownTimer?.cancel()
            pref.spenScreen=false
            pref.spenScreenDone = true
            setAllResult(false)
        }
        initCheck()
        initMotion()
    }

    /**
     * Every exit path ends here: it sends result code 200 with the boolean under "resultMotion",
     * then closes the activity. The caller receives the outcome only through this intent and the
     * two preference flags set just before the call.
     */
    private fun setAllResult(result: Boolean){
        val returnIntent = Intent().putExtra("resultMotion", result)
        setResult(200, returnIntent)
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun initCheck() {
        // The counter starts at "0" until the first tick replaces it.
        binding.tvCountdown.text = "0"
        binding.viewAlert.llMessage.show()
        binding.viewAlert.llImage.show()
        binding.viewAlert.btnPositive.show()
        binding.viewAlert.tvTitleMessage.text = getString(Constants.CHECK_SCREEN_2)
        binding.viewAlert.tvTitleMessage2.text = getString(Constants.REMOVE_BLUE_BOX)
        binding.viewAlert.btnPositive.text = getString(Constants.START)
        binding.viewAlert.ivImage.setImageResource(com.aldalio.resources.R.drawable.spen_img)
        binding.viewAlert.ivImage
            .setColorFilter(ContextCompat.getColor(applicationContext, res.dialogColor))
        // Start builds the timer if needed and then cancels and starts it again, so the test
        // always begins from a full 12-second countdown. It also hides the instruction message and
        // image so the boxes can be reached.
        binding.viewAlert.btnPositive.setOnClickListener {
            setTimer()
            mCountDownTimer?.cancel()
            mCountDownTimer?.start()
            binding.viewAlert.llMessage.hide()
            binding.viewAlert.llImage.hide()
        }
        binding.viewAlert.btnPositive.background = drawableFunc(this, res.btnPrimary)
    }

    /**
     * Each of the fifteen boxes gets the same rectangle drawable tinted with the primary colour
     * and the same hover handler, so any box can be cleared in any order.
     */
    private fun initMotion(){
        binding.ivImage1.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            // Returning false leaves the hover event unconsumed, so the view still handles it as
            // usual after onHover runs.
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage2.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage3.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage4.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage5.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage6.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage7.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage8.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage9.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage10.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage11.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage12.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage13.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage14.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
        binding.ivImage15.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@SpenMotionActivity,
                    com.aldalio.resources.R.drawable.rectangle
                )
            )
            setColorFilter(ContextCompat.getColor(this@SpenMotionActivity, res.colorPrimary))
            setOnHoverListener { v, event -> onHover(v, event);false }
        }
    }

    /**
     * Only hover enter and exit matter, since a stylus hovering above the screen produces these
     * events without touching it. Other hover actions, such as moves, fall through with no effect.
     */
    private fun onHover(v: View, event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_HOVER_ENTER -> {
                // Entering a box hides it and counts it as cleared; the countdown is then reset by
                // checkBox.
                v.hide()
                box--
                checkBox()
            }
            MotionEvent.ACTION_HOVER_EXIT -> {
                // On exit the view's scale is animated back to 1 over 100 ms, using a hardware
                // layer while the animation runs.
                v.animate().scaleX(1f).scaleY(1f).setDuration(100L).withLayer()
            }
        }
    }

    /**
     * Each cleared box restarts the countdown, so the 12 seconds measure idle time between boxes,
     * not the whole test. For example, clearing a box at 3 seconds left resets the count to 12.
     * The final box (box == 0) saves both flags as passed and returns true.
     */
    private fun checkBox(){
        mCountDownTimer?.cancel()
        // If the user hovers a box before pressing Start, the timer is still null, so this call
        // creates and starts it.
        setTimer()
        if(box == 0){
            pref.spenScreen=true
            pref.spenScreenDone = true
            setAllResult(true)
        }
    }

    private fun setTimer() {
        if (mCountDownTimer == null) {
            // Runs for 12000 ms with a tick every 1000 ms; the first tick arrives just under 12000
            // ms, so the whole-second display counts from 11 down.
            mCountDownTimer = object : CountDownTimer(12000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(tick: Long) {
                    // Integer division drops the fraction: 10990 ms left shows 10, and 11999 ms
                    // shows 11.
                    binding.tvCountdown.text = (tick / 1000).toString()
                    // The first value, 11, is kept hidden, so the visible count starts at 10,
                    // after which the view is shown again.
                    if (binding.tvCountdown.text == "11") {
                        binding.tvCountdown.hide()
                    } else {
                        binding.tvCountdown.show()
                    }
                }

                @SuppressLint("InflateParams")
                override fun onFinish() {
                    binding.tvCountdown.text = "0"
                    val dialog = Dialog(this@SpenMotionActivity)
                    // The dialog layout is inflated separately and passed to the dialog as its
                    // content, and its buttons are styled from the same decoded resources as the
                    // rest of the screen.
                    val builder = ConfirmDialogBinding.inflate(LayoutInflater.from(applicationContext))
                    dialog.apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(builder.root)
                        setCancelable(false)
                    }
                    builder.tvDialogMessage.text = getString(Constants.CONTINUE_PROCESS)
                    with(Constants){
                        builder.btnDialogPositive.background = drawableFunc(this@SpenMotionActivity,res.btnPrimary)
                        builder.btnDialogNegative.background = drawableFunc(this@SpenMotionActivity,res.outlineBtn)
                    }
                    builder.btnDialogNegative.setTextColor(applicationContext.colorFunc(res.colorPrimary))
                    // Declining gives the same outcome as pressing back: the timer stops, the
                    // flags are saved as not passed, and the activity returns false.
                    builder.btnDialogNegative.setOnClickListener {
                        mCountDownTimer?.cancel()
                        dialog.dismiss()
                        pref.spenScreen=false
                        pref.spenScreenDone = true
                        setAllResult(false)
                    }
                    // Continuing restarts the same timer instance from the full 12 seconds and
                    // keeps the boxes already cleared, because box is not reset.
                    builder.btnDialogPositive.setOnClickListener {
                        mCountDownTimer?.start()
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
            mCountDownTimer?.start()
        } else {
            // When the timer already exists, calling start again restarts it from the full
            // duration rather than creating a second timer.
            mCountDownTimer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later onTick or onFinish calls from touching the binding or
        // opening a dialog after the activity is gone.
        mCountDownTimer?.apply { cancel() }
    }
}
