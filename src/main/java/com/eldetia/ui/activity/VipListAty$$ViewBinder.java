/*
 * Wires the views of VipListAty's layout into its fields and routes taps on the five tab
 * containers to its onClick. bind looks up each id in source, casts the view to the field's
 * declared type, stores it on target, and attaches a click listener to each of lin1 through lin5.
 * unbind clears the same nineteen fields so the activity stops holding its views. bind must run
 * before target touches any of these fields, and after unbind they are all null again.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class VipListAty$$ViewBinder<T extends VipListAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar_myBill, "field 'title'");
        target.title = finder.castView(view, R.id.titlebar_myBill, "field 'title'");
        view = finder.findRequiredView(source, R.id.pull_sl_myBill, "field 'sv'");
        target.sv = finder.castView(view, R.id.pull_sl_myBill, "field 'sv'");
        view = finder.findRequiredView(source, R.id.myPull_refresh_list_myBill, "field 'lv'");
        target.lv = finder.castView(view, R.id.myPull_refresh_list_myBill, "field 'lv'");
        view = finder.findRequiredView(source, R.id.ll_myBillList_null, "field 'llNull'");
        target.llNull = finder.castView(view, R.id.ll_myBillList_null, "field 'llNull'");
        view = finder.findRequiredView(source, R.id.tab_lin, "field 'tabLin'");
        target.tabLin = finder.castView(view, R.id.tab_lin, "field 'tabLin'");
        view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
        target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
        view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        // The line views are declared as plain View, so they are stored without a cast.
        target.line1 = view;
        // The description names both the field and onClick because this one view supplies the lin1
        // field and the onClick binding.
        view = finder.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onClick'");
        target.lin1 = finder.castView(view, R.id.lin1, "field 'lin1'");
        // DebouncingOnClickListener ignores further taps until the main thread runs the reset it
        // posts after a tap, so a fast double tap on a tab gives one onClick and one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
                ) {
                // Passes the tapped view through unchanged, so onClick can tell the tabs apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
        target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onClick'");
        target.lin2 = finder.castView(view, R.id.lin2, "field 'lin2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
                ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title3, "field 'title3'");
        target.title3 = finder.castView(view, R.id.title3, "field 'title3'");
        view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line3 = view;
        view = finder.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onClick'");
        target.lin3 = finder.castView(view, R.id.lin3, "field 'lin3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
                ) {
                target.onClick(p0);
            }
        });
        // The fourth tab pairs with totalTxt rather than a title field, and the fifth tab below
        // has no text field at all, only line5 and lin5.
        view = finder.findRequiredView(source, R.id.total_txt, "field 'totalTxt'");
        target.totalTxt = finder.castView(view, R.id.total_txt, "field 'totalTxt'");
        view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line4 = view;
        view = finder.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onClick'");
        target.lin4 = finder.castView(view, R.id.lin4, "field 'lin4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
                ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.line5, "field 'line5'");
        target.line5 = view;
        view = finder.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onClick'");
        target.lin5 = finder.castView(view, R.id.lin5, "field 'lin5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
                ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order, so any field added to bind must also
        // be reset here.
        target.title = null;
        target.sv = null;
        target.lv = null;
        target.llNull = null;
        target.tabLin = null;
        target.title1 = null;
        target.line1 = null;
        target.lin1 = null;
        target.title2 = null;
        target.line2 = null;
        target.lin2 = null;
        target.title3 = null;
        target.line3 = null;
        target.lin3 = null;
        target.totalTxt = null;
        target.line4 = null;
        target.lin4 = null;
        target.line5 = null;
        target.lin5 = null;
    }
}
