/*
 * Runs one hardware check chosen by the integer "type" extra and returns a pass/fail flag to the
 * caller through setResult before finishing. The checks are vibration, speaker, flashlight,
 * proximity, microphone, or a two-phase gyro/accelerometer check. onCreate styles the screen from
 * a JSON-stored CustomResources and shows an intro card whose start button calls startTest, which
 * dispatches on type. The counting tests (vibrate, speaker, flashlight) play 1 to 3 pulses and ask
 * the user to pick the count from three shuffled buttons, while the sensor tests register
 * listeners whose callbacks decide the outcome. Answer, retry and skip buttons are unlocked only
 * after each stimulus has had time to finish, and every verdict goes through setCurrentTestResult.
 */
package com.aldalio.core.ui.tools

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.databinding.ActivityActionTestBinding
import com.aldalio.core.tools.DetectionState
import com.aldalio.core.tools.FlashLightTools
import com.aldalio.core.tools.GyroAndAccelSensorTools
import com.aldalio.core.tools.ProximityTools
import com.aldalio.core.tools.SoundTools
import com.aldalio.core.ui.BaseActivity
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.ui.colorFunc
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.disableDoubleClick
import com.aldalio.core.utils.dpToPx
import com.aldalio.core.utils.getPattern
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.hideWithAnim
import com.aldalio.core.utils.show
import com.aldalio.core.utils.showWithAnim
import com.aldalio.resources.R
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Back navigation is swallowed for the whole session, so the screen closes only through
 * setCurrentTestResult, reached by skip, an answer pick or a sensor verdict.
 */
class ActionTestActivity : BaseActivity() {
    private lateinit var binding: ActivityActionTestBinding
    private lateinit var res: CustomResources
    /**
     * Created fresh by each startGyroAccelSensor call; onDestroy stops whichever instance is
     * current.
     */
    private var gyroAndAccelSensorTools: GyroAndAccelSensorTools? = null
    /**
     * Created fresh by each startProximitySensor call; onDestroy stops the latest instance.
     */
    private var proximityTools: ProximityTools? = null
    /**
     * Holds the three numbers shown on the answer buttons, which are always 1, 2 and 3 in some
     * order once setRandomButton has run.
     */
    private var shuffledList: List<Int> = mutableListOf()
    /**
     * Matches one of the companion constants. After the moving phase passes, the gyro flow
     * overwrites it with stable, so later layout, dialog and result code follow the stable branch.
     */
    private var type = 0
    /**
     * Kept so setLayoutView can redraw the same icon when the gyro test switches to its stable
     * phase.
     */
    private var iconDrawable = R.drawable.test_speaker
    /**
     * Assigned only in startVibration. evaluateVibrateTest relies on that having happened, which
     * holds because the answer buttons unlock only after a vibration was started.
     */
    private lateinit var vibrator: Vibrator
    /**
     * Replaced on each playSound call; evaluateSpeakerTest and onDestroy stop the latest player.
     */
    private var soundPlayer: SoundTools? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActionTestBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Registering a no-op callback consumes back presses, so a test cannot be left half-run
        // without a result.
        onBackPressedDispatcher.addCallback {
            // disable back while testing
        }

        val resourcesType = object : TypeToken<CustomResources>() {}.type
        // res must be parsed before setLayoutView and showDialog, which read its colours and
        // drawables.
        res = Gson().fromJson(pref.listResource, resourcesType)

        // Missing extras fall back to the speaker icon and to the initial type of 0, which matches
        // no branch.
        iconDrawable = intent.getIntExtra("icon", R.drawable.test_speaker)
        type = intent.getIntExtra("type", type)
        setLayoutView(iconDrawable)
        // Buttons start locked so nothing can be answered before the intro card's start button
        // launches the test.
        toggleAllButtonStatus(false)
        showDialog()
        observeMicrophoneTest()

    }

    /**
     * Highest microphone reading seen since the last startMicrophoneTest, which resets it to 0.
     */
    private var maxPeak = 0

    private fun observeMicrophoneTest() {
        // Each reading drives the VU meter. The first reading that lifts the peak to 60 or more
        // stops the meter and passes the test; for example, readings 42, 55, 61 pass on 61. The
        // observer is tied to this activity's lifecycle.
        microphoneTools?.micValue?.observe(this) {
            if (it != null) {
                binding.vuMeter.setLevel(decibelToLevel(it.toFloat()))

                if (it > maxPeak) {
                    maxPeak = it

                    if (maxPeak >= 60) {
                        microphoneTools?.stopMeter()
                        setCurrentTestResult(true)
                    }
                }
            }
        }
    }

    /**
     * Fills the static part of the screen for the current type and wires retry and skip. It runs
     * again when the gyro test moves to stable, which simply replaces both listeners.
     */
    fun setLayoutView(icon: Int) {
        // Set appbar title colors
        binding.appBar.tvTitle.setTextColor(colorFunc(res.appBarBarTitleColor))
        binding.appBar.tvTitle.setBackgroundColor(colorFunc(res.appBarBarBackgroundColor))

        binding.ivIcon.setImageResource(icon)
        // SRC_ATOP tints the icon background with the configured colour while keeping the
        // drawable's shape.
        binding.bgIvIcon.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorFunc(
                    res.iconBgColor
                ), BlendModeCompat.SRC_ATOP
            )
        when (type) {
            vibrate -> {
                binding.tvCheckTitle.setText(Constants.VIBRATE_DIALOG_TITLE)
                binding.tvInstruction.setText(Constants.VIBRATE_DIALOG_DESC)
            }

            speaker -> {
                binding.tvCheckTitle.setText(Constants.SPEAKER_DIALOG_TITLE)
                binding.tvInstruction.setText(Constants.SPEAKER_DIALOG_MESSAGE)
            }

            microphone -> {
                binding.tvCheckTitle.setText(Constants.MICROPHONE_DIALOG_TITLE)
                binding.tvInstruction.setText(Constants.MICROPHONE_DIALOG_DESC)
                // The microphone test replaces the answer row with the VU meter.
                setMicrophoneLayout()
            }

            flashlight -> {
                binding.tvCheckTitle.setText(Constants.FLASHLIGHT_DIALOG_TITLE)
                binding.tvInstruction.setText(Constants.FLASHLIGHT_DIALOG_MESSAGE)
            }

            proximity -> {
                binding.tvCheckTitle.setText(Constants.PROXIMITY_TEST_TITLE)
                binding.tvInstruction.setText(Constants.PROXIMITY_TEST_MESSAGE)
                // The proximity test replaces the answer row with an animated guide.
                setProximityGuide()

            }

            gyro_accel -> {
                binding.tvCheckTitle.setText(Constants.GYROACCEL_TEST_TITLE)
                binding.tvInstruction.setText(Constants.GYROACCEL_TEST_MESSAGE)
            }

            // The stable phase keeps the gyro title but shows its own instruction.
            stable -> {
                binding.tvCheckTitle.setText(Constants.GYROACCEL_TEST_TITLE)
                binding.tvInstruction.setText(Constants.GYROACCEL_STABLE_TEST_MESSAGE)
            }
        }

        binding.btnSkip.setOnClickListener {
            it.disableDoubleClick()
            // Skip reports failure immediately for whatever type is current.
            setCurrentTestResult(false)
        }
        binding.btnRetry.setOnClickListener {
            it.disableDoubleClick()
            // Every button is locked before the restart, so they come back only when the new run's
            // timer or sensor callback unlocks them.
            toggleAllButtonStatus(false)
            startTest()
        }
    }

    private fun setMicrophoneLayout() {
        binding.llAnswer.hide()
        binding.vuMeter.show()
    }

    /**
     * The counting types pick an answer and start a stimulus. The sensor types show their
     * indicator and start listening.
     */
    fun startTest() {
        when (type) {
            vibrate -> setRandomButton()
            speaker -> setRandomButton()
            flashlight -> setRandomButton()
            proximity -> {
                toggleAllButtonStatus(false)
                startProximitySensor()
            }

            microphone -> {
                toggleAllButtonStatus(false)
                startMicrophoneTest()
            }

            gyro_accel -> {
                // The moving phase shows the large guide GIF before the sensor starts.
                val detectionState = DetectionState.MOVING
                setGyroAndAccelIndicator(false, detectionState)
                startGyroAccelSensor(detectionState)
            }

            stable -> {
                val detectionState = DetectionState.STABLE
                // The stable phase shows the success image, since it follows a passed moving
                // phase.
                setGyroAndAccelIndicator(false, DetectionState.STABLE)
                toggleAllButtonStatus(false)
                startGyroAccelSensor(detectionState)
            }
        }
    }

    /**
     * Resets the meter and the peak, then listens for 5000 ms. If no reading reached 60 in that
     * window, the meter is stopped and retry/skip unlock; a passing reading finishes the activity
     * before then. The pending coroutine is cancelled with lifecycleScope if the activity is
     * destroyed.
     */
    private fun startMicrophoneTest() {
        binding.vuMeter.setLevel(0)

        maxPeak = 0

        microphoneTools?.startMeter()

        lifecycleScope.launch {
            delay(5000)
            microphoneTools?.stopMeter()
            toggleAllButtonStatus(true)
        }
    }

    /**
     * Shows the intro card for the current type with a Start button. For stable, the same card
     * also serves as the in-progress card and the retry/skip card.
     */
    fun showDialog() {
        var dialogIcon = R.drawable.dialog_speaker
        var dialogTitle = 0
        var dialogMessage = 0
        when (type) {
            vibrate -> {
                dialogIcon = R.drawable.dialog_vibrate
                dialogTitle = Constants.VIBRATE_DIALOG_TITLE
                dialogMessage = Constants.VIBRATE_DIALOG_DESC
            }

            speaker -> {
                dialogIcon = R.drawable.dialog_speaker
                dialogTitle = Constants.SPEAKER_DIALOG_TITLE
                dialogMessage = Constants.SPEAKER_DIALOG_MESSAGE
            }

            microphone -> {
                dialogIcon = R.drawable.dialog_mic
                dialogTitle = Constants.MICROPHONE_DIALOG_TITLE
                dialogMessage = Constants.MICROPHONE_DIALOG_DESC
            }

            flashlight -> {
                dialogIcon = R.drawable.dialog_flashlight
                dialogTitle = Constants.FLASHLIGHT_DIALOG_TITLE
                dialogMessage = Constants.FLASHLIGHT_DIALOG_MESSAGE
            }

            proximity -> {
                dialogIcon = R.drawable.dialog_proximity
                dialogTitle = Constants.PROXIMITY_TEST_TITLE
                dialogMessage = Constants.PROXIMITY_TEST_MESSAGE
            }

            gyro_accel -> {
                dialogIcon = R.drawable.dialog_gyro_accel
                dialogTitle = Constants.GYROACCEL_TEST_TITLE
                dialogMessage = Constants.GYROACCEL_TEST_MESSAGE
            }

            stable -> {
                dialogIcon = R.drawable.dialog_gyro_accel
                dialogTitle = Constants.GYROACCEL_TEST_TITLE
                dialogMessage = Constants.GYROACCEL_STABLE_TEST_MESSAGE
            }
        }

        val alert = binding.viewAlert
        alert.llMessage.showWithAnim()
        alert.llDataMessage.hide()

        alert.tvTitleMessage.show()
        alert.tvTitleMessage2.show()
        alert.btnPositive.show()

        alert.llImage.show()
        alert.ivImage.setImageResource(dialogIcon)
        alert.tvTitleMessage.text = getString(dialogTitle)
        alert.tvTitleMessage2.text = getString(dialogMessage)
        alert.btnPositive.text = getString(Constants.START_TEST)
        alert.btnPositive.background = ContextCompat.getDrawable(applicationContext, res.btnPrimary)
        alert.btnPositive.setOnClickListener {
            it.disableDoubleClick()
            // For every type but stable, the card is hidden and the screen buttons are locked. For
            // stable, the card stays visible and its own buttons switch to a disabled checking
            // state.
            if (type != stable) {
                hideDialog()
                toggleAllButtonStatus(false)
            } else toggleAllButtonStatusInDialog(false)
            startTest()
        }
    }

    fun setRandomButton() {
        // rn ends as 1 or 2 because nextInt excludes its upper bound, so the range below is 1..3
        // either way and b is always [1, 2, 3].
        var rn = 0
        for (i in 0 until 4)
            rn = Random.nextInt(1, 3)

        val b = mutableListOf<Int>()
        if (rn < 3)
            for (i in 1..rn + (3 - rn))
                b.add(i)

        // Shuffling and taking three gives a permutation such as [3, 1, 2].
        shuffledList = b.shuffled().take(3).toMutableList()

        // An index from 0 to 2 picks which button holds the correct count; with [3, 1, 2] and rn2
        // = 2 the answer is 2.
        val rn2 = Random.nextInt(0, 3)
        val answer = shuffledList[rn2]

        // The stimulus starts before the labels are set, but the answer buttons stay locked until
        // its timer ends.
        executeTest(answer)

        binding.btnAnswerFirst.text = shuffledList[0].toString()
        binding.btnAnswerSecond.text = shuffledList[1].toString()
        binding.btnAnswerThird.text = shuffledList[2].toString()

        // Each listener captures this round's answer, replacing the listeners from a previous
        // round.
        binding.btnAnswerFirst.setOnClickListener {
            evaluateAnswer(binding.btnAnswerFirst, answer)
        }

        binding.btnAnswerSecond.setOnClickListener {
            evaluateAnswer(binding.btnAnswerSecond, answer)
        }

        binding.btnAnswerThird.setOnClickListener {
            evaluateAnswer(binding.btnAnswerThird, answer)
        }
    }

    /**
     * Only the three counting types start a stimulus; any other type does nothing here.
     */
    fun executeTest(answer: Int) {
        when (type) {
            vibrate -> startVibration(answer)
            speaker -> playSound(answer)
            flashlight -> startFlash(answer)
        }
    }

    /**
     * Blocks a repeated tap on the pick, then routes it to the evaluator for the current counting
     * type.
     */
    fun evaluateAnswer(clickedButton: Button, answer: Int) {
        clickedButton.disableDoubleClick()
        when (type) {
            vibrate -> evaluateVibrateTest(clickedButton, answer)
            speaker -> evaluateSpeakerTest(clickedButton, answer)
            flashlight -> evaluateFlashTest(clickedButton, answer)
        }
    }

    private fun startVibration(getter: Int) {
        // From API 31 the default vibrator comes from VibratorManager; older releases read
        // VIBRATOR_SERVICE directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager = getSystemService(VibratorManager::class.java)
            manager.defaultVibrator
        } else getSystemService(VIBRATOR_SERVICE) as Vibrator
        val pattern = getPattern(getter)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the waveform once without looping.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else vibrator.vibrate(pattern, -1)


        lifecycleScope.launch {
            // Buttons unlock one second after the pattern's total length; a pattern summing to
            // 1800 ms unlocks at 2800 ms.
            delay(getPattern(getter).sum() + 1000)
            toggleAllButtonStatus(true)
        }
    }

    /**
     * Plays getter tones, taken from the configured music file or the default sound, spaced by the
     * saved delay.
     */
    fun playSound(getter: Int) {
        soundPlayer = SoundTools(applicationContext)
        if (pref.speakerIsUseMusic) {
            soundPlayer
                ?.playSoundFromFile(getter, pref.speakerDelay, pref.speakerMusicFilePath ?: "")
        } else soundPlayer
            ?.playDefaultSound(24, getter, pref.speakerDelay, pref.speakerDuration)

        // The wait covers getter cycles of delay plus duration; 3 tones with a 400 ms delay and
        // 200 ms duration give 1800 ms before the buttons unlock.
        val duration = (getter * (pref.speakerDelay + pref.speakerDuration))

        lifecycleScope.launch {
            delay(duration)
            toggleAllButtonStatus(true)
        }
    }

    fun startFlash(getter: Int) {
        val ph = FlashLightTools(applicationContext)
        ph.blinkFlashlight(getter, pref.flashlightDelay)

        lifecycleScope.launch {
            // The wait is one delay longer than the blinks; 2 blinks at 500 ms unlock after 1500
            // ms.
            delay((getter + 1) * pref.flashlightDelay)
            toggleAllButtonStatus(true)
        }
    }

    /**
     * Reads every threshold and timeout from preferences and starts a listener for the given
     * phase. Its callback decides whether the test passes, advances to stable or fails.
     */
    private fun startGyroAccelSensor(state: DetectionState) {
        val gyroMovement = pref.gyroAccelMovementRequired
        val gyroMovementThresholds = pref.gyroAccelMovementThresholds
        val gyroStuckTimeout = pref.gyroAccelStuckTimeout
        val beforeStableDuration = pref.gyroAccelBeforeStableDuration
        val gyroStableThresholds = pref.gyroAccelStableThresholds
        val gyroStableTimeout = pref.gyroAccelStableTimeout

        gyroAndAccelSensorTools = GyroAndAccelSensorTools(
            applicationContext,
            state,
            gyroMovement,           // minimal gerakan awal
            gyroMovementThresholds,
            gyroStableThresholds,   // threshold untuk dianggap cukup diam
            beforeStableDuration,   // durasi diperlukan untuk hitung STABLE
            gyroStuckTimeout,       // timeout di state MOVING
            gyroStableTimeout       // timeout di state STABLE
        ) { gyroStatus ->
            if (gyroStatus) {
                // Success in stable finishes with a pass. Success in the moving phase saves the
                // status, switches type to stable, redraws the layout, and after one second
                // reopens the intro card for the stable check.
                setGyroAndAccelIndicator(true, state)
                pref.gyroAccelStatus = true
                if (type == stable) {
                    setCurrentTestResult(true)
                } else {
                    type = stable
                    setLayoutView(iconDrawable)
                    lifecycleScope.launch {
                        delay(1000)
                        showDialog()
                    }
                }
            } else {
                // Failure stops this listener and unlocks retry and skip: on the dialog in stable
                // mode, on the screen otherwise.
                gyroAndAccelSensorTools!!.stopListening()
                setGyroAndAccelIndicator(false, state)
                pref.gyroAccelStatus = false
                if (type == stable) {
                    toggleAllButtonStatusInDialog(true)
                } else toggleAllButtonStatus(true)
            }
        }
        // Listening starts only after the field is assigned, because the failure branch of the
        // callback dereferences it.
        gyroAndAccelSensorTools!!.startListening()
    }

    private fun startProximitySensor() {
        val proximityTimeout = pref.proximityTimeout
        val proximityThresholds = pref.proximityThresholds

        proximityTools = ProximityTools(
            applicationContext,
            proximityTimeout,
            proximityThresholds,
            object : ProximityTools.ProximityListener {
                override fun onNear(result: Boolean) {
                    // A near result stores the status and passes. A false result only unlocks the
                    // buttons for retry or skip.
                    if (result) {
                        pref.proximityStatus = true
                        setCurrentTestResult(true)
                    } else toggleAllButtonStatus(true)
                }

            })
        proximityTools!!.startListening()
    }

    private fun evaluateVibrateTest(clickedButton: Button, answer: Int) {
        // Stops any remaining vibration before judging the pick.
        vibrator.cancel()
        // Button labels are the digits set by setRandomButton, so the text always parses as an
        // Int.
        val selectedAnswer = clickedButton.text.toString().toInt()

        if (selectedAnswer == answer) setCurrentTestResult(true)
        else setCurrentTestResult(false)
    }

    private fun evaluateSpeakerTest(clickedButton: Button, answer: Int) {
        // Silences the player started by playSound before the pick is judged; the outcome is also
        // saved to preferences.
        soundPlayer!!.stop()

        val selectedAnswer = clickedButton.text.toString().toInt()

        if (selectedAnswer == answer) {
            pref.speaker = true
            setCurrentTestResult(true)
        } else {
            pref.speaker = false
            setCurrentTestResult(false)
        }
    }

    private fun evaluateFlashTest(clickedButton: Button, answer: Int) {
        val selectedAnswer = clickedButton.text.toString().toInt()

        if (selectedAnswer == answer) {
            pref.flashlight = true
            setCurrentTestResult(true)
        } else {
            pref.flashlight = false
            setCurrentTestResult(false)
        }
    }

    /**
     * Each type has its own result code and extra key. gyro_accel and stable share code 502 and
     * the same key, so the caller gets one gyro verdict; the activity always finishes afterwards.
     */
    private fun setCurrentTestResult(result: Boolean) {

        when (type) {
            vibrate -> setResult(300, Intent().putExtra(getString(Constants.VIBRATE), result))
            speaker -> setResult(500, Intent().putExtra("ResultSpeaker", result))
            microphone -> setResult(150, Intent().putExtra(getString(Constants.MICROPHONE), result))
            flashlight -> setResult(501, Intent().putExtra("ResultFlashlight", result))
            proximity -> setResult(503, Intent().putExtra("ResultProximity", result))
            gyro_accel -> setResult(502, Intent().putExtra("ResultGyroAccel", result))
            stable -> setResult(502, Intent().putExtra("ResultGyroAccel", result))
        }
        finish()
    }

    /**
     * Locks or unlocks retry, skip and the three answer buttons together, and swaps retry's
     * background to match the state.
     */
    internal fun toggleAllButtonStatus(state: Boolean) {
        binding.btnRetry.isEnabled = state
        binding.btnRetry.isClickable = state

        binding.btnSkip.isEnabled = state
        binding.btnSkip.isClickable = state

        binding.btnAnswerFirst.isEnabled = state
        binding.btnAnswerFirst.isClickable = state

        binding.btnAnswerSecond.isEnabled = state
        binding.btnAnswerSecond.isClickable = state

        binding.btnAnswerThird.isEnabled = state
        binding.btnAnswerThird.isClickable = state

        val retry = if (state) res.btnSecondary else res.btnDisabled
        val skip = res.btnDisabled

        binding.btnRetry.background = ContextCompat.getDrawable(applicationContext, retry)
        binding.btnSkip.background = ContextCompat.getDrawable(applicationContext, skip)
    }

    /**
     * Enabling turns the dialog into a Retry/Skip prompt whose Skip reports failure. Disabling
     * shows a checking label and hides the negative button.
     */
    fun toggleAllButtonStatusInDialog(state: Boolean) {
        val alert = binding.viewAlert
        alert.btnPositive.isEnabled = state
        alert.btnPositive.isClickable = state

        alert.btnNegative.isEnabled = state
        alert.btnNegative.isClickable = state

        val ch = if (state) res.btnSecondary else res.btnDisabled
        val mic = res.btnDisabled

        alert.btnPositive.background = ContextCompat.getDrawable(applicationContext, ch)
        alert.btnNegative.background = ContextCompat.getDrawable(applicationContext, mic)
        if (state) {
            alert.btnPositive.text = getString(Constants.RETRY)
            alert.btnNegative.visibility = View.VISIBLE
            alert.btnNegative.text = getString(Constants.SKIP)
            alert.btnNegative.setOnClickListener {
                setCurrentTestResult(false)
            }
        } else {
            alert.btnPositive.text = getString(Constants.ON_CHECKING)
            alert.btnNegative.visibility = View.GONE
        }
    }

    private fun hideDialog() {
        val alertBinding = binding.viewAlert
        alertBinding.llMessage.hideWithAnim()
        alertBinding.llImage.hide()
    }

    /**
     * Replaces the answer row with a single image: a 250 dp guide GIF while the moving phase is
     * unfinished, otherwise a 150 dp success drawable. Any call with STABLE gets the success
     * image, even when isSuccess is false.
     */
    fun setGyroAndAccelIndicator(isSuccess: Boolean = false, state: DetectionState) {
        binding.llAnswer.removeAllViews()

        val imageView = ImageView(this)
        val height = if (!isSuccess && state != DetectionState.STABLE) 250 else 150
        var layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height.dpToPx(applicationContext)
            )
        // Equal 58 dp side margins centre the image within the full-width row.
        val margin = 58.dpToPx(applicationContext)
        layoutParams.setMargins(margin, 0, margin, 0)

        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        if (!isSuccess && state != DetectionState.STABLE) {
            Glide.with(this)
                .asGif()
                .load(R.drawable.test_accel_gyro_guide)
                .into(imageView)
        } else imageView.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.test_accel_gyro_success)

        binding.llAnswer.addView(imageView)
    }

    /**
     * Replaces the answer row with a 280 by 250 dp guide GIF and gives the row new layout params
     * with a 30 dp top margin.
     */
    private fun setProximityGuide() {
        binding.llAnswer.removeAllViews()

        val imageview = ImageView(this)
        val width = 280.dpToPx(applicationContext)
        val height = 250.dpToPx(applicationContext)

        imageview.layoutParams = LinearLayout.LayoutParams(width, height)

        Glide.with(this)
            .asGif()
            .load(R.drawable.test_proximity_guide)
            .into(imageview)

        binding.llAnswer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 30.dpToPx(applicationContext), 0, 0)
        }

        binding.llAnswer.addView(imageview)
    }

    /**
     * Stops the player and both sensor listeners so none outlive the screen; each may still be
     * null if its test never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.stop()
        gyroAndAccelSensorTools?.stopListening()
        proximityTools?.stopListening()
    }

    /**
     * The empty body neither calls super nor finishes, so this path also leaves the test running.
     */
    override fun onBackPressed() {
    }

    /**
     * Maps a reading to a meter level in steps: below 10 gives 0, below 30 gives 1, below 40 gives
     * 3, below 50 gives 5, below 60 gives 9, and anything higher gives 10. For example, 45 gives 5
     * and 60, the pass threshold, gives 10.
     */
    private fun decibelToLevel(db: Float): Int {
        return when {
            db < 10f -> 0
            db < 30f -> 1
            db < 40f -> 3
            db < 50f -> 5
            db < 60f -> 9
            else -> 10
        }
    }

    /**
     * The values are only compared in when branches, so each test needs a distinct number matching
     * what callers send.
     */
    companion object {
        // Test types passed through the "type" intent extra
        private const val vibrate = 15
        private const val speaker = 16
        private const val flashlight = 18
        private const val proximity = 19
        private const val gyro_accel = 20
        private const val stable = 21
        private const val microphone = 25
    }

}
