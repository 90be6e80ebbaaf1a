/*
 * Connects a VirtueTaskFrag to the views of its inflated layout through ButterKnife. bind looks up
 * each required view by id in source, casts it to the type of the matching target field and stores
 * it. It also attaches debounced click listeners to the clickable views. Seven of these listeners
 * forward the tapped view to target.onClick(View), while the listener on next calls the
 * no-argument target.onClick(). unbind clears the same 23 fields, so bind must run before any
 * field is used and unbind only once the views are no longer needed.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvono.generaltestingapp.R;
import com.app.general.views.CustomTextView;

public class VirtueTaskFrag$$ViewBinder<T extends com.jalvono.generaltestingapp.frag.VirtueTaskFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that ButterKnife.bind was given. Every lookup is required, so if the layout
   * lacks one of these ids, or holds a view of another type, binding stops with an exception whose
   * message uses the quoted description. Fields bound before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_virtue, "field 'tvVirtue'");
    target.tvVirtue = finder.castView(view, R.id.tv_virtue, "field 'tvVirtue'");
    view = finder.findRequiredView(source, R.id.tv_virtue_2, "field 'tvVirtue2'");
    target.tvVirtue2 = finder.castView(view, R.id.tv_virtue_2, "field 'tvVirtue2'");
    // The description names both a field and a method because this view serves as a field and as a
    // click source. The listener below is attached through the same view local before the next
    // lookup reassigns it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Clicks that arrive while an earlier click on one of these debounced listeners is still
    // pending are ignored, so a quick double tap reaches onClick once. p0 is the tapped view, and
    // onClick(View) switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_relex, "field 'tvRelex' and method 'onClick'");
    target.tvRelex = finder.castView(view, R.id.tv_relex, "field 'tvRelex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_relex_desc, "field 'tvRelexDesc'");
    target.tvRelexDesc = finder.castView(view, R.id.tv_relex_desc, "field 'tvRelexDesc'");
    view = finder.findRequiredView(source, R.id.tv_relex_done, "field 'tvRelexDone' and method 'onClick'");
    target.tvRelexDone = finder.castView(view, R.id.tv_relex_done, "field 'tvRelexDone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_relex, "field 'llRelex'");
    target.llRelex = finder.castView(view, R.id.ll_relex, "field 'llRelex'");
    view = finder.findRequiredView(source, R.id.tv_breath, "field 'tvBreath' and method 'onClick'");
    target.tvBreath = finder.castView(view, R.id.tv_breath, "field 'tvBreath'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_breath_desc, "field 'tvBreathDesc'");
    target.tvBreathDesc = finder.castView(view, R.id.tv_breath_desc, "field 'tvBreathDesc'");
    view = finder.findRequiredView(source, R.id.tv_breath_done, "field 'tvBreathDone' and method 'onClick'");
    target.tvBreathDone = finder.castView(view, R.id.tv_breath_done, "field 'tvBreathDone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_breath, "field 'llBreath'");
    target.llBreath = finder.castView(view, R.id.ll_breath, "field 'llBreath'");
    view = finder.findRequiredView(source, R.id.tv_feel, "field 'tvFeel' and method 'onClick'");
    target.tvFeel = finder.castView(view, R.id.tv_feel, "field 'tvFeel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feel_desc, "field 'tvFeelDesc'");
    target.tvFeelDesc = finder.castView(view, R.id.tv_feel_desc, "field 'tvFeelDesc'");
    view = finder.findRequiredView(source, R.id.tv_feel_done, "field 'tvFeelDone' and method 'onClick'");
    target.tvFeelDone = finder.castView(view, R.id.tv_feel_done, "field 'tvFeelDone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_feel, "field 'llFeel'");
    target.llFeel = finder.castView(view, R.id.ll_feel, "field 'llFeel'");
    view = finder.findRequiredView(source, R.id.tv_def, "field 'tvDef'");
    target.tvDef = finder.castView(view, R.id.tv_def, "field 'tvDef'");
    view = finder.findRequiredView(source, R.id.howcan, "field 'tvHowCan'");
    target.tvHowCan = finder.castView(view, R.id.howcan, "field 'tvHowCan'");
    view = finder.findRequiredView(source, R.id.img_anim, "field 'imgAnim'");
    target.imgAnim = finder.castView(view, R.id.img_anim, "field 'imgAnim'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Unlike the other clickable views, next goes to the no-argument onClick overload, which
          // opens the next screen instead of running the id switch.
          target.onClick();
        }
      });
    // No listener is attached here. The fragment sets expand's group expand and collapse listeners
    // itself once the adapter is in place.
    view = finder.findRequiredView(source, R.id.expand, "field 'expand'");
    target.expand = finder.castView(view, R.id.expand, "field 'expand'");
  }

  /**
   * Drops every view reference taken in bind so the fragment holds no views after its view
   * hierarchy is destroyed. The click listeners are not removed; they stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvVirtue = null;
    target.tvVirtue2 = null;
    target.imgBack = null;
    target.llTitle = null;
    target.tvRelex = null;
    target.tvRelexDesc = null;
    target.tvRelexDone = null;
    target.llRelex = null;
    target.tvBreath = null;
    target.tvBreathDesc = null;
    target.tvBreathDone = null;
    target.llBreath = null;
    target.tvFeel = null;
    target.tvFeelDesc = null;
    target.tvFeelDone = null;
    target.llFeel = null;
    target.tvDef = null;
    target.tvHowCan = null;
    target.imgAnim = null;
    target.next = null;
    target.expand = null;
  }
}
