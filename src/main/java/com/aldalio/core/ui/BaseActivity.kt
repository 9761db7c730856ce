/*
 * Base activity whose onCreate loads LocalProperties, applies the stored language, enables
 * edge-to-edge insets, checks the fold and S-Pen flags, records fingerprint support, and obtains a
 * MicrophoneTools view model. It also serves as a main-thread coroutine scope, and its jobs are
 * cancelled in onDestroy.
 */
package com.aldalio.core.ui

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.aldalio.core.data.local.LocalProperties
import com.aldalio.core.tools.MicrophoneTools
import com.aldalio.core.utils.ViewModelFactory
import com.aldalio.core.utils.setLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    var microphoneTools: MicrophoneTools?= null
    lateinit var pref : LocalProperties

    override fun onCreate(savedInstanceState: Bundle?) {
        // pref is assigned before super.onCreate so it is ready for every later step that reads or
        // writes it.
        pref = LocalProperties(this)
        super.onCreate(savedInstanceState)

        setLanguage(this, pref.lang!! )

        applyInsets()

        // If both hasFold and hasSpen are set, creation stops with an exception.
        if (pref.hasFold && pref.hasSpen) throw IllegalArgumentException("You cannot use S-Pen and Fold at same time!")
        checkBiometric()

        // The provider keeps the same MicrophoneTools instance for this activity across
        // configuration changes.
        microphoneTools = ViewModelProvider(this, ViewModelFactory(pref)).get(MicrophoneTools::class.java)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLanguage(this, pref.lang!!)
    }

    private fun checkBiometric() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pref.hasBiometric = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        } else {
            pref.hasBiometric = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        }
    }

    // Draw edge-to-edge and pad the content view by the system bar insets
    private fun applyInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val rootView = findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                view.paddingLeft,
                systemBarsInsets.top,
                view.paddingRight,
                systemBarsInsets.bottom
            )
            // Returning CONSUMED stops the insets from reaching child views, so only the content
            // root adds the system bar padding.
            WindowInsetsCompat.CONSUMED
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
