/*
 * Fills ShouYiAty's eleven fields from the layout: the title bar, two tab labels with their
 * underline views and clickable containers, the pull-to-refresh scroll view, its inner list, the
 * tab row and the empty-list placeholder. Clicks on both tab containers go to the single
 * onViewClicked method, and unbind nulls every field.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class ShouYiAty$$ViewBinder<T extends com.eldetia.ui.activity.ShouYiAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar_myBill, "field 'title'");
        target.title = finder.castView(view, R.id.titlebar_myBill, "field 'title'");
        view = finder.findRequiredView(source, R.id.title1_one, "field 'title1'");
        target.title1 = finder.castView(view, R.id.title1_one, "field 'title1'");
        // The underline views are assigned without castView because their fields are declared as
        // plain View.
        view = finder.findRequiredView(source, R.id.line1_one, "field 'line1'");
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.lin1_one, "field 'lin1' and method 'onViewClicked'");
        target.lin1 = finder.castView(view, R.id.lin1_one, "field 'lin1'");
        // Each tab container gets a debounced listener that forwards to onViewClicked, which picks
        // the tab by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.title2_one, "field 'title2'");
        target.title2 = finder.castView(view, R.id.title2_one, "field 'title2'");
        view = finder.findRequiredView(source, R.id.line2_one, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.lin2_one, "field 'lin2' and method 'onViewClicked'");
        target.lin2 = finder.castView(view, R.id.lin2_one, "field 'lin2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Both the list and its pull-to-refresh scroll view are required; the activity registers
        // its refresh listener on sv, not on lv.
        view = finder.findRequiredView(source, R.id.myPull_refresh_list_myBill, "field 'lv'");
        target.lv = finder.castView(view, R.id.myPull_refresh_list_myBill, "field 'lv'");
        view = finder.findRequiredView(source, R.id.pull_sl_myBill, "field 'sv'");
        target.sv = finder.castView(view, R.id.pull_sl_myBill, "field 'sv'");
        view = finder.findRequiredView(source, R.id.tab_lin_one, "field 'tabLin'");
        target.tabLin = finder.castView(view, R.id.tab_lin_one, "field 'tabLin'");
        // llNull is the placeholder that the activity's empty-list check works on together with
        // lv.
        view = finder.findRequiredView(source, R.id.ll_myBillList_null, "field 'llNull'");
        target.llNull = finder.castView(view, R.id.ll_myBillList_null, "field 'llNull'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so any field added to bind needs a matching line
        // here.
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
