/*
 * Wires the views of a HomeFrag layout into the fragment's fields and sends their clicks back to
 * it. bind looks up each view by id in the source, casts it to the field's type and stores it on
 * the target. For clickable ids it also attaches a debouncing listener that forwards to the
 * fragment's onClick. unbind clears the same set of fields, so it belongs after bind on the same
 * target; the fragment reaches both through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvono.generaltestingapp.R;

public class HomeFrag$$ViewBinder<T extends HomeFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws with the quoted description when the id is
   * absent from the source. One missing view therefore stops the whole bind and leaves the later
   * fields unset. The description strings only feed those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reting, "field 'reting'");
    target.reting = finder.castView(view, R.id.reting, "field 'reting'");
    // The looked-up view is used both for the field and as the click source, so the listener goes
    // on the same object the fragment later reads.
    view = finder.findRequiredView(source, R.id.homes, "field 'homes' and method 'onClick'");
    target.homes = finder.castView(view, R.id.homes, "field 'homes'");
    // DebouncingOnClickListener ignores rapid repeat clicks and hands the view to doClick. The
    // fragment's onClick(View) then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tape_dice, "field 'tvTapeDice'");
    target.tvTapeDice = finder.castView(view, R.id.tv_tape_dice, "field 'tvTapeDice'");
    view = finder.findRequiredView(source, R.id.tv_vertue, "field 'tvVertue' and method 'onClick'");
    target.tvVertue = finder.castView(view, R.id.tv_vertue, "field 'tvVertue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dice, "field 'dice' and method 'onClick'");
    target.dice = finder.castView(view, R.id.dice, "field 'dice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // dice2 and tvTapeDice2 are display-only and get no listener, as do img_profie, tvName,
    // tvlevel and tvSubTitle below.
    view = finder.findRequiredView(source, R.id.dice2, "field 'dice2'");
    target.dice2 = finder.castView(view, R.id.dice2, "field 'dice2'");
    view = finder.findRequiredView(source, R.id.tv_tape_dice2, "field 'tvTapeDice2'");
    target.tvTapeDice2 = finder.castView(view, R.id.tv_tape_dice2, "field 'tvTapeDice2'");
    view = finder.findRequiredView(source, R.id.tv_vertue2, "field 'tvVertue2' and method 'onClick'");
    target.tvVertue2 = finder.castView(view, R.id.tv_vertue2, "field 'tvVertue2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dice4, "field 'dice4' and method 'onClick'");
    target.dice4 = finder.castView(view, R.id.dice4, "field 'dice4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_website, "field 'imgWebsite' and method 'onClick'");
    target.imgWebsite = finder.castView(view, R.id.img_website, "field 'imgWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_tuto, "field 'imgTuto' and method 'onClick'");
    target.imgTuto = finder.castView(view, R.id.img_tuto, "field 'imgTuto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_stat, "field 'imgStat' and method 'onClick'");
    target.imgStat = finder.castView(view, R.id.img_stat, "field 'imgStat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_profie, "field 'imgProfie'");
    target.imgProfie = finder.castView(view, R.id.img_profie, "field 'imgProfie'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvlevel, "field 'tvlevel'");
    target.tvlevel = finder.castView(view, R.id.tvlevel, "field 'tvlevel'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.ll_tap_tap, "field 'llTapTap' and method 'onClick'");
    target.llTapTap = finder.castView(view, R.id.ll_tap_tap, "field 'llTapTap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // ll_profile is the only view whose listener calls the no-argument onClick, so its clicks
    // never reach the id switch in onClick(View).
    view = finder.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onClick'");
    target.llProfile = finder.castView(view, R.id.ll_profile, "field 'llProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Drops the fragment's references to the bound views when the view hierarchy goes away.
   * Listeners set in bind stay on the views themselves, and fragment code that reads these fields
   * after this point gets null.
   */
  @Override public void unbind(T target) {
    target.reting = null;
    target.homes = null;
    target.tvTapeDice = null;
    target.tvVertue = null;
    target.dice = null;
    target.dice2 = null;
    target.tvTapeDice2 = null;
    target.tvVertue2 = null;
    target.dice4 = null;
    target.imgWebsite = null;
    target.imgTuto = null;
    target.imgSetting = null;
    target.imgStat = null;
    target.imgProfie = null;
    target.tvName = null;
    target.tvlevel = null;
    target.tvSubTitle = null;
    target.llTapTap = null;
    target.llProfile = null;
  }
}
