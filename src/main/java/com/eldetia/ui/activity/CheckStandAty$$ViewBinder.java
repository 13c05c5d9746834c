/*
 * Copies seven views out of a CheckStandAty's layout into its package-visible fields, and later
 * clears them. bind looks up each view by resource id in the source through the finder, casts it
 * to the field's widget type and assigns it. The quoted field name only labels the lookup in the
 * finder's error message when a view is missing or of the wrong type. unbind sets the same seven
 * fields to null so the activity stops holding the views.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;

public class CheckStandAty$$ViewBinder<T extends CheckStandAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup must succeed, because findRequiredView fails instead of returning null. Each id
   * here must therefore exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.zfb_pay_ll, "field 'zfbPayLl'");
    target.zfbPayLl = (LinearLayout) finder.castView(view, R.id.zfb_pay_ll, "field 'zfbPayLl'");
    view = (View) finder.findRequiredView(source, R.id.wechat_pay_ll, "field 'wechatPayLl'");
    target.wechatPayLl = (LinearLayout) finder.castView(view, R.id.wechat_pay_ll, "field 'wechatPayLl'");
    view = (View) finder.findRequiredView(source, R.id.yl_pay_ll, "field 'ylPayLl'");
    target.ylPayLl = (LinearLayout) finder.castView(view, R.id.yl_pay_ll, "field 'ylPayLl'");
    view = (View) finder.findRequiredView(source, R.id.kjsk_pay_ll, "field 'kjskPayLl'");
    target.kjskPayLl = (LinearLayout) finder.castView(view, R.id.kjsk_pay_ll, "field 'kjskPayLl'");
    view = (View) finder.findRequiredView(source, R.id.kjsk_all_ll, "field 'kjskAllLl'");
    target.kjskAllLl = (LinearLayout) finder.castView(view, R.id.kjsk_all_ll, "field 'kjskAllLl'");
    view = (View) finder.findRequiredView(source, R.id.ll_cash_noCardPay, "field 'llCashNoCardPay'");
    target.llCashNoCardPay = (LinearLayout) finder.castView(view, R.id.ll_cash_noCardPay, "field 'llCashNoCardPay'");
    view = (View) finder.findRequiredView(source, R.id.cash_rate, "field 'cashRate'");
    target.cashRate = (TextView) finder.castView(view, R.id.cash_rate, "field 'cashRate'");
  }

  @Override public void unbind(T target) {
    target.zfbPayLl = null;
    target.wechatPayLl = null;
    target.ylPayLl = null;
    target.kjskPayLl = null;
    target.kjskAllLl = null;
    target.llCashNoCardPay = null;
    target.cashRate = null;
  }
}
