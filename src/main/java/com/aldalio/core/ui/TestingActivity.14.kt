package com.aldalio.core.ui

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.BroadcastData
import com.aldalio.core.tools.NfcTools
import com.aldalio.core.tools.checkPermissionIsGranted
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.Permissions
import com.aldalio.core.utils.TypeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.Executor

class TestingActivity : BaseActivity() {
    private lateinit var binding: ActivityTestingBinding

    internal var action: String = ""
    private var position = -1
    internal var isOnCheck = false

    internal var biometric: ItemCheckComponent? = null
    internal var nfc: ItemCheckComponent? = null

    private lateinit var nfcTools: NfcTools
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var biometricManager: BiometricManager

    internal fun nfcCheck() {
        isOnCheck = true
        position = 22
        nfc?.isProgress(true)
        // nfc must already be bound and laid out; the !! throws if it is null.
        binding.scrollView.smoothScrollTo(0, nfc?.top!!)
        // Runs on the main thread, so hideDialog and dialogTest touch views directly after the
        // one-second wait.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            if (nfcTools.hasNfc()) {
                hideDialog()
                if (nfcTools.isNfcEnabled()) {
                    EventBus.getDefault().post(
                        BroadcastData(
                            22,
                            true
                        )
                    )
                } else {
                    // While NFC is off, position stays 22 and isOnCheck stays true, so onResume
                    // repeats this check when the user returns.
                    dialogTest(TypeDialog.NFC)
                }

            } else {
                // A device without NFC hardware is skipped rather than reported as failed.
                skipTestClicked()
            }
        }
    }

    /**
     * The lateinit biometric fields are set only on API 23+ with pref.hasBiometric; otherwise
     * checkBiometric throws when it reads them.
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
                        if (errString == "Too many attempts. Try again later.") {
                            Toast.makeText(
                                this@TestingActivity,
                                getString(Constants.FINGERPRINT_TOO_MUCH_ATTEMPT), Toast.LENGTH_LONG
                            ).show()
                        }
                        // 13: the user pressed the negative (skip) button
                        if (errorCode == 13)
                            // Every error ends the test; only non-skip errors show the retry toast
                            // first.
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
                        // "1" marks a passed check; both failure paths below store "2".
                        pref.setBiometricStatus("1")
                    }

                })

                // With only BIOMETRIC_STRONG allowed, the builder requires a negative button text
                // and throws on build without it.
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

    private fun checkBiometric() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOnCheck = true

            // Same id as the BroadcastData posted for this check.
            position = 4
            binding.scrollView.smoothScrollTo(0, biometric?.top!!)
            biometric?.isProgress(true)

            // Not-enrolled and every other non-success state fail the test at once, without
            // showing the prompt.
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
                pref.setBiometricStatus("2")
            } else {
                Toast.makeText(applicationContext, getString(Constants.FINGERPRINT_ERROR), Toast.LENGTH_SHORT)
                    .show()
                EventBus.getDefault().post(
                    BroadcastData(
                        4,
                        false
                    )
                )
                pref.setBiometricStatus("2")
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Only a check still in progress is repeated, chosen by the id stored in position; the
        // Bluetooth one also needs BLUETOOTH_CONNECT.
        if (isOnCheck) {
            if (position == 22) {
                nfcCheck()
            }
            if (checkPermissionIsGranted(this, Permissions.BLUETOOTH_CONNECT))
                if (position == 17) {
                    bluetoothTest()
                }
        }
    }


    inner class VolumeObserver(context: Context, handler: Handler?) : ContentObserver(handler) {
        private var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        private var prevVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Other action values ignore volume changes.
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
