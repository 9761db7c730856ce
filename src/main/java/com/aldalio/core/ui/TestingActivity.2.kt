package com.aldalio.core.ui

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.GeneralReceiver
import com.aldalio.core.tools.NfcTools
import com.aldalio.core.tools.showDialogPermanentlyDenied
import com.aldalio.core.tools.showPermissionDialog
import com.aldalio.core.tools.shouldShownRationale
import com.aldalio.core.tools.verifyPermissions
import com.aldalio.core.utils.Permissions
import com.aldalio.core.utils.TypeDialog
import kotlinx.coroutines.launch

/**
 * Runs the device checks, starting each one only after its runtime permission is granted.
 */
class TestingActivity: BaseActivity() {

    private lateinit var nfcTools: NfcTools
    private lateinit var generalReceiver: GeneralReceiver
    private var checkType: String = ""
    private lateinit var binding: ActivityTestingBinding
    private var lastPosition = 0
    internal var isRecheck = false


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request codes not listed here are ignored after the super call.
        when (requestCode) {
            Permissions.CAMERA.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    dialogTest(TypeDialog.CAMERA)
                } else {
                    // With no rationale due after a denial, the denial is treated as permanent and
                    // the permanently-denied dialog is shown instead.
                    if (shouldShownRationale(this, *permissions)) {


                        // Each dialog's callback skips the current test, so a denied permission
                        // ends that check rather than leaving it waiting.
                        showPermissionDialog(this, Permissions.CAMERA) {
                            skipTestClicked()
                        }

                    } else {

                        showDialogPermanentlyDenied(this, Permissions.CAMERA) {
                            skipTestClicked()
                        }
                    }

                }
            }

            Permissions.STORAGE.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    launch {
                        hddCheck()
                    }

                } else {
                    if (shouldShownRationale(this, *permissions)) {

                        showPermissionDialog(this, Permissions.STORAGE) {
                            skipTestClicked()
                        }

                    } else {
                        showDialogPermanentlyDenied(this, Permissions.STORAGE) {
                            skipTestClicked()
                        }
                    }
                }
            }
            Permissions.PHONE_STATE.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    launch {
                        simCardTest()
                    }
                } else {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.PHONE_STATE) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.PHONE_STATE) {
                            skipTestClicked()
                        }
                        skipTestClicked()
                    }

                }
            }

            Permissions.MICROPHONE.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    launch {
                        microphoneCheck()
                    }
                } else {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.MICROPHONE) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.MICROPHONE) {
                            skipTestClicked()
                        }
                    }

                }
            }
            Permissions.LOCATION.requestCode -> {
                if (verifyPermissions(this, grantResults)) {
                    launch {
                        gpsCheck()
                    }
                } else {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.LOCATION) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.LOCATION) {
                            skipTestClicked()
                        }
                    }

                }
            }

            // A grant starts no check here; only a denial is handled.
            Permissions.BLUETOOTH_CONNECT.requestCode -> {
                if (!verifyPermissions(this, grantResults)) {

                    if (shouldShownRationale(this, *permissions)) {
                        showPermissionDialog(this, Permissions.BLUETOOTH_CONNECT) {
                            skipTestClicked()
                        }
                    } else {
                        showDialogPermanentlyDenied(this, Permissions.BLUETOOTH_CONNECT) {
                            skipTestClicked()
                        }
                    }

                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "type" extra falls back to "default".
        checkType = intent.getStringExtra("type") ?: "default"

        setupBiometric()
        nfcTools = NfcTools(applicationContext)

        generalReceiver = GeneralReceiver()

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }

        // initCheck runs on every creation, and any saved position is restored after it.
        initCheck()

        // savedInstanceState is null on a first launch, so nothing is restored then. The keys
        // "lastposition" and "isCheck" must match the ones used when the state is saved. A missing
        // int key reads as 0, which skips restoreView.
        savedInstanceState?.let {
            lastPosition = it.getInt("lastposition")
            isRecheck = it.getBoolean("isCheck")
            // Position 0 is the starting point, so only a later position has a view to restore.
            if (lastPosition > 0) {
                restoreView()
            }
        }


    }

}
