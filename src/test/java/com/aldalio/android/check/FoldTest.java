package com.aldalio.android.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.aldalio.android.R;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.ScreenCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The fold's two touch-screen steps: the first screen's grid, then the question about the second. */
@RunWith(RobolectricTestRunner.class)
public class FoldTest extends CheckTest {

    @Test
    public void foldTestsBothScreensBeforeTheSimCard() throws Exception {
        phoneWithWorkingParts();
        phoneModel("SM-F936B", "Samsung Galaxy Z Fold4");
        Activity check = openCheck(true);
        assertEquals("Layar Kedua", ((TextView) check.findViewById(R.id.tvStepName11)).getText().toString());
        skipToTheTouchScreen(check);

        // first screen: its grid, opened from the prompt on the screen in use
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Test Screen Pertama")));
        click(check, R.id.btnLewati);
        Activity screen = open(check, ScreenCheckActivity.class);
        click(screen, R.id.btnLewati);
        swipeAllTiles(screen);
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses10)));

        // second screen: asked on the same screen, "yes" asks to move; "no" fails it
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Test Screen Kedua")));
        click(check, R.id.btnLewati);
        assertTrue(shown(check, R.id.llLayarkedua));
        click(check, R.id.btActionYes);
        assertEquals("Mohon Pindah Layar", ShadowToast.getTextOfLatestToast());
        click(check, R.id.btActionNo);
        assertTrue(failed(check, R.id.ivProses11));
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses12)));
        assertTrue(idleUntil(() -> shows(check, R.id.btAction, "SELANJUTNYA")));
        // turned after the run, the screen keeps the SIM card's row and SELANJUTNYA
        Activity turned = recreate(check);
        assertTrue(passed(turned, R.id.ivProses12) && shows(turned, R.id.btAction, "SELANJUTNYA") && turned.findViewById(R.id.btAction).isEnabled());
        // declining the second screen leaves the first screen's result as it was
        assertTrue(SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(check));
        assertFalse(SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh_kedua(check));
    }
}
