/*
 * Drives ReCheckSoftwareActivity through the helpers inherited from CheckTest. The main test runs
 * each tile with the input its check waits for: the panel for tiles one to five, keys for tiles 7
 * and 9, a screen-off broadcast for tile 8, two camera shots for tile 10 and the swipe grid for
 * tile 6. Each tile's mark must go from red to green. The test then checks that the action button
 * leads to CheckResultActivity, that one tile failed with a wrong key gives the failure title, and
 * that the back button returns to CheckSoftwareActivity.
 */
package com.aldalio.android.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.aldalio.android.R;
import com.aldalio.android.ui.CameraActivity;
import com.aldalio.android.ui.CheckResultActivity;
import com.aldalio.android.ui.CheckSoftwareActivity;
import com.aldalio.android.ui.ReCheckSoftwareActivity;
import com.aldalio.android.ui.ScreenCheckActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ReCheckSoftwareActivity: each tile runs its check again and shows the result on the tile. */
@RunWith(RobolectricTestRunner.class)
public class ReCheckSoftwareTest extends CheckTest {

    /**
     * A tile that has not run shows the red drawable (see ivStep1 at the start of the test), so
     * green means that its check ran and passed.
     */
    private static boolean green(Activity recheck, int id) {
        return showsImage(recheck, id, R.drawable.ic_stage2_green);
    }

    /** A tile whose check reports in its panel: run it, wait for CLOSE, close the panel. */
    private static void runTile(Activity recheck, int tile) {
        click(recheck, tile);
        // CLOSE on the panel button is the sign that the tile's check has reported. The result of
        // idleUntil is asserted, so a check that never reports fails here instead of hanging.
        assertTrue(idleUntil(() -> shows(recheck, R.id.btnLewati, "CLOSE")));
        click(recheck, R.id.btnLewati);
    }

    @Test
    public void tilesRunTheirChecksAndButtonsLeave() throws Exception {
        phoneWithWorkingParts();
        Activity recheck = build(ReCheckSoftwareActivity.class, null);
        assertTrue(showsImage(recheck, R.id.ivStep1, R.drawable.ic_stage2_red));

        // These are parallel arrays: tiles[i] is checked against marks[i], so both must keep the
        // same length and order.
        int[] tiles = {R.id.ffvStep1, R.id.ffvStep2, R.id.ffvStep3, R.id.ffvStep4, R.id.ffvStep5};
        int[] marks = {R.id.ivStep1, R.id.ivStep2, R.id.ivStep3, R.id.ivStep4, R.id.ivStep5};
        for (int i = 0; i < tiles.length; i++) {
            runTile(recheck, tiles[i]);
            assertTrue(green(recheck, marks[i]));
        }
        // Tile 7 passes on the back key; the second activity below shows that volume up fails it.
        click(recheck, R.id.ffvStep7);
        press(recheck, KeyEvent.KEYCODE_BACK);
        assertTrue(green(recheck, R.id.ivStep7));
        // Tile 9 needs both volume keys before its mark turns green.
        click(recheck, R.id.ffvStep9);
        press(recheck, KeyEvent.KEYCODE_VOLUME_UP);
        press(recheck, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(green(recheck, R.id.ivStep9));
        click(recheck, R.id.ffvStep8);
        // Tile 8 waits for the screen to go off; its message panel must also close before the mark
        // counts.
        recheck.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(idleUntil(() -> green(recheck, R.id.ivStep8) && !shown(recheck, R.id.llMessage)));
        click(recheck, R.id.ffvStep10);
        // The camera tile starts CameraActivity twice, and each started camera must have its
        // action button pressed.
        click(open(recheck, CameraActivity.class), R.id.btAction);
        click(open(recheck, CameraActivity.class), R.id.btAction);
        assertTrue(idleUntil(() -> green(recheck, R.id.ivStep10)));
        click(recheck, R.id.ffvStep6);
        Activity screen = open(recheck, ScreenCheckActivity.class);
        // The grid first shows a prompt, which btnLewati dismisses before the tiles can be swiped.
        click(screen, R.id.btnLewati);
        swipeAllTiles(screen);
        assertTrue(idleUntil(() -> green(recheck, R.id.ivStep6)));

        // With every tile green, the action button starts the result screen with type "1" and
        // finishes the recheck screen.
        click(recheck, R.id.btAction);
        Intent result = startedIntent(recheck, CheckResultActivity.class);
        assertEquals("1", result.getStringExtra("type"));
        assertTrue(recheck.isFinishing());

        // One failed tile (another key than back) leads to the failure screen.
        Activity again = build(ReCheckSoftwareActivity.class, null);
        click(again, R.id.ffvStep7);
        press(again, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(showsImage(again, R.id.ivStep7, R.drawable.ic_stage2_red));
        click(again, R.id.btAction);
        // Picasso gets its context from this provider, so it is set up before the result screen
        // that uses it is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The intent that the failed recheck started is replayed into a real CheckResultActivity,
        // so the title that the user would see is checked.
        Activity failure = build(CheckResultActivity.class, startedIntent(again, CheckResultActivity.class));
        assertEquals("Pengecekan Gagal!", ((TextView) failure.findViewById(R.id.tvTitleCheck)).getText().toString());

        Activity back = build(ReCheckSoftwareActivity.class, null);
        click(back, R.id.btKembali);
        assertTrue(started(back, CheckSoftwareActivity.class));
        assertTrue(back.isFinishing());
    }
}
