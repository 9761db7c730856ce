package com.aldalio.core.ui

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.aldalio.core.databinding.ActivityTestingBinding
import com.aldalio.core.tools.CheckResult
import com.aldalio.core.tools.checkPermissionIsGranted
import com.aldalio.core.tools.cpuCheck
import com.aldalio.core.tools.hddCheck
import com.aldalio.core.tools.isRooted
import com.aldalio.core.tools.showPermissionDialog
import com.aldalio.core.ui.components.ItemCheckComponent
import com.aldalio.core.utils.Constants.CPU
import com.aldalio.core.utils.Constants.HDD
import com.aldalio.core.utils.Constants.ROOT
import com.aldalio.core.utils.Permissions
import com.aldalio.core.utils.TypeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Hardware and permission checks (camera, power, volume, back, root, storage and CPU):
// each one scrolls to its item, runs the check and records its result.
class TestingActivity : BaseActivity() {

    private lateinit var binding: ActivityTestingBinding
    /**
     * Stays -1 until a check starts; the checks here set 0 for CPU, 1 for storage, 3 for root, 5
     * for back, 6 for volume, 7 for power and 8 for camera.
     */
    private var position: Int = -1
    var camera: ItemCheckComponent? = null
    var power: ItemCheckComponent? = null
    var vol: ItemCheckComponent? = null
    var back: ItemCheckComponent? = null
    var rootCheck: ItemCheckComponent? = null
    var hdd: ItemCheckComponent? = null
    var cpu: ItemCheckComponent? = null
    var isRecheck = false
    var isOnCheck = false
    /**
     * One entry is appended each time root, storage or CPU finishes, and a recheck appends
     * another.
     */
    lateinit var listData: MutableList<CheckResult>
    var action: String = ""

    private fun cameraCheck() {
        isOnCheck = true
        position = 8
        camera?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, camera?.top!!)
        if (!checkPermissionIsGranted(this, Permissions.CAMERA)) {
            CoroutineScope(Dispatchers.Main).launch {
                showPermissionDialog(this@TestingActivity, Permissions.CAMERA) {
                    skipTestClicked()
                }
            }
        } else dialogTest(TypeDialog.CAMERA)
    }

    private fun backBtnCheck() {
        // Set before dialogTest(...) so it is already in place while the dialog is shown.
        action = "BACK"
        isOnCheck = true
        position = 5
        back?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, back?.top!!)
        dialogTest(TypeDialog.BACK)
    }

    private fun powerBtnCheck() {
        isOnCheck = true
        position = 7
        power?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, power?.top!!)
        powerButtonCheck(true)
        dialogTest(TypeDialog.POWER)
    }

    private fun volBtnCheck() {
        position = 6
        isOnCheck = true
        // initializing object for receiving values from volume keys
        val settingsContentObserver = VolumeObserver(
            this.applicationContext,

            Handler(Looper.getMainLooper())
        )
        // notifyForDescendants is true, so the observer is told of changes to any URI under
        // Settings.System, not just the root URI.
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, settingsContentObserver
        )
        vol?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, vol?.top!!)
        action = "VOLUME_UP"
        dialogTest(TypeDialog.VOLUME_UP)
    }

    private fun checkRoot() {
        lifecycleScope.launch {
            isOnCheck = true
            position = 3
            rootCheck?.isProgress(true)
            binding.scrollView.smoothScrollTo(0, rootCheck?.top!!)

            // Suspends for a second without blocking the main thread; lifecycleScope cancels it if
            // the activity is destroyed, and then no result is added.
            delay(1000)
            rootCheck?.state(isRooted(pref, applicationContext))
            rootCheck?.isProgress(false)
            isOnCheck = false
            // Added after isRooted(...) runs, so pref.hasRoot holds anything that call stored.
            listData.add(CheckResult(getString(ROOT), pref.hasRoot))
            // A full run chains to the next test through check(); a recheck runs only this item,
            // so it stops here and calls setButtonState(false).
            if (!isRecheck) check()
            else setButtonState(false)
        }
    }

    fun hddCheck() {
        isOnCheck = true
        position = 1
        hdd?.isProgress(true)
        binding.scrollView.smoothScrollTo(0, hdd?.top!!)
        val activity = this
        // Without storage permission the check does not run and isOnCheck stays true; the dialog's
        // callback skips the test.
        if (!checkPermissionIsGranted(activity, Permissions.STORAGE)) {
            showPermissionDialog(activity, Permissions.STORAGE) {
                skipTestClicked()
            }
        } else {
            lifecycleScope.launch {
                delay(1000)
                hdd?.state(hddCheck(pref, applicationContext))
                hdd?.isProgress(false)
                isOnCheck = false
                listData.add(CheckResult(getString(HDD), pref.storageStatus))
                if (!isRecheck) check()
                else setButtonState(false)
            }
        }
    }

    private fun cpuCheck() {
        lifecycleScope.launch {
            position = 0
            isOnCheck = true
            cpu?.isProgress(true)
            binding.scrollView.smoothScrollTo(0, cpu?.top!!)
            delay(1000)
            cpu?.state(cpuCheck(pref))
            cpu?.isProgress(false)
            isOnCheck = false
            listData.add(CheckResult(getString(CPU), pref.cpuStatus))
            if (!isRecheck) check()
            else setButtonState(false)
        }
    }

}
