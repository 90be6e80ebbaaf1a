/*
 * Wires the views of an AddReminder fragment once its layout exists. bind looks up each required
 * view by resource id and casts it into the matching target field. For the time field, the time
 * row, the add button and the delete button, it also installs a click listener that forwards to
 * target.onClick. unbind sets all eight fields back to null so the fragment keeps no view
 * references. bind must run before any field is read. Butter Knife's findRequiredView throws when
 * an id is missing from the layout, and the quoted description names the field in that error.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvono.generaltestingapp.R;
import com.app.general.views.CustomEditView;
import com.app.general.views.CustomTextView;

public class AddReminder$$ViewBinder<T extends AddReminder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_title_abc, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edt_title_abc, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'llDesc'");
    target.llDesc = finder.castView(view, R.id.ll_desc, "field 'llDesc'");
    view = finder.findRequiredView(source, R.id.rl_abc, "field 'rlAbc'");
    target.rlAbc = finder.castView(view, R.id.rl_abc, "field 'rlAbc'");
    view = finder.findRequiredView(source, R.id.edt_time, "field 'edtTime' and method 'onClick'");
    target.edtTime = finder.castView(view, R.id.edt_time, "field 'edtTime'");
    // Butter Knife's debouncing listener drops repeat taps that arrive before its reset runs, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.edtTitle = null;
    target.llDesc = null;
    target.rlAbc = null;
    target.edtTime = null;
    target.llTime = null;
    target.llAdd = null;
    target.btnAdd = null;
    target.btnDelete = null;
  }
}
