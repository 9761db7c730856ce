/*
 * Tests ScreenCheckActivity, the swipe grid that ReCheckSoftwareActivity's sixth tile opens.
 * openScreenCheck reaches the grid through that tile and dismisses its opening prompt.
 * waitForTimeout moves the main looper's clock past the idle timeout and returns the dialog that
 * appears. The test checks the grid's shape. It then checks that going on after the timeout and
 * swiping every tile finishes with the touch-screen flag set, and that closing the dialog finishes
 * with the flag cleared.
 */
package com.aldalio.android.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.aldalio.android.R;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.ReCheckSoftwareActivity;
import com.aldalio.android.ui.ScreenCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** ScreenCheckActivity's grid: every tile must be swiped; 11 s without progress asks whether to go on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCheckTest extends CheckTest {

    private static Activity openScreenCheck() {
        Activity recheck = build(ReCheckSoftwareActivity.class, null);
        click(recheck, R.id.ffvStep6);
        Activity screen = open(recheck, ScreenCheckActivity.class);
        click(screen, R.id.btnLewati);
        return screen;
    }

    private static Dialog waitForTimeout() {
        // Twelve seconds is one more than the 11 s timeout, so the question dialog is sure to be
        // showing when the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void gridOfTilesAndItsTimeout() throws Exception {
        Activity screen = openScreenCheck();
        LinearLayout grid = screen.findViewById(R.id.layout_check);
        // The grid has 16 rows, and the first row holds 9 tiles.
        assertEquals(16, grid.getChildCount());
        assertEquals(9, ((LinearLayout) grid.getChildAt(0)).getChildCount());
        // The first tile is kept so that, after swiping, the test can check that this same view
        // was hidden and the grid was not rebuilt when the user went on.
        View firstTile = ((LinearLayout) grid.getChildAt(0)).getChildAt(0);

        // going on after the timeout keeps the swiped tiles; the last tile passes the test
        waitForTimeout().findViewById(R.id.btDialogYa).performClick();
        swipeAllTiles(screen);
        // A swiped tile is made INVISIBLE rather than GONE, so the rows keep their layout.
        assertEquals(View.INVISIBLE, firstTile.getVisibility());
        assertTrue(screen.isFinishing());
        assertTrue(SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(screen));

        // stopping at the timeout fails it
        Activity again = openScreenCheck();
        // Closing the dialog instead of going on ends the check and clears the stored touch-screen
        // status.
        waitForTimeout().findViewById(R.id.btDialogClose).performClick();
        assertTrue(again.isFinishing());
        assertFalse(SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(again));
    }
}
