/*
 * Runs a stylus screen check in which the user removes fifteen image boxes by hovering a pen over
 * them. onResume shows a start overlay through popup(), and its button starts a 12-second
 * CountDownTimer. Each hover-enter on a box hides that box, lowers the shared counter box and
 * calls checkBox, which restarts the timer. When box reaches 0, two SharedPreferencesProvider
 * flags are set to true and the activity finishes. If the timer runs out, a dialog either restarts
 * the timer or ends the activity with the status flag false, which is also what the back key does.
 */
package com.aldalio.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

/**
 * Activity whose only shared state is the box counter, the current timer and the dialog built when
 * that timer finishes; every view it touches is bound by ButterKnife in onCreate.
 */
public class ScreenSpenActivity extends ActivityFramework {

    private static final String TAG = "ScreenSpenActivity";

    /**
     * Start overlay shown by popup() and hidden when its button is pressed.
     */
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    /**
     * Button that starts the timed test; popup() sets its label and its click listener.
     */
    @BindView(R.id.btnLewati)
    Button tvActionMessage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Shows whole seconds left on the current timer and is reset to "0" by popup() and onFinish.
     */
    @BindView(R.id.tvCountdown)
    TextView tvCountdown;
    /**
     * Replaced with a new instance on each startcoundDown call, so the previous instance must be
     * cancelled first or it keeps ticking and can still fire onFinish.
     */
    CountDownTimer mCountDownTimer;

    /**
     * Number of boxes not yet hovered, starting at one per bound box image; for example, after 14
     * hover-enters it is 1 and the next one brings it to 0 and ends the test.
     */
    int box = 15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_spen);
        // Fills every @BindView field from the inflated layout; views used before this call would
        // still be null.
        ButterKnife.bind(this);

        initSPen();

    }

    /**
     * The fifteen boxes that must be cleared, each wired to identical hover and touch listeners in
     * initSPen.
     */
    @BindView(R.id.ivImage1)
    ImageView ivImage1;

    @BindView(R.id.ivImage2)
    ImageView ivImage2;

    @BindView(R.id.ivImage3)
    ImageView ivImage3;

    @BindView(R.id.ivImage4)
    ImageView ivImage4;

    @BindView(R.id.ivImage5)
    ImageView ivImage5;

    @BindView(R.id.ivImage6)
    ImageView ivImage6;

    @BindView(R.id.ivImage7)
    ImageView ivImage7;

    @BindView(R.id.ivImage8)
    ImageView ivImage8;

    @BindView(R.id.ivImage9)
    ImageView ivImage9;

    @BindView(R.id.ivImage10)
    ImageView ivImage10;

    @BindView(R.id.ivImage11)
    ImageView ivImage11;

    @BindView(R.id.ivImage12)
    ImageView ivImage12;

    @BindView(R.id.ivImage13)
    ImageView ivImage13;

    @BindView(R.id.ivImage14)
    ImageView ivImage14;

    @BindView(R.id.ivImage15)
    ImageView ivImage15;

    /**
     * Called after every successful hover and does two jobs: it gives the user a fresh 12 seconds
     * for the next box and ends the test once the counter reaches zero.
     */
    private void checkBox() {
        Log.e("JUMLAH", "BOX"+box);
        // Cancels the running timer before startcoundDown replaces the field, because a dropped
        // but running timer would still reach onFinish and open the dialog.
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
        // The timer is restarted before the zero check, so on the last box a new timer exists and
        // is cancelled just below.
        startcoundDown();
        // Success path: both flags are set to true. Cancelling the timer before finish() stops
        // onFinish from building a dialog on a finishing activity.
        if(box == 0){
            SharedPreferencesProvider.getInstance().set_pref_status_layar_spen(mActivity, true);
            SharedPreferencesProvider.getInstance().set_pref_status_layar_spen_done(mActivity, true);
            mCountDownTimer.cancel();
            finish();
        }
    }

    /**
     * Attaches a hover listener and a touch listener to each of the fifteen boxes; only the hover
     * listeners change state, so a finger touch never removes a box.
     */
    private void initSPen() {

        // A hover-enter by a pen removes this box: the view becomes GONE, the counter drops by one
        // and checkBox restarts the timer or ends the test.
        ivImage1.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage1.setVisibility(View.GONE);
                    // Runs once for each hover-enter this listener receives, so the counter only
                    // stays equal to the number of visible boxes while each box gets one enter
                    // before it disappears.
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    // Animates the scale back to 1 over 100 ms using a hardware layer; the
                    // animator starts on its own without an explicit start call.
                    ivImage1.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                // Returning false leaves the hover event unconsumed, so the view's own hover
                // handling still runs.
                return false;
            }
        });

        // This listener and the thirteen after it repeat the first one exactly, each acting only
        // on its own box field; a change to the box behaviour has to be made in all fifteen.
        ivImage2.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage2.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage2.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {
                }
                return false;
            }
        });

        ivImage3.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage3.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage3.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {


                }
                return false;
            }
        });

        ivImage4.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage4.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage4.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {


                }
                return false;
            }
        });

        ivImage5.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage5.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage5.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage6.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage6.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage6.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage7.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage7.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage7.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage8.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage8.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage8.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage9.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage9.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage9.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage10.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage10.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage10.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage11.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage11.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage11.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage12.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage12.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage12.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage13.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage13.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage13.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage14.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage14.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage14.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        ivImage15.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent event) {
                Log.d("Hover", "On the image");
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    ivImage15.setVisibility(View.GONE);
                    box--;
                    checkBox();
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                    ivImage15.animate().scaleX(1).scaleY(1).setDuration(100).withLayer();
                } else if (event.getButtonState() == MotionEvent.BUTTON_STYLUS_PRIMARY) {

                }
                return false;
            }
        });

        // Touch listeners only log the action index; returning false means they consume nothing,
        // so a finger on a box neither hides it nor changes the counter.
        ivImage1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

        ivImage15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d("EVT", "" + event.getActionIndex());
                return false;
            }
        });

    }

    /**
     * Timeout dialog, built again each time a timer reaches onFinish.
     */
    Dialog dialogs;

    /**
     * Content root of the window, looked up again on each resume.
     */
    ViewGroup viewGroup;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Calling this from onResume rather than onCreate means popup() re-registers its listeners
        // on each resume; re-registering replaces the earlier listeners rather than adding to
        // them.
        startScreentTest();
    }

    private void startScreentTest() {
        popup();
        viewGroup = findViewById(android.R.id.content);

    }

    /**
     * Builds and starts a 12-second timer that ticks once per second. Callers cancel the old
     * instance first, because the field is cleared here and the old timer would otherwise keep
     * running.
     */
    private void startcoundDown(){
         mCountDownTimer = null;
        Log.e(TAG, "startScreentTest: timer is null ? "+(mCountDownTimer == null));

        if (mCountDownTimer == null) {
            Log.e("COUNTDOWN", "MASUK: "+mCountDownTimer);

            // 12000 ms total with a 1000 ms interval; onFinish runs once the full 12 seconds pass
            // without the timer being cancelled or restarted.
            mCountDownTimer = new CountDownTimer(12000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates to whole seconds, e.g. 10500 ms left gives 10500
                    // / 1000 = 10, so the text reads "10".
                    tvCountdown.setText("" + millisUntilFinished / 1000);
                    Log.e(TAG, "onTick: " + millisUntilFinished / 1000);
                    // The label is hidden while it reads "11" and shown for every other value, so
                    // the highest second count stays off screen.
                    if (tvCountdown.getText().equals("11")) {
                        tvCountdown.setVisibility(View.GONE);
                    } else {
                        tvCountdown.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    tvCountdown.setText("0");
                    dialogs  = new Dialog(mActivity);
                    // The title feature must be requested before setContentView, because window
                    // features cannot be requested after content is set.
                    dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogs.setContentView(R.layout.getar_dialog);
                    dialogs.setCancelable(false);

                    TextView tvDialogMessage = dialogs.findViewById(R.id.tvDialogMessage);
                    Button btDialogClose = dialogs.findViewById(R.id.btDialogClose);
                    Button btDialogYa = dialogs.findViewById(R.id.btDialogYa);

                    tvDialogMessage.setText(Html.fromHtml("Apakah Anda mau melanjutkan proses ini?"));

                    // Gives up the test: the status flag is set to false, the done flag to true
                    // and the activity closes, matching the back-key path.
                    btDialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCountDownTimer.cancel();
                            dialogs.dismiss();
                            SharedPreferencesProvider.getInstance().set_pref_status_layar_spen(mActivity, false);
                            SharedPreferencesProvider.getInstance().set_pref_status_layar_spen_done(mActivity, true);
                            finish();
                        }
                    });

                    // Continues the test by restarting the same timer from a full 12 seconds; the
                    // box counter and the hidden boxes are left unchanged.
                    btDialogYa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCountDownTimer.start();
                            dialogs.dismiss();
                        }
                    });


                    // Any exception thrown while showing the dialog is printed instead of
                    // propagating out of onFinish.
                    try {
                        dialogs.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }else{
            Log.e(TAG, "startScreentTest: countine coundown timer");
            mCountDownTimer.start();
        }
    }

    /**
     * Resets the screen to its start state: overlay and texts visible, countdown at "0",
     * background image loaded, and a start button that launches the timer and hides the overlay.
     * It does not stop a timer that is already running; only the start button cancels it.
     */
    public void popup() {

        // Consuming every touch that lands on the overlay keeps it from passing through to the
        // views underneath while the prompt is shown.
        llMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        tvCountdown.setText("0");
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        tvTitleMessage2.setVisibility(View.VISIBLE);
        tvTitleMessage.setText("Cek Layar");
        tvTitleMessage2.setText("Hapus semua kotak biru menggunakan spen\ntanpa menyentuh layar");
        tvActionMessage.setText("Mulai");
        llImage.setVisibility(View.VISIBLE);
        // Glide loads the drawable into ivImage asynchronously, tied to this activity's lifecycle.
        Glide.with(mActivity)
                .load(R.drawable.bg_spen)
                .into(ivImage);
        // Starting the test is the only way the overlay goes away; until then no timer is started
        // by this screen.
        tvActionMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels any timer left running, e.g. from a previous resume, before
                // startcoundDown replaces the field.
                if (mCountDownTimer != null)
                    mCountDownTimer.cancel();
                // startcoundDown already starts the new timer; the cancel and start that follow
                // restart it from the full 12 seconds.
                startcoundDown();
                mCountDownTimer.cancel();
                mCountDownTimer.start();
                llMessage.setVisibility(View.GONE);
                tvTitleMessage.setVisibility(View.GONE);
                tvTitleMessage2.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Leaving with the back key counts as giving up: the timer is stopped so no dialog appears
     * later, the status flag is set to false and the done flag to true, the same as the dialog's
     * close button.
     */
    @Override
    public void onBackPressed() {
        if (mCountDownTimer!= null)
            mCountDownTimer.cancel();
        SharedPreferencesProvider.getInstance().set_pref_status_layar_spen(mActivity, false);
        SharedPreferencesProvider.getInstance().set_pref_status_layar_spen_done(mActivity, true);
        finish();

    }
}
