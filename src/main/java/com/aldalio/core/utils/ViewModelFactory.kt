/*
 * ViewModelProvider calls create with the requested class. Only MicrophoneTools is known, built
 * with this factory's pref; any other class throws IllegalArgumentException.
 */
package com.aldalio.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aldalio.core.data.local.LocalProperties
import com.aldalio.core.tools.MicrophoneTools

/**
 * Builds the SDK's view models that need the shared LocalProperties.
 */
class ViewModelFactory(private val pref: LocalProperties) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when the request names a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(MicrophoneTools::class.java)) {
            return MicrophoneTools(pref) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
