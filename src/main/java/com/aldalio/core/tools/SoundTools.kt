/*
 * Plays an audio file from a URI or generated tones a set number of times, with a delay between
 * plays scheduled on a main-looper Handler. File and tone playback share remainingPlays and the
 * handler, so starting one while the other runs changes its count. release ends file playback and
 * any pending replay. stop also frees the ToneGenerator, which playDefaultSound rebuilds on its
 * next use, and clears audioManager.
 */
package com.aldalio.core.tools

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.net.toUri

class SoundTools(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private var remainingPlays = 0
    private var audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var toneGenerator: ToneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
    private var toneReleased = false
    private var replayRunnable: Runnable? = null

    // Play audio from a file (filePath is the path or URI of the audio file)
    fun playSoundFromFile(repeatCount: Int = 1, delayInMs: Long = 0, filePath: String) {
        release()
        // The first play starts at once, so only the replays are counted. For example, repeatCount
        // 3 gives two replays, each delayInMs after the previous one ends, then release runs on
        // the last completion.
        remainingPlays = repeatCount - 1

        try {
            val fileUri = filePath.toUri()
            // MediaPlayer.create returns null on failure; the safe calls that follow then skip
            // playback without throwing.
            mediaPlayer = MediaPlayer.create(context, fileUri)
            // Raises the device-wide music stream to its maximum before playing, without showing
            // any volume UI.
            setMaxVolume()

            mediaPlayer?.setOnCompletionListener {
                if (remainingPlays > 0) {
                    remainingPlays--
                    val replay = Runnable { restartAndPlay(fileUri) }
                    replayRunnable = replay
                    handler.postDelayed(replay, delayInMs)
                } else {
                    release()
                }
            }

            mediaPlayer?.start()
        } catch (e: Exception) {
            Log.e("SoundTools", "Error playing sound", e)
            release()
        }
    }

    private fun restartAndPlay(fileUri: Uri) {
        // The calls follow MediaPlayer's state order: reset, then setDataSource, then prepare,
        // then start. prepare blocks until the player is ready.
        mediaPlayer?.reset()
        mediaPlayer?.setDataSource(context, fileUri)
        mediaPlayer?.prepare()
        mediaPlayer?.start()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        // A pending delayed replay is cancelled here.
        replayRunnable?.let { handler.removeCallbacks(it) }
        replayRunnable = null
        remainingPlays = 0
    }

    // Play system default tone with optional delay input
    fun playDefaultSound(toneType: Int = 20, repeatCount: Int = 1, delay: Long = 0, duration: Int = 200) {
        // Unlike file playback, no play is subtracted here, because playNext plays the first tone
        // itself.
        remainingPlays = repeatCount
        try {
            if (toneReleased) {
                toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
                toneReleased = false
            }
            playNext(toneType, duration, delay)
        } catch (e: RuntimeException) {
            Log.e("SoundTools", "Failed to create ToneGenerator", e)
        }
    }

    // Set maximum volume on the STREAM_MUSIC stream
    private fun setMaxVolume() {
        audioManager?.let {
            val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            it.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
        }
    }

    private fun playNext(toneType: Int, duration: Int, delay: Long) {
        // This branch is reached only when repeatCount is 0 or less. After the last tone no
        // further call is posted, so the generator is not released on that path.
        if (remainingPlays <= 0) {
            stop()
            return
        }

        // startTone returns at once, so the next call waits duration + delay. For example,
        // duration 200, delay 100 and repeatCount 3 give tones at 0, 300 and 600 ms.
        toneGenerator.startTone(toneType, duration)
        remainingPlays--

        if (remainingPlays > 0) {
            handler.postDelayed({
                playNext(toneType, duration, delay)
            }, duration + delay)
        }
    }


    // Stop all sounds and release resources
    fun stop() {
        release()
        // release has already cancelled any file replay; this also clears pending playNext posts.
        handler.removeCallbacksAndMessages(null)
        toneGenerator.release()
        toneReleased = true
        // Once audioManager is cleared, later setMaxVolume calls change nothing for this instance.
        audioManager = null
    }
}
