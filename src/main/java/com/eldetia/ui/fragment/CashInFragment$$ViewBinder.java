/*
 * Binds seven views of CashInFragment for ButterKnife. bind looks each view up by id in the source
 * and assigns it, cast to the field type, to the matching package-visible field. unbind sets the
 * same seven fields back to null.
 */
package com.eldetia.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;

public class CashInFragment$$ViewBinder<T extends CashInFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so every
        // listed id must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.zfb_pay_ll, "field 'zfbPayLl'");
        target.zfbPayLl = finder.castView(view, R.id.zfb_pay_ll, "field 'zfbPayLl'");
        view = finder.findRequiredView(source, R.id.wechat_pay_ll, "field 'wechatPayLl'");
        target.wechatPayLl = finder.castView(view, R.id.wechat_pay_ll, "field 'wechatPayLl'");
        view = finder.findRequiredView(source, R.id.yl_pay_ll, "field 'ylPayLl'");
        target.ylPayLl = finder.castView(view, R.id.yl_pay_ll, "field 'ylPayLl'");
        view = finder.findRequiredView(source, R.id.kjsk_pay_ll, "field 'kjskPayLl'");
        target.kjskPayLl = finder.castView(view, R.id.kjsk_pay_ll, "field 'kjskPayLl'");
        view = finder.findRequiredView(source, R.id.kjsk_all_ll, "field 'kjskAllLl'");
        target.kjskAllLl = finder.castView(view, R.id.kjsk_all_ll, "field 'kjskAllLl'");
        view = finder.findRequiredView(source, R.id.ll_cash_noCardPay, "field 'llCashNoCardPay'");
        target.llCashNoCardPay = finder.castView(view, R.id.ll_cash_noCardPay, "field 'llCashNoCardPay'");
        view = finder.findRequiredView(source, R.id.cash_rate, "field 'cashRate'");
        target.cashRate = finder.castView(view, R.id.cash_rate, "field 'cashRate'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields once the view is torn down stops the fragment from holding on to the
        // old views.
        target.zfbPayLl = null;
        target.wechatPayLl = null;
        target.ylPayLl = null;
        target.kjskPayLl = null;
        target.kjskAllLl = null;
        target.llCashNoCardPay = null;
        target.cashRate = null;
    }
}
