/*
 * Fills NextScreen's eleven CustomTextView fields from the views under source, matched by id, and
 * wires the tv_dash view to NextScreen.onClick. A later call to unbind sets those fields back to
 * null so the fragment stops holding its views.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvono.generaltestingapp.R;
import com.app.general.views.CustomTextView;

public class NextScreen$$ViewBinder<T extends NextScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout. That makes a missing view fail at bind time rather than later with a null
        // field.
        view = (View) finder.findRequiredView(source, R.id.txt0, "field 'txt0'");
        // castView checks the found view's type and names the field in the error if it is not a
        // CustomTextView.
        target.txt0 = (CustomTextView) finder.castView(view, R.id.txt0, "field 'txt0'");
        view = (View) finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
        target.txt1 = (CustomTextView) finder.castView(view, R.id.txt1, "field 'txt1'");
        view = (View) finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
        target.txt2 = (CustomTextView) finder.castView(view, R.id.txt2, "field 'txt2'");
        view = (View) finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
        target.txt3 = (CustomTextView) finder.castView(view, R.id.txt3, "field 'txt3'");
        view = (View) finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
        target.txt4 = (CustomTextView) finder.castView(view, R.id.txt4, "field 'txt4'");
        view = (View) finder.findRequiredView(source, R.id.txt5, "field 'txt5'");
        target.txt5 = (CustomTextView) finder.castView(view, R.id.txt5, "field 'txt5'");
        view = (View) finder.findRequiredView(source, R.id.txt6, "field 'txt6'");
        target.txt6 = (CustomTextView) finder.castView(view, R.id.txt6, "field 'txt6'");
        view = (View) finder.findRequiredView(source, R.id.txt7, "field 'txt7'");
        target.txt7 = (CustomTextView) finder.castView(view, R.id.txt7, "field 'txt7'");
        view = (View) finder.findRequiredView(source, R.id.txt8, "field 'txt8'");
        target.txt8 = (CustomTextView) finder.castView(view, R.id.txt8, "field 'txt8'");
        view = (View) finder.findRequiredView(source, R.id.txt9, "field 'txt9'");
        target.txt9 = (CustomTextView) finder.castView(view, R.id.txt9, "field 'txt9'");
        // The description names both the field and the method because this one view is stored and
        // also used as the click target.
        view = (View) finder.findRequiredView(source, R.id.tv_dash, "field 'tvDash' and method 'onClick'");
        target.tvDash = (CustomTextView) finder.castView(view, R.id.tv_dash, "field 'tvDash'");
        // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
        // still pending, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so this anonymous listener can capture it.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.txt0 = null;
        target.txt1 = null;
        target.txt2 = null;
        target.txt3 = null;
        target.txt4 = null;
        target.txt5 = null;
        target.txt6 = null;
        target.txt7 = null;
        target.txt8 = null;
        target.txt9 = null;
        target.tvDash = null;
    }
}
