package com.aldalio.android.ui;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

import java.util.ArrayList;

/**
 * Screen that lists up to twelve check steps, one row each, and restores their recorded pass or
 * fail results. The base, Fold and Spen variants differ only in which check sits at step index 10
 * and where the SIM card check lands.
 */
public class CheckSoftwareActivity extends ActivityFramework {
    /**
     * Step labels in display order. Position i here must match position i in AlDrawable,
     * AlImageView, AlImageViewIcon and AllButtonUlang, and the result key read for step i in the
     * restore methods.
     */
    ArrayList<String> AlStepName;
    /**
     * Rebuilt from scratch by the initVisualData methods, so a second call replaces the rows
     * rather than appending to them.
     */
    ArrayList<ImageView> AlImageView, AlImageViewIcon;
    /**
     * Read by the same index as AlStepName, so it needs at least as many entries.
     */
    ArrayList<Drawable> AlDrawable;
    ArrayList<Button> AllButtonUlang;
    /**
     * The numbered ivStep, tvStepName, ivProses and btn_ulangi fields form twelve fixed rows. Row
     * n serves step index n - 1.
     */
    @BindView(R.id.ivStep1)
    ImageView ivStep1;

    @BindView(R.id.ivStep2)
    ImageView ivStep2;

    @BindView(R.id.ivStep3)
    ImageView ivStep3;

    @BindView(R.id.ivStep4)
    ImageView ivStep4;

    @BindView(R.id.ivStep5)
    ImageView ivStep5;

    @BindView(R.id.ivStep6)
    ImageView ivStep6;

    @BindView(R.id.ivStep7)
    ImageView ivStep7;

    @BindView(R.id.ivStep8)
    ImageView ivStep8;

    @BindView(R.id.ivStep9)
    ImageView ivStep9;

    @BindView(R.id.ivStep10)
    ImageView ivStep10;

    @BindView(R.id.ivStep11)
    ImageView ivStep11;

    @BindView(R.id.ivStep12)
    ImageView ivStep12;

    @BindView(R.id.tvStepName1)
    TextView tvStepName1;

    @BindView(R.id.tvStepName2)
    TextView tvStepName2;

    @BindView(R.id.tvStepName3)
    TextView tvStepName3;

    @BindView(R.id.tvStepName4)
    TextView tvStepName4;

    @BindView(R.id.tvStepName5)
    TextView tvStepName5;

    @BindView(R.id.tvStepName6)
    TextView tvStepName6;

    @BindView(R.id.tvStepName7)
    TextView tvStepName7;

    @BindView(R.id.tvStepName8)
    TextView tvStepName8;

    @BindView(R.id.tvStepName9)
    TextView tvStepName9;

    @BindView(R.id.tvStepName10)
    TextView tvStepName10;

    @BindView(R.id.tvStepName11)
    TextView tvStepName11;

    @BindView(R.id.tvStepName12)
    TextView tvStepName12;



    /**
     * Status image per row, set to ic_ok or ic_failed once that step's result is restored.
     */
    @BindView(R.id.ivProses1)
    ImageView ivProses1;

    @BindView(R.id.ivProses2)
    ImageView ivProses2;

    @BindView(R.id.ivProses3)
    ImageView ivProses3;

    @BindView(R.id.ivProses4)
    ImageView ivProses4;

    @BindView(R.id.ivProses5)
    ImageView ivProses5;

    @BindView(R.id.ivProses6)
    ImageView ivProses6;

    @BindView(R.id.ivProses7)
    ImageView ivProses7;

    @BindView(R.id.ivProses8)
    ImageView ivProses8;

    @BindView(R.id.ivProses9)
    ImageView ivProses9;

    @BindView(R.id.ivProses10)
    ImageView ivProses10;

    @BindView(R.id.ivProses11)
    ImageView ivProses11;

    @BindView(R.id.ivProses12)
    ImageView ivProses12;

    /**
     * Shown only when its step's stored result is false.
     */
    @BindView(R.id.btn_ulangi1)
    Button btn_ulangi1;

    @BindView(R.id.btn_ulangi2)
    Button btn_ulangi2;

    @BindView(R.id.btn_ulangi3)
    Button btn_ulangi3;

    @BindView(R.id.btn_ulangi4)
    Button btn_ulangi4;

    @BindView(R.id.btn_ulangi5)
    Button btn_ulangi5;

    @BindView(R.id.btn_ulangi6)
    Button btn_ulangi6;

    @BindView(R.id.btn_ulangi7)
    Button btn_ulangi7;

    @BindView(R.id.btn_ulangi8)
    Button btn_ulangi8;

    @BindView(R.id.btn_ulangi9)
    Button btn_ulangi9;

    @BindView(R.id.btn_ulangi10)
    Button btn_ulangi10;

    @BindView(R.id.btn_ulangi11)
    Button btn_ulangi11;

    @BindView(R.id.btn_ulangi12)
    Button btn_ulangi12;
    /**
     * Stays disabled while checks are still pending.
     */
    @BindView(R.id.btAction)
    Button btAction;

    /**
     * While true, the restore methods only redraw stored results and do not resume the sequence.
     */
    boolean is_rechecking = false;




    /**
     * Wires step i to row i + 1 and fills in its icon and label. Steps past index 11 have no row,
     * so AlStepName should hold at most twelve entries. Any extra step would leave the view lists
     * shorter than AlStepName.
     */
    private void initVisualDataFold() {
        AlImageView = new ArrayList<>();
        AllButtonUlang = new ArrayList<>();
        AlImageViewIcon = new ArrayList<>();
        // An empty AlStepName leaves all three lists empty and touches no row.
        for (int i = 0; i < AlStepName.size(); i++) {
            Log.i("show", "initDataVisual: ke-" + i + " > " + AlStepName.get(i));
            switch (i) {
                case 0:
                    AlImageViewIcon.add(ivStep1);
                    AlImageView.add(ivProses1);
                    AllButtonUlang.add(btn_ulangi1);
                    ivStep1.setImageDrawable(AlDrawable.get(i));
                    tvStepName1.setText(AlStepName.get(i));
                    break;
                case 1:
                    AlImageViewIcon.add(ivStep2);
                    AlImageView.add(ivProses2);
                    AllButtonUlang.add(btn_ulangi2);
                    ivStep2.setImageDrawable(AlDrawable.get(i));
                    tvStepName2.setText(AlStepName.get(i));
                    break;
                case 2:
                    AlImageViewIcon.add(ivStep3);
                    AlImageView.add(ivProses3);
                    AllButtonUlang.add(btn_ulangi3);
                    ivStep3.setImageDrawable(AlDrawable.get(i));
                    tvStepName3.setText(AlStepName.get(i));
                    break;
                case 3:
                    AlImageViewIcon.add(ivStep4);
                    AlImageView.add(ivProses4);
                    AllButtonUlang.add(btn_ulangi4);
                    ivStep4.setImageDrawable(AlDrawable.get(i));
                    tvStepName4.setText(AlStepName.get(i));
                    break;
                case 4:
                    AlImageViewIcon.add(ivStep5);
                    AlImageView.add(ivProses5);
                    AllButtonUlang.add(btn_ulangi5);
                    ivStep5.setImageDrawable(AlDrawable.get(i));
                    tvStepName5.setText(AlStepName.get(i));
                    break;
                case 5:
                    AlImageViewIcon.add(ivStep6);
                    AlImageView.add(ivProses6);
                    AllButtonUlang.add(btn_ulangi6);
                    ivStep6.setImageDrawable(AlDrawable.get(i));
                    tvStepName6.setText(AlStepName.get(i));
                    break;
                case 6:
                    AlImageViewIcon.add(ivStep7);
                    AlImageView.add(ivProses7);
                    AllButtonUlang.add(btn_ulangi7);
                    ivStep7.setImageDrawable(AlDrawable.get(i));
                    tvStepName7.setText(AlStepName.get(i));
                    break;
                case 7:
                    AlImageViewIcon.add(ivStep8);
                    AlImageView.add(ivProses8);
                    AllButtonUlang.add(btn_ulangi8);
                    ivStep8.setImageDrawable(AlDrawable.get(i));
                    tvStepName8.setText(AlStepName.get(i));
                    break;
                case 8:
                    AlImageViewIcon.add(ivStep9);
                    AlImageView.add(ivProses9);
                    AllButtonUlang.add(btn_ulangi9);
                    ivStep9.setImageDrawable(AlDrawable.get(i));
                    tvStepName9.setText(AlStepName.get(i));
                    break;
                case 9:
                    AlImageViewIcon.add(ivStep10);
                    AlImageView.add(ivProses10);
                    AllButtonUlang.add(btn_ulangi10);
                    ivStep10.setImageDrawable(AlDrawable.get(i));
                    tvStepName10.setText(AlStepName.get(i));
                    break;

                case 10:
                    AlImageViewIcon.add(ivStep11);
                    AlImageView.add(ivProses11);
                    AllButtonUlang.add(btn_ulangi11);
                    tvStepName11.setText(AlStepName.get(i));
                    ivStep11.setImageDrawable(AlDrawable.get(i));
                    break;
                case 11:
                    AlImageViewIcon.add(ivStep12);
                    AlImageView.add(ivProses12);
                    AllButtonUlang.add(btn_ulangi12);
                    tvStepName12.setText(AlStepName.get(i));
                    ivStep12.setImageDrawable(AlDrawable.get(i));
                    break;

            }
        }
    }


    /**
     * Same row wiring as initVisualDataFold. The variants differ only in the result keys their
     * restore methods read.
     */
    private void initVisualDataSpen() {
        AlImageView = new ArrayList<>();
        AllButtonUlang = new ArrayList<>();
        AlImageViewIcon = new ArrayList<>();
        for (int i = 0; i < AlStepName.size(); i++) {
            Log.i("show", "initDataVisual: ke-" + i + " > " + AlStepName.get(i));
            switch (i) {
                case 0:
                    AlImageViewIcon.add(ivStep1);
                    AlImageView.add(ivProses1);
                    AllButtonUlang.add(btn_ulangi1);
                    ivStep1.setImageDrawable(AlDrawable.get(i));
                    tvStepName1.setText(AlStepName.get(i));
                    break;
                case 1:
                    AlImageViewIcon.add(ivStep2);
                    AlImageView.add(ivProses2);
                    AllButtonUlang.add(btn_ulangi2);
                    ivStep2.setImageDrawable(AlDrawable.get(i));
                    tvStepName2.setText(AlStepName.get(i));
                    break;
                case 2:
                    AlImageViewIcon.add(ivStep3);
                    AlImageView.add(ivProses3);
                    AllButtonUlang.add(btn_ulangi3);
                    ivStep3.setImageDrawable(AlDrawable.get(i));
                    tvStepName3.setText(AlStepName.get(i));
                    break;
                case 3:
                    AlImageViewIcon.add(ivStep4);
                    AlImageView.add(ivProses4);
                    AllButtonUlang.add(btn_ulangi4);
                    ivStep4.setImageDrawable(AlDrawable.get(i));
                    tvStepName4.setText(AlStepName.get(i));
                    break;
                case 4:
                    AlImageViewIcon.add(ivStep5);
                    AlImageView.add(ivProses5);
                    AllButtonUlang.add(btn_ulangi5);
                    ivStep5.setImageDrawable(AlDrawable.get(i));
                    tvStepName5.setText(AlStepName.get(i));
                    break;
                case 5:
                    AlImageViewIcon.add(ivStep6);
                    AlImageView.add(ivProses6);
                    AllButtonUlang.add(btn_ulangi6);
                    ivStep6.setImageDrawable(AlDrawable.get(i));
                    tvStepName6.setText(AlStepName.get(i));
                    break;
                case 6:
                    AlImageViewIcon.add(ivStep7);
                    AlImageView.add(ivProses7);
                    AllButtonUlang.add(btn_ulangi7);
                    ivStep7.setImageDrawable(AlDrawable.get(i));
                    tvStepName7.setText(AlStepName.get(i));
                    break;
                case 7:
                    AlImageViewIcon.add(ivStep8);
                    AlImageView.add(ivProses8);
                    AllButtonUlang.add(btn_ulangi8);
                    ivStep8.setImageDrawable(AlDrawable.get(i));
                    tvStepName8.setText(AlStepName.get(i));
                    break;
                case 8:
                    AlImageViewIcon.add(ivStep9);
                    AlImageView.add(ivProses9);
                    AllButtonUlang.add(btn_ulangi9);
                    ivStep9.setImageDrawable(AlDrawable.get(i));
                    tvStepName9.setText(AlStepName.get(i));
                    break;

                case 9:
                    AlImageViewIcon.add(ivStep10);
                    AlImageView.add(ivProses10);
                    AllButtonUlang.add(btn_ulangi10);
                    ivStep10.setImageDrawable(AlDrawable.get(i));
                    tvStepName10.setText(AlStepName.get(i));
                    break;

                case 10:
                    AlImageViewIcon.add(ivStep11);
                    AlImageView.add(ivProses11);
                    AllButtonUlang.add(btn_ulangi11);
                    tvStepName11.setText(AlStepName.get(i));
                    ivStep11.setImageDrawable(AlDrawable.get(i));
                    break;
                case 11:
                    AlImageViewIcon.add(ivStep12);
                    AlImageView.add(ivProses12);
                    AllButtonUlang.add(btn_ulangi12);
                    tvStepName12.setText(AlStepName.get(i));
                    ivStep12.setImageDrawable(AlDrawable.get(i));
                    break;
            }
        }
    }

    /**
     * Redraws the results of steps 0 to check_index - 1 from stored preferences, then resumes from
     * check_index. check_index is the count of steps already recorded. For example, 4 redraws the
     * CPU, hard disk, battery and root results and resumes at step 4.
     */
    private void restoreChekingResult(int check_index) {
        // Only exactly 11 enables the action button. Any other value, larger ones included, shows
        // the in-progress label and keeps it disabled.
        if (check_index == 11) {
            btAction.setEnabled(true);
            btAction.setText("SELANJUTNYA");
        } else {
            btAction.setText("DALAM PENGECEKAN...");
            btAction.setEnabled(false);
        }
        // Indexes into AlImageView and AllButtonUlang, so check_index must not exceed the number
        // of rows built by the initVisualData method.
        for (int i = 0; i < check_index; i++) {
            if (i != AlStepName.size()) {
                Log.d("CheckSoftwareActivity", "restoreChekingResult: " + AlStepName.get(i));
                // An index with no case below keeps this default and is drawn as failed. In this
                // layout, index 11 has no case.
                boolean result = false;
                // Case order must match the order of AlStepName. In this layout the SIM card
                // result is step 10.
                switch (i) {
                    case 0:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_cpu(mActivity);
                        break;
                    case 1:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_harddisk(mActivity);
                        break;
                    case 2:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        break;
                    case 3:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tes_root(mActivity);
                        break;

                    case 4:
                        result = SharedPreferencesProvider.getInstance().get_pref_biometric(mActivity);
                        break;
                    case 5:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_kembali(mActivity);
                        break;
                    case 6:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_volume(mActivity);
                        break;
                    case 7:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_mati(mActivity);
                        break;
                    case 8:
                        result = SharedPreferencesProvider.getInstance().get_pref_camera(mActivity);
                        break;
                    case 9:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity);
                        break;
                    case 10:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity);
                        break;
                }
                Log.d("CheckSoftwareActivity", "restoreChekingResult: step '" + AlStepName.get(i) + "' & result '" + result + "'");
                // GONE rather than INVISIBLE, so a passed row does not keep space for its retry
                // button.
                if (result) {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                    AllButtonUlang.get(i).setVisibility(View.GONE);
                } else {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                    AllButtonUlang.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        // When every step is recorded (check_index equals AlStepName.size()), nothing resumes.
        // During a recheck, nothing resumes either.
        if (check_index != AlStepName.size()) {
            if (!is_rechecking) {
                continueStepChecking(check_index);
            }
        }
    }

    /**
     * Fold layout: the second touch-screen check is step 10 and the SIM card moves to step 11. The
     * action button is still enabled at check_index 11, while the SIM card result is not yet
     * redrawn.
     */
    private void restoreChekingResultFold(int check_index) {
        if (check_index == 11) {
            btAction.setEnabled(true);
            btAction.setText("SELANJUTNYA");
        } else {
            btAction.setText("DALAM PENGECEKAN...");
            btAction.setEnabled(false);
        }
        for (int i = 0; i < check_index; i++) {
            if (i != AlStepName.size()) {
                Log.d("CheckSoftwareActivity", "restoreChekingResultFold: " + AlStepName.get(i));
                Log.i("TAGG", "restoreChekingResultFold: " + i);
                boolean result = false;
                switch (i) {
                    case 0:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_cpu(mActivity);
                        break;
                    case 1:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_harddisk(mActivity);
                        break;
                    case 2:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        break;
                    case 3:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tes_root(mActivity);
                        break;

                    case 4:
                        result = SharedPreferencesProvider.getInstance().get_pref_biometric(mActivity);
                        break;
                    case 5:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_kembali(mActivity);
                        break;
                    case 6:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_volume(mActivity);
                        break;
                    case 7:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_mati(mActivity);
                        break;
                    case 8:
                        result = SharedPreferencesProvider.getInstance().get_pref_camera(mActivity);
                        break;
                    case 9:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity);
                        break;
                    // Differs from restoreChekingResult only from this index onward. Reordering
                    // these cases without reordering AlStepName would show the wrong result beside
                    // a label.
                    case 10:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh_kedua(mActivity);
                        break;
                    case 11:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity);
                        break;
                }
                Log.d("CheckSoftwareActivity", "restoreChekingResultFold: step '" + AlStepName.get(i) + "' & result '" + result + "'");
                if (result) {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                    AllButtonUlang.get(i).setVisibility(View.GONE);
                } else {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                    AllButtonUlang.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        // Resumes through the Fold sequence, so a Fold screen does not continue with the base
        // steps.
        if (check_index != AlStepName.size()) {
            if (!is_rechecking) {
                continueStepCheckingFold(check_index);
            }
        }
    }

    /**
     * Spen layout: the S Pen check is step 10 and the SIM card is step 11. Otherwise it matches
     * restoreChekingResultFold, including the button rule at check_index 11.
     */
    private void restoreChekingResultSpen(int check_index) {
        if (check_index == 11) {
            btAction.setEnabled(true);
            btAction.setText("SELANJUTNYA");
        } else {
            btAction.setText("DALAM PENGECEKAN...");
            btAction.setEnabled(false);
        }
        for (int i = 0; i < check_index; i++) {
            if (i != AlStepName.size()) {
                Log.d("CheckSoftwareActivity", "restoreChekingResultSpen: " + AlStepName.get(i));
                boolean result = false;
                switch (i) {
                    case 0:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_cpu(mActivity);
                        break;
                    case 1:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_harddisk(mActivity);
                        break;
                    case 2:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        break;
                    case 3:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tes_root(mActivity);
                        break;
                    case 4:
                        result = SharedPreferencesProvider.getInstance().get_pref_biometric(mActivity);
                        break;
                    case 5:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_kembali(mActivity);
                        break;
                    case 6:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_volume(mActivity);
                        break;
                    case 7:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_mati(mActivity);
                        break;
                    case 8:
                        result = SharedPreferencesProvider.getInstance().get_pref_camera(mActivity);
                        break;
                    case 9:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity);
                        break;
                    // Passes only if the stored S Pen result is true. A missing key reads as
                    // whatever get_pref_spen_all_check returns by default.
                    case 10:
                        result = SharedPreferencesProvider.getInstance().get_pref_spen_all_check(mActivity);
                        break;
                    case 11:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity);
                        break;
                }
                Log.d("CheckSoftwareActivity", "restoreChekingResultSpen: step '" + AlStepName.get(i) + "' & result '" + result + "'");
                if (result) {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                    AllButtonUlang.get(i).setVisibility(View.GONE);
                } else {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                    AllButtonUlang.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        // Resumes through the Spen sequence from the first unrecorded step, unless a recheck is in
        // progress.
        if (check_index != AlStepName.size()) {
            if (!is_rechecking) {
                continueStepCheckingSpen(check_index);
            }
        }
    }

}
