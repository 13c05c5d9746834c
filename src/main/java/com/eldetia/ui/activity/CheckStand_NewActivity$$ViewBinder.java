/*
 * Binds CheckStand_NewActivity's annotated view fields to the views in a given source and clears
 * them again. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. Two of the rows, ght_cash_rate_ll and hf_cash_rate_ll, also get a click listener
 * that forwards to target.onViewClicked. unbind sets every bound field back to null.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

/**
 * The activity's view fields are package-private, so this binder, in the same package, can assign
 * them directly.
 */
public class CheckStand_NewActivity$$ViewBinder<T extends CheckStand_NewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // that lacks any of these ids stops binding at that field.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (CommonTitleBar) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_sk_account, "field 'tvSkAccount'");
        target.tvSkAccount = (TextView) finder.castView(view, R.id.tv_sk_account, "field 'tvSkAccount'");
        view = (View) finder.findRequiredView(source, R.id.tv_sk_yuan, "field 'tvSkYuan'");
        target.tvSkYuan = (TextView) finder.castView(view, R.id.tv_sk_yuan, "field 'tvSkYuan'");
        view = (View) finder.findRequiredView(source, R.id.cashin_amount_edit, "field 'cashinAmountEdit'");
        target.cashinAmountEdit = (EditText) finder.castView(view, R.id.cashin_amount_edit, "field 'cashinAmountEdit'");
        view = (View) finder.findRequiredView(source, R.id.ght_cash_rate_tv, "field 'ghtCashRateTv'");
        target.ghtCashRateTv = (TextView) finder.castView(view, R.id.ght_cash_rate_tv, "field 'ghtCashRateTv'");
        view = (View) finder.findRequiredView(source, R.id.ght_cash_rate_ll, "field 'ghtCashRateLl' and method 'onViewClicked'");
        target.ghtCashRateLl = (LinearLayout) finder.castView(view, R.id.ght_cash_rate_ll, "field 'ghtCashRateLl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.yb_cash_rate_tv, "field 'ybCashRateTv'");
        target.ybCashRateTv = (TextView) finder.castView(view, R.id.yb_cash_rate_tv, "field 'ybCashRateTv'");
        // The yb row gets no listener here, so tapping it does nothing.
        view = (View) finder.findRequiredView(source, R.id.yb_cash_rate_ll, "field 'ybCashRateLl'");
        target.ybCashRateLl = (LinearLayout) finder.castView(view, R.id.yb_cash_rate_ll, "field 'ybCashRateLl'");
        view = (View) finder.findRequiredView(source, R.id.hf_cash_rate_tv, "field 'hfCashRateTv'");
        target.hfCashRateTv = (TextView) finder.castView(view, R.id.hf_cash_rate_tv, "field 'hfCashRateTv'");
        view = (View) finder.findRequiredView(source, R.id.hf_cash_rate_ll, "field 'hfCashRateLl' and method 'onViewClicked'");
        target.hfCashRateLl = (LinearLayout) finder.castView(view, R.id.hf_cash_rate_ll, "field 'hfCashRateLl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared, so the target keeps no references to the views once
        // it is unbound.
        target.title = null;
        target.tvSkAccount = null;
        target.tvSkYuan = null;
        target.cashinAmountEdit = null;
        target.ghtCashRateTv = null;
        target.ghtCashRateLl = null;
        target.ybCashRateTv = null;
        target.ybCashRateLl = null;
        target.hfCashRateTv = null;
        target.hfCashRateLl = null;
    }


}
