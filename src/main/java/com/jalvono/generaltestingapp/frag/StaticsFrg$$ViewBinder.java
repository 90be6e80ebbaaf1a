/*
 * Wires StaticsFrg's annotated view fields to the views of its inflated layout and connects taps
 * to its handlers. bind looks each id up in the given source, casts it to the field's type and
 * stores it, and clickable views get a debouncing listener that forwards to target.onClick.
 * StaticsFrg reaches bind through ButterKnife.bind right after inflating in onCreateView and
 * reaches unbind from onDestroyView, so the fields are non-null only between those two calls.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvono.generaltestingapp.R;
import com.app.general.views.CustomTextView;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class StaticsFrg$$ViewBinder<T extends StaticsFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from source, and the quoted text names the
   * field and methods in that error, so a layout lacking any of these thirteen ids fails at bind
   * time instead of on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reting, "field 'reting'");
    target.reting = finder.castView(view, R.id.reting, "field 'reting'");
    // The view variable is reused for each lookup, so every setOnClickListener below attaches to
    // the view found just before it; each view in the target's @OnClick list gets its own
    // listener.
    view = finder.findRequiredView(source, R.id.homes, "field 'homes' and method 'onClick'");
    target.homes = finder.castView(view, R.id.homes, "field 'homes'");
    // The debouncing wrapper drops a click that comes too soon after the previous one, so a quick
    // double tap runs target.onClick(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_progress_bar, "field 'numberProgressBar' and method 'onClick'");
    target.numberProgressBar = finder.castView(view, R.id.number_progress_bar, "field 'numberProgressBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_progress_bar_EQU, "field 'numberProgressBarEQU' and method 'onClick'");
    target.numberProgressBarEQU = finder.castView(view, R.id.number_progress_bar_EQU, "field 'numberProgressBarEQU'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_progress_bar_COM, "field 'numberProgressBarCOM' and method 'onClick'");
    target.numberProgressBarCOM = finder.castView(view, R.id.number_progress_bar_COM, "field 'numberProgressBarCOM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_progress_bar_SELF, "field 'numberProgressBarSELF' and method 'onClick'");
    target.numberProgressBarSELF = finder.castView(view, R.id.number_progress_bar_SELF, "field 'numberProgressBarSELF'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_progress_bar_RES, "field 'numberProgressBarRES' and method 'onClick'");
    target.numberProgressBarRES = finder.castView(view, R.id.number_progress_bar_RES, "field 'numberProgressBarRES'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_progress_bar_HIGH, "field 'numberProgressBarHIGH' and method 'onClick'");
    target.numberProgressBarHIGH = finder.castView(view, R.id.number_progress_bar_HIGH, "field 'numberProgressBarHIGH'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profilepic, "field 'profilepic' and method 'onClick'");
    target.profilepic = finder.castView(view, R.id.profilepic, "field 'profilepic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dash appears in both @OnClick annotations, so its single listener calls both handlers in
    // turn: first onClick(View), whose dash case does nothing, then onClick(), which opens the
    // dashboard.
    view = finder.findRequiredView(source, R.id.dash, "field 'dash', method 'onClick', and method 'onClick'");
    target.dash = finder.castView(view, R.id.dash, "field 'dash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    // These three text fields, like the rating bar above, are display-only: found and cast, with
    // no listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvlevel'");
    target.tvlevel = finder.castView(view, R.id.tv_level, "field 'tvlevel'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no view references after
   * onDestroyView; the listeners remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.reting = null;
    target.homes = null;
    target.numberProgressBar = null;
    target.numberProgressBarEQU = null;
    target.numberProgressBarCOM = null;
    target.numberProgressBarSELF = null;
    target.numberProgressBarRES = null;
    target.numberProgressBarHIGH = null;
    target.profilepic = null;
    target.dash = null;
    target.tvName = null;
    target.tvlevel = null;
    target.tvTotal = null;
  }
}
