/*
 * Checks, requests and explains Android runtime permissions described by Permissions values.
 * permissionRequest is what the allow button of showPermissionDialog calls. The system reports its
 * outcome in the activity's permission callback, where verifyPermissions can judge the grant
 * array. showDialogPermanentlyDenied sends the user to the app's system settings page instead.
 * Both dialogs parse the CustomResources JSON kept in LocalProperties.listResource with Gson and
 * pass it to setTheme, which reads its fields.
 */
package com.aldalio.core.tools

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldalio.core.data.local.LocalProperties
import com.aldalio.core.databinding.PermissionsDialogBinding
import com.aldalio.core.ui.colorFunc
import com.aldalio.core.ui.drawableFunc
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.utils.Constants
import com.aldalio.core.utils.Permissions
import com.aldalio.resources.R

/**
 * Request the given permission
 */
fun Activity.permissionRequest(permissions: Permissions) {
    // Requests one permission at a time. The system answers through the activity's
    // onRequestPermissionsResult with permissions.requestCode, so that code identifies which
    // request is being answered.
    ActivityCompat.requestPermissions(this, arrayOf(permissions.permissionCode), permissions.requestCode)
}

/**
 * To Check Permission Is Granted or Not
 */
fun Activity.checkPermissionIsGranted(permissions: Permissions): Boolean {
    // The branches below API 31 treat BLUETOOTH_CONNECT as granted without asking. On API 31 and
    // up, STORAGE and PHONE_STATE are treated as granted instead. For example, on API 30
    // BLUETOOTH_CONNECT returns true at once, while on API 33 it goes through checkSelfPermission.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        if (permissions == Permissions.BLUETOOTH_CONNECT) {
            return true
        } else if (ContextCompat.checkSelfPermission(
                applicationContext,
                permissions.permissionCode
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        if (permissions == Permissions.BLUETOOTH_CONNECT) {
            return true
        } else if (ContextCompat.checkSelfPermission(
                applicationContext,
                permissions.permissionCode
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
    } else {
        if (permissions == Permissions.STORAGE) {
            return true
        } else if (permissions == Permissions.PHONE_STATE) {
            return true
        } else if (ContextCompat.checkSelfPermission(
                applicationContext,
                permissions.permissionCode
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
    }
    shouldShownRationale(this, permissions.permissionCode)
    // Reached only when no branch returned true, meaning the permission is not held.
    return false
}

/**
 * permission dialog
 * @param permissions to handle each permission separate
 */
fun showPermissionDialog(activity: Activity, permissions: Permissions, onCancelAction: () -> Unit) = with(activity) {
    val binding = PermissionsDialogBinding.inflate(layoutInflater)
    // The dialog is not cancelable, so back presses and outside taps cannot close it; only the two
    // buttons dismiss it.
    val alertDialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).create()
    // A transparent window background lets the inflated layout's own background show instead of
    // the default dialog frame.
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val localPropType = object : TypeToken<CustomResources>() {}.type
    val localPropertiesPareser = Gson()
    val listResource = localPropertiesPareser.fromJson<CustomResources>(
        LocalProperties(applicationContext).listResource,
        localPropType
    )
    setTheme(binding, applicationContext, listResource)

    binding.title.text = getString(permissions.permissionTitle)
    binding.message.text = getString(permissions.permissionDesc)
    binding.btnDeny.text = getString(Constants.CANCEL)
    binding.btnAllow.text = getString(Constants.ALLOW)

    binding.btnAllow.setOnClickListener {
        alertDialog.dismiss()
        // The dialog is dismissed before the system prompt opens, and onCancelAction is not called
        // on this path.
        permissionRequest(permissions)
    }
    binding.btnDeny.setOnClickListener {
        alertDialog.dismiss()
        onCancelAction()
    }
    alertDialog.show()
}

/**
 * to verify permission is granted or denied
 */
fun verifyPermissions(activity: Activity, grantResults: IntArray): Boolean {
    // An empty array counts as not granted. Otherwise every entry must be granted, so a result of
    // one granted and one denied gives false.
    if (grantResults.isEmpty()) return false
    for (result in grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * to check Permission should Show Rational or not
 */
fun shouldShownRationale(activity: Activity, vararg permissions: String): Boolean {
    // Returns true as soon as any listed permission should show a rationale; with no permissions
    // passed it returns false.
    permissions.forEach { permission ->
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return true
        }
    }
    return false
}

/**
 * permission permanently denied dialog
 * @param permissions to handle each permission separate
 */
fun showDialogPermanentlyDenied(
    activity: Activity,
    permissions: Permissions,
    onCancelAction: () -> Unit
) = with(activity) {
    val binding = PermissionsDialogBinding.inflate(layoutInflater)
    val alertDialog =
        AlertDialog.Builder(this).setView(binding.root).setCancelable(false).create()

    val localPropType = object : TypeToken<CustomResources>() {}.type
    val localPropertiesPareser = Gson()
    val listResource = localPropertiesPareser.fromJson<CustomResources>(
        LocalProperties(applicationContext).listResource,
        localPropType
    )
    setTheme(binding, applicationContext, listResource)

    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding.title.text = getString(permissions.permissionTitle)
    binding.message.text = getString(R.string.perm_denied_message)
    // Here the allow button opens settings rather than requesting the permission again.
    binding.btnAllow.text = getString(Constants.OPEN_SETTINGS)
    binding.btnDeny.text = getString(Constants.CANCEL)


    binding.btnAllow.setOnClickListener {
        alertDialog.dismiss()
        // Open app settings
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the details screen at this app, and NEW_TASK lets the
            // settings screen start in its own task.
            data = Uri.fromParts("package", activity.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        // onCancelAction runs on both buttons, so the caller hears that the dialog closed either
        // way.
        onCancelAction()
    }
    binding.btnDeny.setOnClickListener {
        alertDialog.dismiss()
        onCancelAction()
    }
    alertDialog.show()
}

/**
 * The allow button gets the btnSelector drawable and colorThird text; the deny button gets
 * colorPrimary text.
 */
private fun setTheme(
    binding: PermissionsDialogBinding,
    applicationContext: Context,
    listResource: CustomResources
) {
    binding.btnAllow.background = drawableFunc(applicationContext, listResource.btnSelector)
    binding.btnDeny.setTextColor(applicationContext.colorFunc(listResource.colorPrimary))
    binding.btnAllow.setTextColor(applicationContext.colorFunc(listResource.colorThird))
}
