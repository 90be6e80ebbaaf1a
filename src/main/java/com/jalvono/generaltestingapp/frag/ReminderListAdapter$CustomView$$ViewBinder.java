/*
 * Fills a ReminderListAdapter.CustomView holder's six view fields from one reminder row, matched
 * by id. The fields are title, time, switch, swipe layout, delete container and delete image. A
 * later call to unbind sets them back to null.
 */
package com.jalvono.generaltestingapp.frag;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalvono.generaltestingapp.R;
import com.app.general.views.CustomTextView;
import com.daimajia.swipe.SwipeLayout;

public class ReminderListAdapter$CustomView$$ViewBinder<T extends ReminderListAdapter.CustomView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails at once, with an error naming the quoted field.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (CustomTextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (CustomTextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.cswitch, "field 'cswitch'");
        // castView reports the field name if the view in the layout is not a SwitchCompat.
        target.cswitch = (SwitchCompat) finder.castView(view, R.id.cswitch, "field 'cswitch'");
        view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipeLayout'");
        target.swipeLayout = (SwipeLayout) finder.castView(view, R.id.swipe, "field 'swipeLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
        target.llDelete = (LinearLayout) finder.castView(view, R.id.ll_delete, "field 'llDelete'");
        // The img_del2 view fills llImgDel, which must be an ImageView for the cast to succeed.
        view = (View) finder.findRequiredView(source, R.id.img_del2, "field 'llImgDel'");
        target.llImgDel = (ImageView) finder.castView(view, R.id.img_del2, "field 'llImgDel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields drops the holder's references to the row's views.
        target.tvTitle = null;
        target.tvTime = null;
        target.cswitch = null;
        target.swipeLayout = null;
        target.llDelete = null;
        target.llImgDel = null;
    }
}
