/*
 * Shows one practice screen for a chosen virtue. The caller sets mainVirtueint and subVirtueint,
 * then onActivityCreated looks up the virtue, fills the titles, the definition and a frame
 * animation, appends today's date as a reminder in shared preferences, and loads the RELAX,
 * BREATHE and FEEL texts both into three collapsible panels and into an expandable list. Header
 * taps open one panel at a time, tracked by currentSelection. Each panel's done button sets a flag
 * that keeps that panel from reopening and paints its header in the done color. hideall is the
 * shared reset that every header and done tap runs first, and the next button hands the virtue
 * names to the host activity.
 */
package com.jalvono.generaltestingapp.frag;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.jalvono.generaltestingapp.pojo.CalenderReminder;
import com.jalvono.generaltestingapp.pojo.CalenderReminderContainer;
import com.jalvono.generaltestingapp.pojo.Virtue;
import com.app.general.general.AbstractFragment;
import com.app.general.helpers.DataToPref;
import com.app.general.views.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.grantland.widget.AutofitHelper;

public class VirtueTaskFrag extends AbstractFragment {

    @Bind(R.id.tv_title)
    CustomTextView tvTitle;
    @Bind(R.id.tv_sub_title)
    CustomTextView tvSubTitle;

    @Bind(R.id.tv_virtue)
    CustomTextView tvVirtue;
    @Bind(R.id.tv_virtue_2)
    CustomTextView tvVirtue2;

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ll_title)
    RelativeLayout llTitle;
    @Bind(R.id.tv_relex)
    CustomTextView tvRelex;
    @Bind(R.id.tv_relex_desc)
    CustomTextView tvRelexDesc;
    @Bind(R.id.tv_relex_done)
    CustomTextView tvRelexDone;
    @Bind(R.id.ll_relex)
    LinearLayout llRelex;
    @Bind(R.id.tv_breath)
    CustomTextView tvBreath;
    @Bind(R.id.tv_breath_desc)
    CustomTextView tvBreathDesc;
    @Bind(R.id.tv_breath_done)
    CustomTextView tvBreathDone;
    @Bind(R.id.ll_breath)
    LinearLayout llBreath;
    @Bind(R.id.tv_feel)
    CustomTextView tvFeel;
    @Bind(R.id.tv_feel_desc)
    CustomTextView tvFeelDesc;
    @Bind(R.id.tv_feel_done)
    CustomTextView tvFeelDone;
    @Bind(R.id.ll_feel)
    LinearLayout llFeel;
    @Bind(R.id.tv_def)
    CustomTextView tvDef;
    @Bind(R.id.howcan)
    CustomTextView tvHowCan;



    /**
     * Set once a panel's done button is tapped and never cleared in this fragment. While a flag is
     * true, tapping that header no longer opens its panel, and hideall paints the header in the
     * done color.
     */
    private boolean relexDone = false, breathDone = false, feelDone = false;
    /**
     * Created in onActivityCreated before getVrtue runs, because getVrtue reads from it.
     */
    VirtueHelper mHelper;
    @Bind(R.id.img_anim)
    ImageView imgAnim;

    @Bind(R.id.expand)
    ExpandableListView expand;

    @Bind(R.id.next)
    CustomTextView next;

    /**
     * Which header's panel was opened last: -1 for none, 0 for relax, 1 for breathe, 2 for feel.
     * Closing it by tapping its header again sets it back to -1.
     */
    int currentSelection = -1;


    @Override
    public void onBackPress() {

        mBaseActivity.onBackPressed();
    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    /**
     * Indexes the caller sets before onActivityCreated. mainVirtueint picks one of six virtues
     * through getVrtue (0 to 5), and subVirtueint indexes that virtue's subVirtures list, so it
     * must be below that list's size.
     */
    public int mainVirtueint, subVirtueint;
    /**
     * Filled in onActivityCreated from the looked-up virtue and handed on by the next button. They
     * stay null until then.
     */
    public String mainVirtue;
    public String subVirtue;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.virtue_task, container, false);
        // The bound fields are usable from here until onDestroyView unbinds them.
        ButterKnife.bind(this, mView);

        return mView;
    }


    private void setscrolldisaable() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The helper must exist before getVrtue is called. mainVirtueint must be 0 to 5 at this
        // point, because getVrtue yields null for any other value.
        mHelper = new VirtueHelper();
        Virtue mVirtue = getVrtue(mainVirtueint);
        tvTitle.setText(mVirtue.mainTitle);
        mainVirtue = mVirtue.mainTitle;
        tvSubTitle.setText(mVirtue.subVirtures.get(subVirtueint).name);
        tvDef.setText(mVirtue.subVirtures.get(subVirtueint).defination);
        AutofitHelper.create(tvDef);
        AutofitHelper.create(tvSubTitle);
        subVirtue = mVirtue.subVirtures.get(subVirtueint).name;
        // Clearing the image drawable leaves only the background visible, and the background is
        // where the frame animation is drawn.
        imgAnim.setImageDrawable(null);
        imgAnim.invalidate();
        imgAnim.setBackgroundResource(mVirtue.subVirtures.get(subVirtueint).drwble);
        // The cast holds only when the sub-virtue's drwble resource is an animation drawable.
        // start begins cycling its frames right away.
        AnimationDrawable frameAnimation = (AnimationDrawable) imgAnim.getBackground();
        frameAnimation.start();
        // Any exception while reading, parsing or saving the reminder list is caught and dropped,
        // so the rest of the screen is still filled.
        try {
            String msg = DataToPref.getSharedPreferanceData(getActivity(),
                    "Calender");
            CalenderReminderContainer pojOfromString = masterGson.createPOJOfromString(msg,
                    CalenderReminderContainer.class);
            // With no stored container, a new one is created, so the first run saves a list
            // holding a single entry.
            if (pojOfromString == null) {
                pojOfromString = new CalenderReminderContainer();
            }
            Calendar cal = Calendar.getInstance();
            // Formatting the current time as yyyy-MM-dd and parsing it back drops the time of day.
            // For example, 15:30 becomes 00:00 of the same day in the default time zone, so the
            // stored millis mark the start of today.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println(cal.getTime());
            String formatted = format1.format(cal.getTime());
            System.out.println(formatted);
            Date parse = format1.parse(formatted);
            // Nothing checks for an entry already saved for today, so each run of this method
            // appends one more reminder and saves the whole list under the Calender key.
            pojOfromString.getReminders().add(new CalenderReminder(parse.getTime(), ""));
            DataToPref.setSharedPreferanceData(getActivity(), "Calender",
                    masterGson.toJsonString(pojOfromString));
        } catch (Exception e) {

        }
        tvVirtue.setText(mainVirtue);
        tvVirtue2.setText(subVirtue);

        // relex2 is fixed text. breath and feel2 below splice subVirtue in several times, so they
        // must be built after subVirtue is set.
        String relex2 = "When it is appropriate to do so, close your eyes "
                + "or look straight ahead focusing on nothing in particular."
                + " Progressively relax your facial muscles, neck, chest "
                + "and back down to your hips, legs and feet. Raise your "
                + "head slowly as if it is being gently suspended by an invisible "
                + "string high in the sky.\n \n " +
                "Feeling relaxed, hold a gently extended posture. Smile "
                + "inwardly to yourself …..and outwardly, if it feels appropriate"
                + " for you to do so. Your smile radiates from your face"
                + " and eyes and resonates throughout your whole body. \'Feel good\'"
                + " chemicals have been released.";


        String breath = "Take 3 or more slow, deep breaths. On the in-breath, say “I” to yourself. On the out-breath say “can”. Refer to the definition of “" + subVirtue + "” above or use your own definition of “" + subVirtue + "”. Recall a time when you expressed “" + subVirtue + "”  or think about how someone else did. Watch the image or animation above. You may be able to imagine a situation where “" + subVirtue + "”  can apply. Breathe slowly, deeply and steadily. Get in touch with the sensation being experienced in your body. Repeat “I” on the in-breath and “can” on the out-breath.";
        String feel1 = "You may close your eyes partially or fully, "
                + "if appropriate and safe to do so. Relax and "
                + "let the feelings of “" + subVirtue + "” "
                + "surround you. \n \n Allow these Feelings of "
                + "“" + subVirtue + "” "
                + "to Flow through your entire body from "
                + "head to toe. Feel “" + subVirtue + "” "
                + "emanating out from you. You are "
                + "successfully embodying “" + subVirtue + "”"
                + " today. \n \n The Feeling will settle in "
                + "a part of your body. It may be your "
                + "head, across your chest, heart, belly"
                + ", legs. It may surround you. Hold it "
                + "wherever it settles while comfortable "
                + "to do so. Relax…. When ready, "
                + "open your eyes if you had them "
                + "closed…. Resume your normal activities."
                + " \n \n \tRepeat this Feeling exercise"
                + " whenever it is convenient to do so.";
        String feel2 = "You may close your eyes partially or fully, if appropriate and safe to do so. Relax and let the feelings of “" + subVirtue + "” surround you. \n \n Allow these Feelings of “" + subVirtue + "” to Flow through your entire body from head to toe. Feel “" + subVirtue + "” emanating out from you. You are successfully embodying “" + subVirtue + "” today. \n \n The Feeling will settle in a part of your body. It may be your head, across your chest, heart, belly, legs. It may surround you. Hold it wherever it settles while comfortable to do so. Relax…. When ready, open your eyes if you had them closed…. Resume your normal activities. \n \n \t Repeat this Feeling exercise whenever it is convenient to do so. Smile... and share your smile with others.";

        String howcann = "How can " + subVirtue + " help you to take a different perspective on your current life challenge? "
                + "See it through the lens of " + subVirtue + " and apply it to solve your challenge. \n\n To internalise " + "“" + subVirtue + "“"
                + " there are 3 things you can do:";


        tvHowCan.setText(howcann);
        AutofitHelper.create(tvHowCan);
        tvRelexDesc.setText(relex2);
        tvBreathDesc.setText(breath);
        tvFeelDesc.setText(feel2);

        // Lets the long descriptions scroll inside their text views instead of being cut off.
        tvBreathDesc.setMovementMethod(new ScrollingMovementMethod());
        tvRelexDesc.setMovementMethod(new ScrollingMovementMethod());
        tvFeelDesc.setMovementMethod(new ScrollingMovementMethod());

        // Each header keys a one-item child list holding the same text shown in the matching
        // panel. Because the map is keyed by header text, header names must stay distinct, or a
        // later put replaces an earlier list.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        listDataHeader.add("RELAX");
        listDataHeader.add("BREATHE");
        listDataHeader.add("FEEL");

        List<String> relaxTexts = new ArrayList<String>();
        relaxTexts.add(relex2);

        List<String> breatheTexts = new ArrayList<String>();
        breatheTexts.add(breath);

        List<String> feelTexts = new ArrayList<String>();
        feelTexts.add(feel2);

        listDataChild.put(listDataHeader.get(0), relaxTexts); // Header, Child data
        listDataChild.put(listDataHeader.get(1), breatheTexts); // Header, Child data
        listDataChild.put(listDataHeader.get(2), feelTexts); // Header, Child data
        final ExpandableListAdapter listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
        expand.setAdapter(listAdapter);
        expand.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group so at most one stays open, and the bound of 3
                // matches the three headers added above. Collapsing an open group fires the
                // collapse listener, which sets isExpandedPosition to -1, so the assignment below
                // must come after this loop. For example, with group 0 open and group 2 tapped,
                // the loop collapses 0, the listener sets -1, and then 2 is stored.
                for (int i = 0; i < 3; i++) {
                    if (i != groupPosition)
                        expand.collapseGroup(i);
                }
                listAdapter.isExpandedPosition = groupPosition;
                listAdapter.notifyDataSetChanged();
            }
        });
        expand.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                listAdapter.isExpandedPosition = -1;
                listAdapter.notifyDataSetChanged();
            }
        });

    }

    private HashMap<String, List<String>> listDataChild;
    private ArrayList<String> listDataHeader;

    /**
     * Maps 0 to 5 onto the helper's six virtue getters. Any other index gives null.
     */
    private Virtue getVrtue(int i) {

        switch (i) {
            case 0:
                return mHelper.getVirtue1();
            case 1:
                return mHelper.getVirtue2();
            case 2:
                return mHelper.getVirtue3();
            case 3:
                return mHelper.getVirtue4();
            case 4:
                return mHelper.getVirtue5();
            case 5:
                return mHelper.getVirtue6();
            default:
                return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so nothing in this fragment may touch the views after
        // this point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_relex, R.id.tv_relex_done, R.id.tv_breath, R.id.tv_breath_done, R.id.tv_feel, R.id.tv_feel_done})
    public void onClick(View view) {

        setscrolldisaable();
        // Each header tap resets all panels through hideall, then reopens its own panel only if it
        // was not already selected and is not done. For example, with currentSelection at 0,
        // tapping tv_breath sets it to 1, hideall closes the relax panel, and the breath panel
        // opens in the open color unless breathDone is true.
        switch (view.getId()) {
            case R.id.img_back:

                onBackPress();
                break;
            case R.id.tv_relex:

                // Tapping the header that is already selected closes the panels and clears the selection.
                if (currentSelection == 0) {
                    hideall();
                    currentSelection = -1;
                } else {
                    currentSelection = 0;
                    hideall();
                    // A finished exercise stays closed, but its header still counts as selected,
                    // so a second tap only clears the selection.
                    if (!relexDone) {
                        llRelex.setVisibility(View.VISIBLE);
                        tvRelex.setBackgroundColor(Color.parseColor("#C7F010"));
                    }
                }
                break;
            // hideall runs while relexDone is still false and paints the header in the default
            // color, so the header is repainted in the done color after the flag is set.
            // currentSelection stays 0, so the next tap on tv_relex only clears it.
            case R.id.tv_relex_done:
                hideall();
                relexDone = true;
                tvRelex.setBackgroundColor(Color.parseColor("#1A75AA"));
                break;
            case R.id.tv_breath:

                if (currentSelection == 1) {
                    hideall();
                    currentSelection = -1;
                } else {
                    currentSelection = 1;
                    hideall();
                    if (!breathDone) {
                        llBreath.setVisibility(View.VISIBLE);
                        tvBreath.setBackgroundColor(Color.parseColor("#C7F010"));
                    }

                }
                break;
            // Same order as in the relax case: the repaint after the flag is set replaces the
            // default color hideall just applied.
            case R.id.tv_breath_done:
                hideall();
                breathDone = true;
                tvBreath.setBackgroundColor(Color.parseColor("#1A75AA"));
                break;
            case R.id.tv_feel:
                if (currentSelection == 2) {
                    hideall();
                    currentSelection = -1;
                } else {
                    currentSelection = 2;
                    hideall();
                    if (!feelDone) {
                        tvFeel.setBackgroundColor(Color.parseColor("#C7F010"));
                        llFeel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_feel_done:
                hideall();
                feelDone = true;
                tvFeel.setBackgroundColor(Color.parseColor("#1A75AA"));
                break;

            default:
                break;
        }
    }

    /**
     * Closes all three panels and repaints each header from its done flag: the done color if
     * finished, the default color otherwise. It leaves currentSelection alone, so callers set it
     * themselves.
     */
    void hideall() {
        llBreath.setVisibility(View.GONE);
        llFeel.setVisibility(View.GONE);
        llRelex.setVisibility(View.GONE);
        if (feelDone) {
            tvFeel.setBackgroundColor(Color.parseColor("#1A75AA"));
        } else {
            tvFeel.setBackgroundColor(Color.parseColor("#02aeed"));

        }
        if (breathDone) {
            tvBreath.setBackgroundColor(Color.parseColor("#1A75AA"));
        } else {
            tvBreath.setBackgroundColor(Color.parseColor("#02aeed"));

        }
        if (relexDone) {
            tvRelex.setBackgroundColor(Color.parseColor("#1A75AA"));
        } else {
            tvRelex.setBackgroundColor(Color.parseColor("#02aeed"));

        }
    }

    /**
     * The host activity must be a TestActivity for the cast to succeed. The names passed on are
     * those set in onActivityCreated.
     */
    @OnClick(R.id.next)
    public void onClick() {
        ((TestActivity) getActivity()).openNextFrag(mainVirtue, subVirtue);
    }


}
