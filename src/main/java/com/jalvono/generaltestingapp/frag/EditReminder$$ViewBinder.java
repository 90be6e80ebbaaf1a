/*
 * Binds EditReminder's annotated fields to the views of a given source and routes clicks on four
 * of them to the target's onClick. bind must run before the fields are used, and unbind clears
 * every field so the fragment keeps no views after its view is gone.
 */
package com.jalvono.generaltestingapp.frag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvono.generaltestingapp.R;

public class EditReminder$$ViewBinder<T extends com.jalvono.generaltestingapp.frag.EditReminder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the quoted text to name the field in
    // the error, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edt_title_abc, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edt_title_abc, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'llDesc'");
    target.llDesc = finder.castView(view, R.id.ll_desc, "field 'llDesc'");
    view = finder.findRequiredView(source, R.id.edt_time, "field 'edtTime' and method 'onClick'");
    target.edtTime = finder.castView(view, R.id.edt_time, "field 'edtTime'");
    // The debouncing listener ignores rapid repeat clicks; the time field, the time row and the
    // add and delete buttons all call target.onClick, which tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.rl_abc, "field 'rlAbc'");
    target.rlAbc = finder.castView(view, R.id.rl_abc, "field 'rlAbc'");
  }

  /**
   * Nulls all eight fields bound above; EditReminder calls it from onDestroyView.
   */
  @Override public void unbind(T target) {
    target.edtTitle = null;
    target.llDesc = null;
    target.edtTime = null;
    target.llTime = null;
    target.llAdd = null;
    target.btnAdd = null;
    target.btnDelete = null;
    target.rlAbc = null;
  }
}
