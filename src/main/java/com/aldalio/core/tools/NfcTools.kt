package com.aldalio.core.tools

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings

class NfcTools(private val context: Context) {
    private val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)

    fun hasNfc(): Boolean = nfcAdapter != null

    /**
     * Read on each use, so it follows the switch in settings.
     */
    val isNfcEnabled: Boolean
        get() = nfcAdapter?.isEnabled ?: false

    fun openNfcSettings() {
        // The settings screen is started outside an activity task, as context may be the
        // application context.
        context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
