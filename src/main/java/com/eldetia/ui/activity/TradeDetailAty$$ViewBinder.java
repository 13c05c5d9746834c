/*
 * ButterKnife binder for TradeDetailAty. bind looks up ten views by id in the source, casts each
 * one to the type of its matching field and assigns it. unbind sets the same ten fields back to
 * null.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

public class TradeDetailAty$$ViewBinder<T extends TradeDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title is cast to CommonTitleBar and the other nine views to TextView, matching the declared
    // field types.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.trade_account, "field 'tradeAccount'");
    target.tradeAccount = finder.castView(view, R.id.trade_account, "field 'tradeAccount'");
    view = finder.findRequiredView(source, R.id.merchants_name, "field 'merchantsName'");
    target.merchantsName = finder.castView(view, R.id.merchants_name, "field 'merchantsName'");
    view = finder.findRequiredView(source, R.id.merchants_no, "field 'merchantsNo'");
    target.merchantsNo = finder.castView(view, R.id.merchants_no, "field 'merchantsNo'");
    view = finder.findRequiredView(source, R.id.bank_num, "field 'bankNum'");
    target.bankNum = finder.castView(view, R.id.bank_num, "field 'bankNum'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.trade_type, "field 'tradeType'");
    target.tradeType = finder.castView(view, R.id.trade_type, "field 'tradeType'");
    view = finder.findRequiredView(source, R.id.trade_no, "field 'tradeNo'");
    target.tradeNo = finder.castView(view, R.id.trade_no, "field 'tradeNo'");
    view = finder.findRequiredView(source, R.id.trade_time, "field 'tradeTime'");
    target.tradeTime = finder.castView(view, R.id.trade_time, "field 'tradeTime'");
    view = finder.findRequiredView(source, R.id.trade_state, "field 'tradeState'");
    target.tradeState = finder.castView(view, R.id.trade_state, "field 'tradeState'");
  }

  /**
   * After this runs, every one of the ten view fields is null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tradeAccount = null;
    target.merchantsName = null;
    target.merchantsNo = null;
    target.bankNum = null;
    target.bankName = null;
    target.tradeType = null;
    target.tradeNo = null;
    target.tradeTime = null;
    target.tradeState = null;
  }
}
