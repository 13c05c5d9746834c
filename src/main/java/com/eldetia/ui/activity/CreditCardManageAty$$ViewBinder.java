/*
 * Binds CreditCardManageAty's annotated fields and its click handler to the inflated views through
 * ButterKnife. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target, then puts a debouncing click listener on the add-card row that calls
 * target.onClick(). unbind clears the four view fields but leaves that listener on the view.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

public class CreditCardManageAty$$ViewBinder<T extends CreditCardManageAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is missing, so every id here must exist in the layout; the
    // quoted strings name the field or method for that error.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommonTitleBar) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.myPull_refresh_list_myBill, "field 'listView'");
    target.listView = (ListViewForScrollView) finder.castView(view, R.id.myPull_refresh_list_myBill, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.pull_sl_myBill, "field 'sv'");
    target.sv = (PullToRefreshScrollView) finder.castView(view, R.id.pull_sl_myBill, "field 'sv'");
    view = (View) finder.findRequiredView(source, R.id.ll_billList_null, "field 'llNull'");
    target.llNull = (LinearLayout) finder.castView(view, R.id.ll_billList_null, "field 'llNull'");
    view = (View) finder.findRequiredView(source, R.id.addbill_lin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.listView = null;
    target.sv = null;
    target.llNull = null;
  }
}
