/*
 * Runs the action checks (vibration, speaker, flashlight, proximity, gyroscope/accelerometer,
 * microphone) through ActionTestActivity and asserts the row state and pref each leaves. Each test
 * first prepares the shadowed hardware: a camera with a torch, sensors, an audio source or a reset
 * tone generator. It then calls run for one check, opens the sub-screen with started(), and
 * supplies answers or readings. The counting checks are answered by measuring what the screen
 * actually produced and pressing the matching label, or a wrong one. The sensor and microphone
 * checks pass on fed readings and fail through skip or a denied permission. back waits for the
 * sub-screen to finish, hands its result to TestingActivity and returns the row's state string.
 */
package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.VibratorManager;
import android.widget.Button;

import com.aldalio.core.ui.TestingActivity;
import com.aldalio.core.ui.tools.ActionTestActivity;
import com.aldalio.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;
import java.util.Arrays;

/** Vibration, speaker, flashlight, proximity, gyroscope/accelerometer and microphone: ActionTestActivity. */
@RunWith(RobolectricTestRunner.class)
public class Sdk2ActionChecksTest extends SdkTest {

    /**
     * The three answer buttons. Their labels hold the candidate counts, so answer matches them by
     * text, not by position.
     */
    private static final int[] ANSWERS = {com.aldalio.core.R.id.btn_answer_first,
            com.aldalio.core.R.id.btn_answer_second, com.aldalio.core.R.id.btn_answer_third};

    /** Opens the ActionTestActivity the run asks for from the started intent and presses its start button. */
    private ActionTestActivity started() {
        // The activity is built from the intent run started, so started must be called after run.
        ActionTestActivity action = subActivity(ActionTestActivity.class);
        click(action, R.id.btn_positive);
        return action;
    }

    /** Waits for the answer buttons and presses the one labelled with the count. */
    private static void answer(ActionTestActivity action, int count) {
        // Waits until the first button is enabled so no label is pressed while the buttons are
        // still off. For a count of 3, the loop compares each label with "3" and clicks the first
        // match.
        assertTrue(idleUntil(() -> action.findViewById(ANSWERS[0]).isEnabled()));
        for (int id : ANSWERS) {
            if (((Button) action.findViewById(id)).getText().toString().equals(String.valueOf(count))) {
                click(action, id);
                return;
            }
        }
        // If no label equals the count, the test fails here instead of pressing some other button.
        throw new AssertionError("no button " + count);
    }

    /** Hands the sub-screen's result back and returns the row's state. */
    private String back(TestingActivity testing, ActionTestActivity action, int name) {
        // The wait's result is not asserted. handBack runs either way, and the returned state
        // shows the outcome.
        idleUntil(action::isFinishing);
        handBack(action);
        return result(testing, name);
    }

    private static int vibrations(ActionTestActivity action) {
        // Takes the pattern the shadow vibrator last received and counts each off/on pair as one
        // pulse. A pattern of 6 entries gives 3.
        long[] pattern = shadowOf(action.getSystemService(VibratorManager.class).getDefaultVibrator()).getPattern();
        return pattern.length / 2;
    }

    private static int tones(ActionTestActivity action) {
        // Once the answer buttons are enabled, the size of the recorded tone list is the count.
        // Callers reset the generator first so tones from earlier runs are not counted.
        assertTrue(idleUntil(() -> action.findViewById(ANSWERS[0]).isEnabled()));
        return ShadowToneGenerator.getPlayedTones().size();
    }

    private static void torch() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "0" is registered with a flash available, which gives the flashlight check a
        // torch to switch.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", characteristics);
    }

    /** Counts the torch's blinks until the answer buttons are enabled. */
    private static int blinks(ActionTestActivity action) {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        int blinks = 0;
        boolean on = false;
        // Steps fake time 50 ms at a time for at most 200 steps (10 s) and counts each off-to-on
        // change of the torch. A sequence of on, off, on gives 2.
        for (int i = 0; i < 200 && !action.findViewById(ANSWERS[0]).isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean now = shadowOf(cameras).getTorchMode("0");
            if (now && !on) blinks++;
            on = now;
        }
        return blinks;
    }

    private static Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // The sensor must be added to the shadow manager before run, so the check finds it when it
        // registers its listener.
        shadowOf(sensors()).addSensor(sensor);
        return sensor;
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private static void reading(Sensor sensor, float... values) {
        // Sends one event with these values and a current nanosecond timestamp to the registered
        // listeners. It then idles the main looper so the screen acts on each reading before the
        // next one arrives.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every read of the microphone gets this sample value. */
    private static void microphone(short sample) {
        // The source must be installed before run. Each read fills the requested range with the
        // one sample and reports the full size as read.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                Arrays.fill(buffer, offset, offset + size, sample);
                return size;
            }
        });
    }

    @Test
    public void vibrationCountedRightPasses() {
        TestingActivity testing = run(VIBRATE);
        ActionTestActivity action = started();
        answer(action, vibrations(action));
        assertEquals("ok", back(testing, action, VIBRATE.getCheckName()));
        assertTrue(pref().getVibrate());
    }

    @Test
    public void speakerCountedRightPasses() {
        // Clears the tones recorded by earlier tests so tones counts only this run's.
        ShadowToneGenerator.reset();
        TestingActivity testing = run(SPEAKER);
        ActionTestActivity action = started();
        answer(action, tones(action));
        assertEquals("ok", back(testing, action, SPEAKER.getCheckName()));
        assertTrue(pref().getSpeaker());
    }

    @Test
    public void flashlightCountedRightPasses() {
        torch();
        TestingActivity testing = run(FLASHLIGHT);
        ActionTestActivity action = started();
        answer(action, blinks(action));
        assertEquals("ok", back(testing, action, FLASHLIGHT.getCheckName()));
        assertTrue(pref().getFlashlight());
    }

    @Test
    public void proximityNearPasses() {
        Sensor proximity = sensor(Sensor.TYPE_PROXIMITY);
        TestingActivity testing = run(PROXIMITY);
        ActionTestActivity action = started();
        // A distance of 0 is the near reading. It passes the check with no button press.
        reading(proximity, 0f);
        assertEquals("ok", back(testing, action, PROXIMITY.getCheckName()));
        assertTrue(pref().getProximityStatus());
    }

    /** The hold-still part needs two quiet readings this far apart (the SDK's own setting). */
    private static void stableAfter(long millis) {
        // AppInit is built without a callback, and only the stable-interval argument is given.
        // Every other setting is passed as null.
        new AppInit(RuntimeEnvironment.getApplication(), null).setGyroAccelTestDefault(null, null, null, millis, null, null);
    }

    @Test
    public void gyroscopeAndAccelerometerMovedThenHeldStillPasses() {
        // With 0, the two quiet readings at the end need no time between them.
        stableAfter(0L);
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        // The gyroscope is only registered and never fed. All readings in this test go to the
        // accelerometer.
        sensor(Sensor.TYPE_GYROSCOPE);
        TestingActivity testing = run(GYROACCEL);
        ActionTestActivity action = started();
        // The first reading is the resting baseline; the ten after it are movements.
        for (int i = 0; i < 11; i++) reading(accelerometer, i % 2 == 0 ? 9.8f : 0f, 0f, 0f);
        // The movement part passed: the screen asks for the phone to be held still.
        assertTrue(idleUntil(() -> text(action, R.id.tvTitleMessage2).equals(action.getString(R.string.gyro_accel_stable_test_message))
                && shown(action, R.id.llMessage)));
        // btn_positive starts the hold-still part. The two zero readings after it are the quiet
        // pair it needs.
        click(action, R.id.btn_positive);
        reading(accelerometer, 0f, 0f, 0f);
        reading(accelerometer, 0f, 0f, 0f);
        assertEquals("ok", back(testing, action, GYROACCEL.getCheckName()));
        assertTrue(pref().getGyroAccelStatus());
    }

    @Test
    public void microphoneHearingALoudSoundPasses() {
        grant(Manifest.permission.RECORD_AUDIO);
        // RECORD_AUDIO is granted first so no permission dialog appears. Every read returns 20000,
        // which is enough for a pass with no button press.
        microphone((short) 20000);
        TestingActivity testing = run(MICROPHONE);
        ActionTestActivity action = started();
        assertEquals("ok", back(testing, action, MICROPHONE.getCheckName()));
        assertTrue(pref().getMicrophone());
    }

    /** A label of the three that is not the count. */
    private static int wrong(int count) {
        // Returns 2 when the count is 1 and 1 for any other count, so the answer never matches.
        // For example, a count of 3 gets label 1.
        return count == 1 ? 2 : 1;
    }

    @Test
    public void countingChecksFailOnAWrongCountOrASkip() {
        TestingActivity vibration = run(VIBRATE);
        ActionTestActivity vibrating = started();
        answer(vibrating, wrong(vibrations(vibrating)));
        assertEquals("failed", back(vibration, vibrating, VIBRATE.getCheckName()));
        assertFalse(pref().getVibrate());
        // One failing check is enough for next() to return false.
        assertFalse(next());

        ShadowToneGenerator.reset();
        TestingActivity speaker = run(SPEAKER);
        ActionTestActivity playing = started();
        answer(playing, wrong(tones(playing)));
        assertEquals("failed", back(speaker, playing, SPEAKER.getCheckName()));
        assertFalse(pref().getSpeaker());

        torch();
        TestingActivity flashlight = run(FLASHLIGHT);
        ActionTestActivity blinking = started();
        // blinks is used here only to wait until the buttons are enabled, so the skip is pressed
        // after the blinking ends.
        blinks(blinking);
        click(blinking, com.aldalio.core.R.id.btn_skip);
        assertEquals("failed", back(flashlight, blinking, FLASHLIGHT.getCheckName()));
        assertFalse(pref().getFlashlight());
    }

    @Test
    public void sensorChecksTimeOutThenRetryOrSkip() {
        // Proximity: no sensor offers the skip.
        TestingActivity missing = run(PROXIMITY);
        ActionTestActivity uncovered = started();
        click(uncovered, com.aldalio.core.R.id.btn_skip);
        assertEquals("failed", back(missing, uncovered, PROXIMITY.getCheckName()));
        // Skipping with no sensor records failed and clears the proximity pref.
        assertFalse(pref().getProximityStatus());

        // A far reading, the timeout, then the retry with a near one.
        Sensor proximity = sensor(Sensor.TYPE_PROXIMITY);
        TestingActivity near = run(PROXIMITY);
        ActionTestActivity covering = started();
        // 5 is a far reading, so the check keeps waiting. After the retry, a 0 reading passes it.
        reading(proximity, 5f);
        click(covering, com.aldalio.core.R.id.btn_retry);
        reading(proximity, 0f);
        assertEquals("ok", back(near, covering, PROXIMITY.getCheckName()));

        // Gyroscope/accelerometer: one movement, then none until the stuck timeout.
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        TestingActivity gyro = run(GYROACCEL);
        ActionTestActivity moving = started();
        reading(accelerometer, 9.8f, 0f, 0f);
        // One shake and one rest give a single movement, far short of the ten the passing test
        // feeds. That leaves skip as the way out.
        reading(accelerometer, 0f, 0f, 0f);
        click(moving, com.aldalio.core.R.id.btn_skip);
        assertEquals("failed", back(gyro, moving, GYROACCEL.getCheckName()));
        assertFalse(pref().getGyroAccelStatus());

        // Microphone: silence until the meter stops.
        grant(Manifest.permission.RECORD_AUDIO);
        // Every read is silent, so the meter never sees a sound, and skip ends the check failed.
        microphone((short) 0);
        TestingActivity quiet = run(MICROPHONE);
        ActionTestActivity listening = started();
        click(listening, com.aldalio.core.R.id.btn_skip);
        assertEquals("failed", back(quiet, listening, MICROPHONE.getCheckName()));
        assertFalse(pref().getMicrophone());
        assertFalse(next());
    }

    @Test
    public void microphonePermissionDeniedFails() {
        TestingActivity testing = run(MICROPHONE);
        // Without RECORD_AUDIO granted, the run shows exactly one dialog before any sub-screen
        // opens. Denying it fails the row directly.
        assertTrue(idleUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() == 1));
        answerPermissionDialog(com.aldalio.core.R.id.btn_deny);
        assertEquals("failed", result(testing, MICROPHONE));
        assertFalse(next());
    }
}
