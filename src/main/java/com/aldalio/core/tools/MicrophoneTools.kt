/*
 * A ViewModel that runs at most one recorder: startMeter stops any earlier meter, opens a 44.1 kHz
 * mono 16-bit recorder and loops on an IO coroutine, turning each read into an RMS level in dBFS,
 * then into the posted 0–100 reading. stopMeter cancels the loop and stops the recorder, and the
 * coroutine's finally releases it. The min and max are read once per start, so changes apply from
 * the next startMeter.
 */
package com.aldalio.core.tools

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldalio.core.data.local.LocalProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Records from the microphone and posts the loudness as a level from 0 to 100: micMinValue (dBFS)
 * reads 0 and micMaxValue reads 100. The caller must hold RECORD_AUDIO before startMeter().
 */
class MicrophoneTools(private val pref: LocalProperties) : ViewModel() {

    /**
     * postValue is used because the loop runs off the main thread; observers get only the latest
     * of values posted between frames.
     */
    private val _micValue = MutableLiveData<Int?>()
    val micValue: LiveData<Int?> = _micValue

    private var audioRecord: AudioRecord? = null
    private var meterJob: Job? = null

    @SuppressLint("MissingPermission")
    fun startMeter() {
        stopMeter()
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // A negative result means the format is unsupported; the meter then stays off and micValue
        // is left unchanged.
        if (bufferSize <= 0) return
        val recorder = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )
        // A recorder that failed to initialize, for example with no microphone, is released at
        // once.
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            recorder.release()
            return
        }
        audioRecord = recorder
        recorder.startRecording()
        val minValue = pref.micMinValue
        val maxValue = pref.micMaxValue
        meterJob = viewModelScope.launch(Dispatchers.IO) {
            val buffer = ShortArray(bufferSize)
            try {
                while (isActive) {
                    val read = recorder.read(buffer, 0, buffer.size)
                    // Zero or an error code skips the frame; once the job is cancelled, isActive
                    // ends the loop.
                    if (read <= 0) continue
                    var sum = 0.0
                    for (i in 0 until read) sum += buffer[i].toDouble() * buffer[i]
                    val rms = sqrt(sum / read)
                    // dBFS: 0 is full scale; silence is floored at -100.
                    val db = if (rms > 0) 20 * log10(rms / Short.MAX_VALUE) else -100.0
                    // With min -60 and max 0, a -30 dBFS frame gives (-30 + 60) / 60 × 100 = 50;
                    // results outside 0–100 are clamped.
                    val level = (db - minValue) / (maxValue - minValue) * 100
                    _micValue.postValue(level.coerceIn(0.0, 100.0).toInt())
                }
            } finally {
                // Taking the same lock as stopMeter keeps release from overlapping a stop() in
                // progress.
                synchronized(recorder) { recorder.release() }
            }
        }
    }

    fun stopMeter() {
        meterJob?.cancel()
        meterJob = null
        // stop() ends a blocking read; the meter's coroutine then releases the recorder.
        audioRecord?.let {
            synchronized(it) {
                if (it.state == AudioRecord.STATE_INITIALIZED) it.stop()
            }
        }
        // Cleared before the coroutine has released it, so a following startMeter builds a fresh
        // recorder.
        audioRecord = null
    }

    override fun onCleared() {
        stopMeter()
        super.onCleared()
    }

    companion object {
        private const val SAMPLE_RATE = 44100
    }
}
