/*
 * Connects the views of InformAty to its fields and its click handler. bind looks up each id as a
 * required view under source, casts it to the field's type where needed and stores it on target;
 * line1 and line2 are kept as plain View. The two tab rows, lin1 and lin2, also get a debouncing
 * click listener that forwards to target.onViewClicked, so a rapid second tap is dropped. unbind
 * sets all eleven fields back to null, and the screen calls bind once at the start of initView,
 * before any field is read.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

public class InformAty$$ViewBinder<T extends InformAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so a missing id can be reported against it.
    view = finder.findRequiredView(source, R.id.titlebar_myBill, "field 'title'");
    target.title = finder.castView(view, R.id.titlebar_myBill, "field 'title'");
    view = finder.findRequiredView(source, R.id.title1_one, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1_one, "field 'title1'");
    view = finder.findRequiredView(source, R.id.line1_one, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.lin1_one, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = finder.castView(view, R.id.lin1_one, "field 'lin1'");
    // Both tab listeners call the same method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title2_one, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2_one, "field 'title2'");
    view = finder.findRequiredView(source, R.id.line2_one, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.lin2_one, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = finder.castView(view, R.id.lin2_one, "field 'lin2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myPull_refresh_list_myBill, "field 'lv'");
    target.lv = finder.castView(view, R.id.myPull_refresh_list_myBill, "field 'lv'");
    view = finder.findRequiredView(source, R.id.pull_sl_myBill, "field 'sv'");
    target.sv = finder.castView(view, R.id.pull_sl_myBill, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tab_lin_one, "field 'tabLin'");
    target.tabLin = finder.castView(view, R.id.tab_lin_one, "field 'tabLin'");
    view = finder.findRequiredView(source, R.id.ll_myBillList_null, "field 'llNull'");
    target.llNull = finder.castView(view, R.id.ll_myBillList_null, "field 'llNull'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the views be collected once the screen is gone; the click
    // listeners set in bind are not removed here.
    target.title = null;
    target.title1 = null;
    target.line1 = null;
    target.lin1 = null;
    target.title2 = null;
    target.line2 = null;
    target.lin2 = null;
    target.lv = null;
    target.sv = null;
    target.tabLin = null;
    target.llNull = null;
  }
}
