/*
 * Shows the home screen: a profile header with a level and star rating, and a two-step dice roll.
 * The level and rating come from six stored virtue counters. The first dice picks a virtue (1–6)
 * and the second picks one of its four sub-virtues (1–4). Once the activity is created, the
 * fragment fills the header and starts the first dice itself; that dice's delayed callback
 * animates the second dice in and rolls it when the animation ends. The second roll reveals the
 * tap panel, whose click adds one to the chosen virtue's counter and asks TestActivity to open it.
 * diceClicked, selectedVertue and selectedSubVertue carry state across these callbacks and are
 * reset in onDestroyView.
 */
package com.jalvono.generaltestingapp.frag;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvono.generalbase.DebugLog;
import com.jalvono.generalpicasso.transformations.CircleTransform;
import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.pojo.User;
import com.jalvono.generaltestingapp.pojo.Virtue;
import com.app.general.general.AbstractFragment;
import com.app.general.helpers.DataToPref;
import com.app.general.utils.Constant.PicassoConsts;
import com.app.general.utils.TouchImageView;
import com.app.general.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.squareup.otto.Subscribe;

import java.io.File;

import org.apache.commons.lang3.RandomUtils;

/**
 * mPicasso, mBaseActivity and showError are not declared here and come from the AbstractFragment
 * hierarchy.
 */
public class HomeFrag extends AbstractFragment {
    @Bind(R.id.reting)
    RatingBar reting;
    @Bind(R.id.homes)
    ImageView homes;
    @Bind(R.id.tv_tape_dice)
    CustomTextView tvTapeDice;
    @Bind(R.id.tv_vertue)
    CustomTextView tvVertue;
    @Bind(R.id.dice)
    ImageView dice;
    /**
     * Prefix for the six counter keys in shared preferences. A virtue's key is this text followed
     * by its zero-based index 0 to 5, so dice face 3 updates the key VIRTUE + 2.
     */
    public static final String VIRTUE = "VIRTTUE";
    @Bind(R.id.dice2)
    TouchImageView dice2;
    @Bind(R.id.tv_tape_dice2)
    CustomTextView tvTapeDice2;
    @Bind(R.id.tv_vertue2)
    CustomTextView tvVertue2;
    @Bind(R.id.dice4)
    ImageView dice4;
    /**
     * True from the first dice roll until the second dice consumes it or the view goes. It keeps
     * the first dice from rerolling and lets the second dice roll only once per first roll.
     */
    private boolean diceClicked;
    @Bind(R.id.img_website)
    ImageView imgWebsite;
    @Bind(R.id.img_tuto)
    ImageView imgTuto;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_stat)
    ImageView imgStat;
    @Bind(R.id.img_profie)
    ImageView imgProfie;
    @Bind(R.id.ll_profile)
    LinearLayout llProfile;
    @Bind(R.id.tvName)
    CustomTextView tvName;
    @Bind(R.id.tvlevel)
    CustomTextView tvlevel;
    @Bind(R.id.tv_sub_title)
    CustomTextView tvSubTitle;
    @Bind(R.id.ll_tap_tap)
    FrameLayout llTapTap;
    /**
     * Face of the first roll, 1 to 6, or -1 until that roll's delayed callback has run;
     * subtracting one gives the zero-based virtue index.
     */
    private int selectedVertue = -1;
    /**
     * Face of the second roll, 1 to 4, or -1 before it; minus one, it indexes the virtue's
     * subVirtures list.
     */
    private int selectedSubVertue = -1;
    private VirtueHelper mHelper;

    public HomeFrag() {
        mHelper = new VirtueHelper();
    }

    @Override
    public void onBackPress() {
        getActivity().onBackPressed();
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.home, container, false);
        // Binding here fills every @Bind field before onActivityCreated reads them.
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Called by the Otto bus for each posted User. When nameOrFile is false, the user's file is
     * center-cropped to a square of the profile size and circle-cropped into imgProfie. When it is
     * true, only the displayed name changes.
     */
    @Subscribe
    public void onBusPost(User mUser) {
        if (!mUser.nameOrFile) {
            mPicasso.load(mUser.file).centerCrop().resize(PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH, PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH).transform(new CircleTransform(getContext(), 20)).into(imgProfie);
        } else {
            tvName.setText(mUser.name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A roll cut short by leaving the screen starts again when the view comes back, and the
        // next visit picks its own virtue and sub-virtue.
        diceClicked = false;
        selectedVertue = -1;
        selectedSubVertue = -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception inside this block, such as a stored counter that is not an integer,
        // silently abandons the rest of the header setup. The tap panel is still hidden and the
        // first roll still starts below.
        try {
            String name = DataToPref.getSharedPreferanceData(getActivity(), StaticsFrg.USERNAME);
            if (!name.equals("")) {
                tvName.setText(name);
            }
            String filePath = DataToPref.getSharedPreferanceData(getContext(), StaticsFrg.IMAGEPATH);
            if (!filePath.equals("")) {
                File mFile = new File(filePath);
                mPicasso.load(mFile).centerCrop().resize(PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH, PicassoConsts.PROFILE_PIC_HEIGHT_WIDTH).transform(new CircleTransform(getContext(), 20)).into(imgProfie);
            }
            // Sums the six virtue counters, reading an empty value as zero.
            int total = 0;
            for (int j = 0; j < 6; j++) {
                String h = DataToPref.getSharedPreferanceData(getActivity(), VIRTUE + j);
                if (h.equals("")) {
                    h = "0";
                }
                total = total + Integer.parseInt(h);
            }
            // Levels come in bands of 168: below 169 is NOVICE with 0 stars, and each further 168
            // adds a level and one star, up to 6 stars at 1009 and above. For example, a total of
            // 400 falls in 337–504, which gives ADEPT and a rating of 2.
            if (total < 169) {
                tvlevel.setText("LEVEL : NOVICE");
                reting.setRating(0.0f);
            } else if (total >= 169 && total < 337) {
                tvlevel.setText("LEVEL : APPRENTICE");
                reting.setRating(1.0f);

            } else if (total >= 337 && total < 505) {
                tvlevel.setText("LEVEL : ADEPT");
                reting.setRating(2.0f);
            } else if (total >= 505 && total < 673) {
                tvlevel.setText("LEVEL : MAVEN");
                reting.setRating(3.0f);
            } else if (total >= 673 && total < 841) {
                tvlevel.setText("LEVEL : MASTER");
                reting.setRating(4.0f);
            } else if (total >= 841 && total < 1009) {
                tvlevel.setText("LEVEL : GRAND MASTER");
                reting.setRating(5.0f);
            } else {
                tvlevel.setText("LEVEL : SUPERA SELF");
                reting.setRating(6.0f);
            }

        } catch (Exception e) {

        }
        // The tap panel stays hidden until the second dice has rolled. Calling onClick(dice)
        // starts the first roll without a user tap, so the dice branch is also the screen's entry
        // point.
        llTapTap.setVisibility(View.GONE);
        onClick(dice);
    }

    @OnClick({R.id.homes, R.id.dice, R.id.dice4, R.id.ll_tap_tap, R.id.img_website, R.id.img_tuto, R.id.img_setting, R.id.img_stat,
            R.id.tv_vertue, R.id.tv_vertue2})
    public void onClick(View view) {
        // Delayed callbacks and animation listeners can call this after the view is gone.
        if (getView() != null) {
            switch (view.getId()) {
                case R.id.ll_tap_tap:

                    // The panel acts only after both rolls are recorded; the message names the
                    // dice that is still pending.
                    if (selectedVertue == -1) {
                        showError("Please click on virtue dice");
                        return;
                    }
                    if (selectedSubVertue == -1) {
                        showError("Please click on virtue dice2");
                        return;
                    }
                    DebugLog.e((selectedVertue - 1) + "   " + (selectedSubVertue - 1));
                    // Adds one to the chosen virtue's stored counter, read and written back as
                    // text, before opening that virtue. For face 4 the key is VIRTUE + 3, and a
                    // stored "7" becomes "8".
                    String h = DataToPref.getSharedPreferanceData(getActivity(), VIRTUE + (selectedVertue - 1));
                    if (h.equals("")) {
                        h = "0";
                    }
                    int total = Integer.parseInt(h);
                    total = total + 1;
                    DataToPref.setSharedPreferanceData(getActivity(), VIRTUE + (selectedVertue - 1), "" + total);
                    ((TestActivity) getActivity()).openVerture(selectedVertue - 1, selectedSubVertue - 1);
                    break;
                case R.id.homes:
                    mBaseActivity.onBackPressed();
                    break;

                case R.id.dice:

                    if (!diceClicked) {
                        diceClicked = true;
                        // The view is fetched from the current hierarchy and captured, so the
                        // delayed callback can tell whether the dice field still points at it. Its
                        // foreground image is cleared so that only the animated background shows.
                        final ImageView mImageViewFilling = (ImageView) getView().findViewById(R.id.dice);
                        mImageViewFilling.setImageDrawable(null);
                        mImageViewFilling.invalidate();

                        // RandomUtils.nextInt excludes its upper bound, so the face is 1 to 6 and
                        // selects one of six frame animations.
                        final int i = RandomUtils.nextInt(1, 7);
                        switch (i) {
                            case 1:
                                dice.setBackgroundResource(R.drawable.anim_6_1);
                                break;
                            case 2:
                                dice.setBackgroundResource(R.drawable.anim_6_2);
                                break;
                            case 3:
                                dice.setBackgroundResource(R.drawable.anim_6_3);
                                break;
                            case 4:
                                dice.setBackgroundResource(R.drawable.anim_6_4);
                                break;
                            case 5:
                                dice.setBackgroundResource(R.drawable.anim_6_5);
                                break;
                            case 6:
                                dice.setBackgroundResource(R.drawable.anim_6_6);
                                break;
                        }
                        // The cast relies on the chosen background being an AnimationDrawable.
                        // Starting it plays the roll frames during the 5000 ms wait below.
                        AnimationDrawable frameAnimation = (AnimationDrawable) dice.getBackground();
                        frameAnimation.start();
                        dice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only the view this roll started on; a new view rolls anew.
                                if (dice == mImageViewFilling) {

                                    // The finished dice is hidden and dice2 shows the virtue
                                    // picture for the same face; for example, face 1 shows the
                                    // wisdom image.
                                    dice.setVisibility(View.GONE);
                                    switch (i) {
                                        case 1:
                                            dice2.setImageResource(R.drawable.wisdom);
                                            break;
                                        case 2:
                                            dice2.setImageResource(R.drawable.equanimity);
                                            break;
                                        case 3:
                                            dice2.setImageResource(R.drawable.compassion);
                                            break;
                                        case 4:
                                            dice2.setImageResource(R.drawable.self_controll);
                                            break;
                                        case 5:
                                            dice2.setImageResource(R.drawable.resilience);
                                            break;
                                        case 6:
                                            dice2.setImageResource(R.drawable.higher_awareness);
                                            break;
                                    }
                                    // dice2 becomes visible as its 1000 ms slide starts, and the
                                    // second dice is rolled from code when the slide ends.
                                    // selectedVertue is assigned a few lines later in this same
                                    // run, well before the slide ends, so the dice4 branch finds
                                    // it set.
                                    YoYo.with(Techniques.SlideInDown).duration(1000).withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            dice2.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            onClick(dice4);
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    }).playOn(dice2);
                                    // This stops user taps on the hidden dice; direct calls to
                                    // onClick from code are not affected.
                                    dice.setEnabled(false);
                                    selectedVertue = i;
                                }
                            }
                        }, 5000);
                    }
                    break;
                case R.id.dice4:

                    if (selectedVertue == -1) {
                        showError("Please click on virtue dice");
                        return;
                    }
                    final int i = RandomUtils.nextInt(1, 5);
                    // Clearing the flag at once keeps repeated dice4 taps from rerolling. By then
                    // the first dice is already hidden and disabled, so it does not reroll either.
                    if (diceClicked) {
                        final ImageView mImageViewFilling2 = (ImageView) getView().findViewById(R.id.dice4);
                        mImageViewFilling2.setImageDrawable(null);
                        mImageViewFilling2.invalidate();
                        diceClicked = false;
                        switch (i) {
                            case 1:
                                mImageViewFilling2.setBackgroundResource(R.drawable.anim_4_1);
                                break;
                            case 2:
                                mImageViewFilling2.setBackgroundResource(R.drawable.anim_4_2);
                                break;
                            case 3:
                                mImageViewFilling2.setBackgroundResource(R.drawable.anim_4_3);
                                break;
                            case 4:
                                mImageViewFilling2.setBackgroundResource(R.drawable.anim_4_4);
                                break;
                        }
                        // Recorded before the delay, unlike selectedVertue, so the tap panel can
                        // read it as soon as the panel appears.
                        selectedSubVertue = i;
                        AnimationDrawable frameAnimation2 = (AnimationDrawable) mImageViewFilling2.getBackground();
                        frameAnimation2.start();
                        // The sub-virtue name is shown right away while the roll animates. Face 3
                        // on the first dice and face 2 here read getVrtue(2).subVirtures.get(1).
                        String s = getVrtue(selectedVertue - 1).subVirtures.get(i - 1).name;
                        tvSubTitle.setText(s);
                        mImageViewFilling2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After the 5000 ms roll, and only while dice4 still refers to the
                                // view that rolled, the second dice hides and the tap panel slides
                                // into view.
                                if (dice4 == mImageViewFilling2) {

                                    YoYo.with(Techniques.SlideInDown).duration(1000).withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            mImageViewFilling2.setVisibility(View.GONE);
                                            llTapTap.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    }).playOn(llTapTap);
                                }
                            }
                        }, 5000);
                    }
                    break;
                case R.id.img_website:

                    // Opens the website in whatever app handles ACTION_VIEW for that URL; with no
                    // such app, startActivity throws ActivityNotFoundException.
                    Intent i1 = new Intent(Intent.ACTION_VIEW);
                    i1.setData(Uri.parse("http://www.vendor-home.example"));
                    startActivity(i1);
                    break;
                // The tutorial, settings and statistics icons cast the host to TestActivity, so
                // any other host fails here.
                case R.id.img_tuto:

                    ((TestActivity) getActivity()).openTutorial();
                    break;
                case R.id.img_setting:

                    ((TestActivity) getActivity()).openSettings();
                    break;
                case R.id.img_stat:
                    ((TestActivity) getActivity()).openstatte();
                    break;
            }
        }
    }

    /**
     * Maps a zero-based virtue index 0 to 5 to the matching helper getter and returns null for any
     * other index. Callers pass selectedVertue - 1, so face 1 maps to getVirtue1.
     */
    private Virtue getVrtue(int i) {
        Virtue virtue = null;
        switch (i) {
            case 0:
                virtue = mHelper.getVirtue1();
                break;
            case 1:
                virtue = mHelper.getVirtue2();
                break;
            case 2:
                virtue = mHelper.getVirtue3();
                break;
            case 3:
                virtue = mHelper.getVirtue4();
                break;
            case 4:
                virtue = mHelper.getVirtue5();
                break;
            case 5:
                virtue = mHelper.getVirtue6();
                break;
        }
        return virtue;
    }

    /**
     * Target of the ll_profile click. It does nothing, and because it takes no view, profile taps
     * never reach the switch above.
     */
    @OnClick(R.id.ll_profile)
    public void onClick() {
    }
}
