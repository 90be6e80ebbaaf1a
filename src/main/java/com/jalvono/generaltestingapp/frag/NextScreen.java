/*
 * Shows the closing affirmation page for a chosen virtue. The view is inflated and bound with
 * Butter Knife in onCreateView. The texts are built from mainVirtue and subVirtue in
 * onActivityCreated and unbound in onDestroyView. The caller has to fill both strings before the
 * fragment reaches onActivityCreated. Tapping tv_dash asks the host TestActivity to clear back to
 * the dashboard.
 */
package com.jalvono.generaltestingapp.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.TestActivity;
import com.app.general.general.AbstractFragment;
import com.app.general.views.CustomTextView;

public class NextScreen extends AbstractFragment {

    @Bind(R.id.txt0)
    CustomTextView txt0;
    @Bind(R.id.txt1)
    CustomTextView txt1;
    @Bind(R.id.txt2)
    CustomTextView txt2;
    @Bind(R.id.txt3)
    CustomTextView txt3;
    @Bind(R.id.txt4)
    CustomTextView txt4;
    @Bind(R.id.txt5)
    CustomTextView txt5;
    @Bind(R.id.txt6)
    CustomTextView txt6;
    @Bind(R.id.txt7)
    CustomTextView txt7;
    @Bind(R.id.txt8)
    CustomTextView txt8;
    @Bind(R.id.txt9)
    CustomTextView txt9;
    @Bind(R.id.tv_dash)
    CustomTextView tvDash;
    /**
     * Public and read once in onActivityCreated. If a value is still null then, string
     * concatenation prints "null" in the text.
     */
    public String mainVirtue;
    public String subVirtue;

    @Override
    public void onBackPress() {
        // Back handling is passed to the host activity.
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.last_page, container, false);
        // This fills the @Bind fields. They stay usable until ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mainVirtue appears only in this intro paragraph, and subVirtue in the eight affirmations
        // below it.
        String textMain = "To integrate and remember “" + mainVirtue + "” in your daily life, " +
                "the power of affirmation is used. A reminder to affirm this virtue will appear on" +
                " your screen if you set a REMINDER. Go to SETTINGS. On the next screen, tap" +
                " REMINDERS. Now tap '+' on the REMINDER screen. On the 'Add Reminder' screen, you" +
                " can type in your own Reminder. If you prefer, you can Copy & Paste an affirmation " +
                "into the 'Reminder Title' from the selection below:\n \n";
        String textPoint1 = "“Every day in every way, my “" + subVirtue + "” is getting better and better”.\n\n";
        String textPoint2 = "“I feed the seeds of “" + subVirtue + "” within me. I see them grow better and stronger every day”\n\n";
        String textPoint3 = "“Here and now, I feel the radiant glow of “" + subVirtue + "” around me” \n\n";
        String textPoint4 = "“I flourish when I let my\u00a0"+"“" + subVirtue + "” shine through”\n\n";
        String textPoint5 = "“How I think and act, so I become. Today I choose “" + subVirtue + "“\u00a0to guide and strengthen me” \n\n";
        String textPoint6 = "“Like music to my ears, my “" + subVirtue + "“ sings to me”\n\n";
        String textPoint7 = "“By expressing my “" + subVirtue + "”, I become complete” \n\n";
        String textPoint8 = "“By applying “" + subVirtue + "”, my life gets better day by day”\n\n";

        txt0.setText(textMain);
        txt1.setText(textPoint1);
        txt2.setText(textPoint2);
        txt3.setText(textPoint3);
        txt4.setText(textPoint4);
        txt5.setText(textPoint5);
        txt6.setText(textPoint6);
        txt7.setText(textPoint7);
        txt8.setText(textPoint8);
    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the view fields, so onActivityCreated must
        // not run again without a new onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * The cast requires the host activity to be a TestActivity, otherwise the tap throws
     * ClassCastException.
     */
    @OnClick(R.id.tv_dash)
    public void onClick() {
        ((TestActivity)getActivity()).clearnAndOpenDeshBoard();
    }
}
