/*
 * Runs a full-screen touch test in which the user swipes across a grid of blue tiles, and each
 * tile touched is hidden until none remain. onCreate builds the grid, and onResume decides whether
 * the test may start: on devices whose stored brand name contains "fold", the current display
 * width must match the screen being tested. startScreentTest shows an instruction overlay and arms
 * an 11-second countdown that restarts on every tile hit and asks whether to continue when it runs
 * out. Touches not consumed by any view reach onTouchEvent, which queues a hit test through
 * checkView and findViewAt. Finishing the grid, backing out or declining to continue each store a
 * pass or fail flag in SharedPreferencesProvider and post CheckContinueListener events on EventBus
 * before the activity closes.
 */
package com.aldalio.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.aldalio.android.R;
import com.aldalio.android.storage.SharedPreferencesProvider;

import org.greenrobot.eventbus.EventBus;

public class ScreenCheckActivity extends AppCompatActivity {
    private static final String TAG = "ScreenCheckActivity";
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.tvTitleMessageScreen)
    TextView tvTitleMessageScreen;
    @BindView(R.id.tvTitleMessage2Screen)
    TextView tvTitleMessage2Screen;
    @BindView(R.id.btnLewati)
    Button tvActionMessage;
    @BindView(R.id.countdown)
    TextView countdown;
    /**
     * Scratch fields reused by findViewAt and checkView; they hold only the most recent lookup and
     * are overwritten on each call and each recursion level.
     */
    View child;
    Rect rect;
    View foundView, viewAt;
    /**
     * Number of tile hits needed to pass; startScreentTest sets it to 144 or 208 to match the grid
     * built in onCreate (16 rows of 9 or 13 tiles).
     */
    int Total = 144;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llMessageScreen)
    LinearLayout llMessageScreen;
    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    @BindView(R.id.llDataMessageScreen)
    LinearLayout llDataMessageScreen;
    @BindView(R.id.llBlockScreen)
    LinearLayout llBlockScreen;
    /**
     * Tiles hidden so far; checkView compares it with Total, and only tiles that are still visible
     * add to it, so repeated touches on one spot count once.
     */
    int count = 0;
    int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    Dialog dialogs;
    ViewGroup viewGroup;
    Activity mActivity;
    /**
     * Created once by the first startScreentTest and then reused; it is restarted on each tile
     * hit, so the 11 seconds measure idle time rather than total test time.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Intent extra key read in onResume; when the extra is absent the primary screen is assumed.
     */
    public static final String IS_PRIMARY_SCREEN_TARGET = "screen_tipe";
    boolean isPrimaryScreenTarget = true;

    /**
     * Elapsed-realtime stamp written only by preventingDoubleClick; zero means no call has been
     * recorded yet.
     */
    long mLastClickTime = 0;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * Bound as a click handler by ScreenCheckActivity_ViewBinding; it takes the same fail path as
     * the system back key.
     */
    @OnClick(R.id.tvActionMessageScreen)
    public void tvActionMessageScreen(View view) {
        onBackPressed();
    }

    /**
     * Activity.onTouchEvent sees only touches that no view consumed, so touches on llMessage while
     * the instructions are visible never get here.
     */
    public boolean onTouchEvent(MotionEvent e) {
        // For ACTION_MOVE the action index is 0, so moves are tracked through the first pointer;
        // both branches below test the same coordinates.
        final int index = MotionEventCompat.getActionIndex(e); // Get pointer index
        if (e.getPointerCount() > 1) {
            checkView((int) MotionEventCompat.getX(e, index), (int) MotionEventCompat.getY(e, index));
        } else {
            checkView((int) MotionEventCompat.getX(e, index), (int) MotionEventCompat.getY(e, index));
        }
        // The result of the superclass call is returned, so checkView's work does not affect event
        // handling.
        return super.onTouchEvent(e);

    }

    /**
     * Returns true when called less than 1000 ms after the last recorded call and does not update
     * the stamp in that case; for example, a call at 5000 ms with a stamp of 0 records 5000 and
     * returns false, and a call at 5400 ms then returns true.
     */
    public boolean preventingDoubleClick() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000 ) {
            return true;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
        }
        return false;
    }

    /**
     * Hides the tile under the given screen point, restarts the idle countdown and, once count
     * reaches Total, records a pass and closes the activity.
     */
    private void checkView(final int xPos, final int yPos) {
        // A Handler created with no arguments posts to the current thread's looper, so the hit
        // test runs after the current touch event has been dispatched.
        final Handler sHandler = new Handler();
        sHandler.post(new Runnable() {
            public void run() {
                try {
                    // The search starts at android.R.id.content, which startScreentTest assigns;
                    // before that viewGroup is null and the catch below absorbs the failure.
                    viewAt = findViewAt(viewGroup, xPos, yPos); // Get view at x,y

                    if (viewAt == null){

                    } else {
                        // The countdown label overlaps the grid and is itself a leaf view, so it
                        // is skipped to stop a touch from hiding it or counting it as a tile.
                        if (viewAt.getId() == countdown.getId()) {

                        } else if (viewAt.getVisibility() == View.VISIBLE) {
                            // INVISIBLE keeps the tile's space in the row, so the remaining tiles
                            // stay where they are on screen.
                            viewAt.setVisibility(View.INVISIBLE);
                            countdown.setVisibility(View.VISIBLE);
                            // cancel followed by start resets the timer to a full 11 seconds after
                            // every hit.
                            mCountDownTimer.cancel();
                            mCountDownTimer.start();
                            count = count + 1;
                            Log.e(TAG, "run: terhitung " + count + " dari " + Total);

                            // Equality rather than greater-than-or-equal means the pass branch can
                            // run only on the hit that reaches Total.
                            if (count == Total) {
                                // The first call stores the time and returns false, so the pass is
                                // reported; a second pass within one second is skipped.
                                if (preventingDoubleClick()) {
                                    return;
                                }
                                mCountDownTimer.cancel();
                                // Fold devices record the result under a primary or secondary flag
                                // depending on which screen was tested; the other brands all use
                                // the primary flag and differ only in the event they post.
                                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {

                                    if (isPrimaryScreenTarget) {
                                        Log.e("Masuk", "1");
                                        SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, true);
                                        EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, true));
                                    } else {
                                        Log.e("Masuk", "2");
                                        SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh_kedua(mActivity, true);
                                        EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11, true));
                                    }

                                } else {

                                    if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                        Log.e("Masuk", "3");
                                        SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, true);
                                        EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, true));
                                    } else {

                                        if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(mActivity)) {
                                            Log.e("Masuk", "4");
                                            SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, true);
                                            EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, true));
                                        } else {
                                            Log.e("Masuk", "5");
                                            SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, true);
                                            EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_SIMCARD, true));
                                        }

                                    }

                                }

                                // Posted on every pass in addition to the brand-specific event
                                // above, so subscribers of either flow receive the result.
                                EventBus.getDefault().post(new ReCheckSoftwareActivity.CheckContinueListener(6, true));
                                // Without finish the activity would stay open on an empty grid
                                // with the timer already cancelled.
                                finish();
                            }
                        }
                    }
                } catch (Exception ex){
                    // Any failure inside the posted runnable is printed and dropped, so a bad
                    // lookup only loses that single touch.
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity; the code below still runs and stores the fail
        // result.
        super.onBackPressed();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // The brand checks here test "galaxy note" before "fold", the reverse of the order used in
        // checkView and the dialog's close button.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
            SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
            EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, false));
        } else {

            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                if (isPrimaryScreenTarget) {
                    Log.e("Masuk", "6");
                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, false));
                } else {
                    Log.e("Masuk", "7");
                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh_kedua(mActivity, false);
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11, false));
                }


            } else {
                if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(mActivity)) {
                    Log.e("Masuk", "8");
                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, false));
                } else {
                    Log.e("Masuk", "9");
                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                    EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_SIMCARD, false));
                }

            }

        }
        // Posted on every back press regardless of brand, matching the pass path in checkView.
        EventBus.getDefault().post(new ReCheckSoftwareActivity.CheckContinueListener(6, false));

    }

    // Finds the shown leaf view under the given screen point, searching nested groups
    private View findViewAt(ViewGroup viewGroup, int x, int y) {
        // Depth-first in child order: nested groups are searched first and their result is kept
        // only if isShown, while a leaf matches on bounds alone, even when it is invisible.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                foundView = findViewAt((ViewGroup) child, x, y);
                if (foundView != null && foundView.isShown()) {
                    return foundView;
                }
            } else {
                // Bounds are taken in screen coordinates so they can be compared with the raw
                // event coordinates passed from onTouchEvent.
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                rect = new Rect(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
                if (rect.contains(x, y)) {
                    return child;
                }
            }
        }

        // Null means no leaf covers the point, for example when the touch falls on padding or
        // margins between tiles.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_check_activity);

        // Android 11 and later hide the status and navigation bars through WindowInsetsController;
        // a swipe from the edge shows them only briefly, so they do not block the grid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Older versions use the full-screen window flag instead.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        // Binding must come before the grid loop because the loop reads layout and layoutCheck.
        ButterKnife.bind(this);
        mActivity = this;

        // Builds 16 rows of equal weight, so the rows share the height of layoutCheck evenly.
        for (int l = 0; l < 16; l++) {
            LinearLayout linearLayout = new LinearLayout(layoutCheck.getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f
            ));

            // The layout's tag picks the column count: 9 for "medium", otherwise 13, giving 16 × 9
            // = 144 or 16 × 13 = 208 tiles.
            int col = "medium".equals(layout.getTag()) ? 9 : 13;
            for (int c = 0; c < col; c++) {
                ImageView imageView = new ImageView(linearLayout.getContext());
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                );
                // The 1-pixel margins leave gaps in which findViewAt finds no tile.
                imageParams.setMargins(1, 1, 1, 1);
                imageView.setLayoutParams(imageParams);
                imageView.setPadding(1, 1, 1, 1);
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rectangle));
                // Every tile starts tinted with the primary colour; a finished tile is hidden
                // rather than recoloured.
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                linearLayout.addView(imageView);
                linearLayout.invalidate();
            }
            layoutCheck.addView(linearLayout);
            layoutCheck.invalidate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // The extra is read again on every resume, so a new intent value takes effect when the
        // activity returns to the foreground.
        isPrimaryScreenTarget = getIntent().getBooleanExtra(IS_PRIMARY_SCREEN_TARGET, true);

        // Fold devices tell their screens apart by comparing the current system width in pixels
        // with the stored width of the first screen.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {

            if (isPrimaryScreenTarget) {
                // Testing the primary screen requires the widths to be equal; otherwise the
                // blocking overlay asks the user to move to the first screen and the test does not
                // start.
                if (Resources.getSystem().getDisplayMetrics().widthPixels == SharedPreferencesProvider.getInstance().get_pref_first_screen_width(mActivity)) {
                    llBlockScreen.setVisibility(View.GONE);
                    startScreentTest();
                } else {
                    llBlockScreen.setVisibility(View.VISIBLE);
                    tvTitleMessageScreen.setText("Mohon Pindah Layar");
                    tvTitleMessage2Screen.setText("Test dilakukan pada layar pertama.");
                }
            } else {
                // Testing the second screen requires the widths to differ, the reverse of the
                // primary check.
                if (Resources.getSystem().getDisplayMetrics().widthPixels != SharedPreferencesProvider.getInstance().get_pref_first_screen_width(mActivity)) {
                    llBlockScreen.setVisibility(View.GONE);
                    startScreentTest();
                } else {
                    llBlockScreen.setVisibility(View.VISIBLE);
                    tvTitleMessageScreen.setText("Mohon Pindah Layar");
                    tvTitleMessage2Screen.setText("Test dilakukan pada layar kedua.");
                }
            }
        } else {
            // Other devices skip the screen check and start at once.
            llBlockScreen.setVisibility(View.GONE);
            startScreentTest();
        }
    }

    private void startScreentTest(){
        // Must match the column count chosen in onCreate, since reaching Total is the only way to
        // pass.
        Total = layout.getTag().equals("medium") ? 144 : 208;
        popup();
        // The content root is the starting point for every hit test in checkView.
        viewGroup = findViewById(android.R.id.content);

        Log.e(TAG, "startScreentTest: timer is null ? " + (mCountDownTimer == null));
        // On later resumes the existing timer is restarted instead of creating a second one, so
        // only one countdown is ever active.
        if (mCountDownTimer == null) {
            // 11000 ms with 1000 ms ticks makes the label count down from 10 to 1, and onFinish
            // then sets it to 0.
            mCountDownTimer = new CountDownTimer(11000, 1000) {

                @Override
                public void onTick(long l) {
                    countdown.setText("" + l / 1000);
                    Log.e(TAG, "onTick: " + l / 1000);
                    // On fold devices, if the display no longer matches the target screen, the
                    // countdown stops without showing the timeout dialog.
                    if (!likeScreenTarget() && SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // On timeout a dialog lets the user either give up or restart the countdown;
                    // it cannot be dismissed by touching outside it or pressing back.
                    countdown.setText("0");
                    dialogs = new Dialog(mActivity);
                    dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogs.setContentView(R.layout.getar_dialog);
                    dialogs.setCancelable(false);
                    final TextView dialogText = dialogs.findViewById(R.id.tvDialogMessage);
                    final Button dialogClose = dialogs.findViewById(R.id.btDialogClose);
                    final Button dialogNext = dialogs.findViewById(R.id.btDialogYa);
                    dialogText.setText(Html.fromHtml("Apakah Anda mau melanjutkan proses ini?"));
                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining records a fail result using the same brand branches as the
                            // pass path, except that "galaxy note" is tested only after "fold".
                            mCountDownTimer.cancel();
                            dialogs.dismiss();

                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {

                                if (isPrimaryScreenTarget) {
                                    Log.e("Masuk", "10");
                                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, false));
                                } else {
                                    Log.e("Masuk", "11");
                                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh_kedua(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11, false));
                                }

                            } else {

                                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                    Log.e("Masuk", "12");
                                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, false));
                                } else {

                                    if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(mActivity)) {
                                        Log.e("Masuk", "13");
                                        SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                                        EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(10, false));
                                    } else {
                                        Log.e("Masuk", "14");
                                        SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                                        EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_SIMCARD, false));
                                    }

                                }

                            }

                            // Posted for every decline, just as on pass and back press.
                            EventBus.getDefault().post(new ReCheckSoftwareActivity.CheckContinueListener(6, false));
                            finish();
                        }
                    });

                    dialogNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Continuing restarts the full 11 seconds; tiles already hidden and
                            // count are kept.
                            mCountDownTimer.start();
                            dialogs.dismiss();
                        }
                    });
                    // show can throw if the activity is already finishing, so the exception is
                    // printed and the timeout is otherwise ignored.
                    try {
                        dialogs.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            Log.e(TAG, "startScreentTest: countine coundown timer");
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        }
    }

    /**
     * Returns true when the current display width fits the chosen target: equal to the stored
     * first-screen width for the primary screen, different from it otherwise.
     */
    private boolean likeScreenTarget(){
        boolean isTarget = false;
        if (isPrimaryScreenTarget){
            isTarget = Resources.getSystem().getDisplayMetrics().widthPixels == SharedPreferencesProvider.getInstance().get_pref_first_screen_width(mActivity);
        } else {
            isTarget = Resources.getSystem().getDisplayMetrics().widthPixels != SharedPreferencesProvider.getInstance().get_pref_first_screen_width(mActivity);
        }

        return isTarget;
    }

    public void popup() {
        // Consuming every touch on the instruction overlay keeps touches from reaching
        // onTouchEvent and hiding tiles before the user starts.
        llMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The label is reset to 0 until the start button restarts the countdown.
        countdown.setText("0");
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        tvTitleMessage2.setVisibility(View.VISIBLE);
        tvTitleMessage.setText("Cek Layar Sentuh");
        tvTitleMessage2.setText("Swipe layar smartphone hingga\nkotak biru habis");
        tvActionMessage.setText("Mulai Swipe");
        llImage.setVisibility(View.VISIBLE);
        // Loads the swipe hint image into ivImage through Glide with the activity as its lifecycle
        // owner.
        Glide.with(mActivity).load(R.drawable.bg_swipe).into(ivImage);
        tvActionMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is restarted when the user starts, so time spent reading the
                // instructions is not counted.
                mCountDownTimer.cancel();
                mCountDownTimer.start();
                llMessage.setVisibility(View.GONE);
                tvTitleMessage.setVisibility(View.GONE);
                tvTitleMessage2.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
            }
        });
    }
}
