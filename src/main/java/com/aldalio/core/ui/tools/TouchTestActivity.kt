/*
 * Runs a full-screen touch test that fills the screen with a grid of cells, hides each cell the
 * finger passes over, and reports success once every cell is gone. A 15-second idle timer restarts
 * on each new cell; when it runs out, a confirm dialog lets the user resume or give up. On
 * foldable devices the test is tied to one screen through `isPrimary`, and the test is aborted
 * when the fold state stops matching that screen. Every exit goes through `setAllResult`, which
 * picks a result code from the device type and attaches the pass or fail flag.
 */
package com.aldalio.core.ui.tools

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivityTouchTestBinding
import com.aldalio.core.databinding.ConfirmDialogBinding
import com.aldalio.core.ui.BaseActivity
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.ui.colorFunc
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.checkScreen
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.show
import com.aldalio.core.utils.showWithAnim
import com.aldalio.resources.R
import kotlinx.coroutines.launch

class TouchTestActivity : BaseActivity() {
    /**
     * Read from the "isPrimary" intent extra; chooses which fold state is allowed and whether
     * result code 110 or 140 is used.
     */
    var isPrimary = false

    private lateinit var binding: ActivityTouchTestBinding
    private lateinit var dialogView: ConfirmDialogBinding
    private lateinit var dialog: Dialog
    /**
     * Number of distinct cells hidden so far; compared with `boxTotal` after each new hit.
     */
    private var count = 0
    private lateinit var timer: CountDownTimer
    private lateinit var viewGroup: ViewGroup
    private lateinit var res: CustomResources
    private var type = ""
    /**
     * Cells needed to pass; the starting 144 equals 16 rows of 9, and `startTest` resets it to
     * match the grid actually built.
     */
    private var boxTotal = 144

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before `setContentView`, otherwise the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        binding = ActivityTouchTestBinding.inflate(layoutInflater)
        dialogView = ConfirmDialogBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Read before the fold collector starts, because the collector's checks depend on it.
        isPrimary = intent.getBooleanExtra("isPrimary", false)
        if (pref.hasFold) {
            // Abort the test when the fold state no longer matches the screen under test
            lifecycleScope.launch {
                // Collects layout info while the activity is at least CREATED. With `isPrimary`
                // any folding feature aborts the test; without it, the absence of one aborts it.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    WindowInfoTracker.getOrCreate(this@TouchTestActivity)
                        .windowLayoutInfo(this@TouchTestActivity)
                        .collect { layoutInfo ->
                            val foldingFeature = layoutInfo.displayFeatures
                                .filterIsInstance<FoldingFeature>()
                                .firstOrNull()

                            Log.i("TAGG", "FOLD STATE: ${foldingFeature?.state}")

                            if (isPrimary) {
                                if (foldingFeature != null) {
                                    setAllResult(false)
                                    finish()
                                }
                            } else {
                                if (foldingFeature == null) {
                                    setAllResult(false)
                                    finish()
                                }
                            }
                        }
                }
            }
        }

        val type = object : TypeToken<CustomResources>() {}.type
        // Parsed before `initResources` and `setupTest`, which both read drawable and colour ids
        // from `res`.
        res = Gson().fromJson(pref.listResource, type)
        this.type = intent.getStringExtra("type") ?: ""

        // Back press counts as a failed test rather than a silent exit.
        this.onBackPressedDispatcher.addCallback(null) {
            setAllResult(false)
            finish()
        }

        binding.run {
            initResources()
            setupTest()
        }
    }

    /**
     * Applies the themed button backgrounds and colours from `res` to the inline alert and to the
     * confirm dialog's buttons.
     */
    private fun ActivityTouchTestBinding.initResources() {
        viewAlert.apply {
            btnPositive.background = ContextCompat.getDrawable(applicationContext, res.btnPrimary)
            ivImage.setImageResource(R.drawable.dialog_touch)
            ivImage.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    res.dialogColor
                )
            )
        }
        dialogView.apply {
            btnDialogPositive.background = ContextCompat.getDrawable(
                applicationContext,
                res.btnPrimary
            )
            btnDialogNegative.background = ContextCompat.getDrawable(
                applicationContext,
                res.outlineBtn
            )
            btnDialogNegative.setTextColor(
                applicationContext.colorFunc(res.colorPrimary)
            )
        }
    }

    private fun setupTest() {
        viewGroup = findViewById(android.R.id.content)

        // Builds the dialog before the timer exists; the dialog's button handlers only touch
        // `timer` when clicked, by which time it has been assigned below.
        confirmDialog()

        // Sixteen rows, each with equal weight so together they fill the container's height.
        for (k in 0..15) {
            val layout = LinearLayout(binding.layoutCok.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    1f
                )
            }

            // Per-row cell count (this local shadows the touch counter `count`). A "medium" tag
            // gives 16 × 9 = 144 cells, and any other tag gives 16 × 13 = 208, matching
            // `startTest`.
            val count = if (binding.layout_2.tag == "medium") 9 else 13
            for (i in 0 until count) {
                val iv = ImageView(layout.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1f
                    ).also {
                        // One-pixel margins and padding leave a thin gap so neighbouring cells
                        // stay visually separate.
                        it.setMargins(1, 1, 1, 1)
                    }
                    setPadding(1, 1, 1, 1)
                    setImageDrawable(ContextCompat.getDrawable(this@TouchTestActivity, R.drawable.rectangle))
                    setColorFilter(ContextCompat.getColor(this@TouchTestActivity, res.colorPrimary))
                }
                layout.addView(iv)
                layout.invalidate()
            }

            binding.layoutCok.addView(layout)
            binding.layoutCok.invalidate()
        }

        // Idle timer of 15 s with 1 s ticks. The countdown view stays hidden until the remaining
        // whole seconds reach 10, so the user sees only the last ten seconds.
        timer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 10 800 ms left gives 10 and shows the
                // countdown.
                val sec = millisUntilFinished / 1000
                if (sec == 10L)
                    binding.countdown.show()

                binding.countdown.text = sec.toString()
            }

            override fun onFinish() {
                binding.countdown.text = "0"
                // Asks whether to continue; the dialog is not cancelable, so one of its two
                // buttons must be pressed.
                dialog.show()
            }
        }

        // On foldables the start prompt appears only when `checkScreen` agrees with `isPrimary`
        // (true for primary, false otherwise); in every other case the alert asks the user to
        // change screen.
        if (pref.hasFold) {
            if (isPrimary) {
                if (checkScreen(this@TouchTestActivity)) {
                    showDialog()
                } else {
                    binding.viewAlert.apply {
                        tvTitleMessage.text = getString(Constants.CHANGE_SCREEN)
                        tvTitleMessage2.text = getString(Constants.TEST_ON_FIRST_SCREEN)
                        btnPositive.text = getString(Constants.TEST_ON_FIRST_SCREEN)
                    }
                }
            } else {
                if (checkScreen(this@TouchTestActivity)) {
                    binding.viewAlert.apply {
                        tvTitleMessage.text = getString(Constants.CHANGE_SCREEN)
                        tvTitleMessage2.text = getString(Constants.TEST_ON_SECOND_SCREEN)
                    }
                } else {
                    showDialog()
                }
            }
        } else {
            showDialog()
        }
    }

    private fun startTest() {
        // Must run before touches are counted, so that `boxTotal` equals the number of cells
        // `setupTest` created.
        boxTotal = if (binding.layout_2.tag == "medium") 144 else 208
    }

    @Suppress("DEPRECATION")
    private fun getViewAt(viewGroup: ViewGroup, x: Int, y: Int): View? {
        val childCount = viewGroup.childCount
        var view: View?

        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)

            view = if (child is ViewGroup) {
                getViewAt(child, x, y)
            } else {
                val offset = IntArray(2)
                child.getLocationOnScreen(offset)

                // Right and bottom edges are exclusive in `Rect.contains`: a child at (100, 200)
                // sized 50×40 covers x 100–149 and y 200–239, so point (150, 220) misses it.
                val boundary = Rect(
                    offset[0],
                    offset[1],
                    offset[0] + child.width,
                    offset[1] + child.height
                )

                if (boundary.contains(x, y)) {
                    return child
                } else null
            }

            if (view != null && view.isShown)
                return view
        }

        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Uses the pointer that triggered this action, so each new finger going down is checked
        // too.
        val index = event.actionIndex

        if (event.pointerCount > 1) {
            checkView(event.getX(index).toInt(), event.getY(index).toInt())
        } else {
            checkView(event.getX(index).toInt(), event.getY(index).toInt())
        }
        return super.onTouchEvent(event)
    }

    private fun checkView(x: Int, y: Int) {
        runOnUiThread {
            try {
                val view = getViewAt(viewGroup, x, y)
                if (view != null) {
                    val id = view.id
                    // Skipping views that are already invisible makes each cell count once. Any
                    // other visible leaf except the countdown is treated as a cell.
                    if (id != binding.countdown.id && view.visibility == View.VISIBLE) {
                        // INVISIBLE rather than GONE keeps the cell's space, so the remaining
                        // cells do not shift under the finger.
                        view.visibility = View.INVISIBLE

                        binding.countdown.hide()

                        // Each new hit restarts the full 15-second window.
                        timer.cancel()
                        timer.start()

                        count += 1
                        // Exact equality works because `count` rises by one per distinct cell and
                        // cannot skip past `boxTotal`.
                        if (count == boxTotal) {
                            timer.cancel()
                            setAllResult(true)
                            finish()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Result code depends on device type: 110 or 140 for a foldable's primary or other screen, 120
     * for S Pen devices, and 130 otherwise. The pass or fail flag is carried in "resultTouch".
     */
    internal fun setAllResult(resultStatus: Boolean) {
        if (pref.hasFold) {
            if (isPrimary) {
                setResult(110, Intent().putExtra("resultTouch", resultStatus))
            } else {
                setResult(140, Intent().putExtra("resultTouch", resultStatus))
            }
        } else if (pref.hasSpen) {
            setResult(120, Intent().putExtra("resultTouch", resultStatus))
        } else {
            setResult(130, Intent().putExtra("resultTouch", resultStatus))
        }
    }

    private fun confirmDialog() {
        dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogView.root)
            setCancelable(false)
        }
        dialogView.apply {
            tvDialogMessage.text = getString(Constants.CONTINUE_PROCESS)
            // Giving up stops the timer before finishing with a failed result.
            btnDialogNegative.setOnClickListener {
                timer.cancel()
                dialog.dismiss()
                setAllResult(false)
                finish()
            }
            // Resuming hides the countdown and restarts the full 15 seconds. The touch progress
            // made so far is kept.
            btnDialogPositive.setOnClickListener {
                binding.countdown.hide()
                timer.start()
                dialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops pending ticks so `onFinish` cannot try to show the dialog after the activity is
        // gone.
        timer.cancel()
        dialog.dismiss()
    }

    private fun showDialog() {
        binding.viewAlert.llMessage.showWithAnim()

        // Consumes touches on the message panel so they do not fall through while the prompt is
        // showing.
        binding.viewAlert.llMessage.setOnTouchListener { _, _ -> true }

        binding.countdown.hide()
        binding.viewAlert.llImage.show()
        binding.viewAlert.btnPositive.show()

        binding.viewAlert.apply {
            tvTitleMessage.text = getString(Constants.CHECK_TOUCH_SCREEN)
            tvTitleMessage2.text = getString(Constants.SWIPE_SCREEN)
            btnPositive.text = getString(Constants.START_SWIPE)

            // Starting sets `boxTotal` and the timer together, then removes the prompt so the grid
            // is exposed.
            btnPositive.setOnClickListener {
                timer.start()
                startTest()

                binding.viewAlert.llMessage.hide()
                binding.viewAlert.llImage.hide()
            }
        }
    }
}
