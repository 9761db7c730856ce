/*
 * Runs the app from its launcher and keeps switching to each newly started screen until none
 * appears for a quiet period. It then prints the front screen's class and visible texts and
 * renders that screen to target/screen.png. The quiet period is wall-clock time, 4000 ms unless
 * the start.quietMillis system property sets another, and it restarts with every new screen.
 */
package com.aldalio.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start command (not part of the test run): starts the manifest's launcher against the
 * backend stand-in, follows the screens it opens, prints the texts of the screen in front and
 * writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity front = startLauncher();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < Long.getLong("start.quietMillis", 4000)) {
            idleUntil(() -> true);
            Activity next = next(front);
            if (next != null) {
                front = next;
                quietSince = System.currentTimeMillis();
            }
        }
        System.out.println("== " + front.getClass().getSimpleName());
        print(front.getWindow().getDecorView());
        View root = front.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a root that has not been laid out still
        // gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== target/screen.png");
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so its children
        // print nothing even when their own flag says visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
