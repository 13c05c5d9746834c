/*
 * Connects the wallet fragment's view fields to views in a layout, and routes taps on seven views
 * to the fragment's single onClick handler. bind looks up each view by resource id through the
 * Finder, casts it to the field's type and stores it in the fragment. A required view that is
 * absent makes the Finder throw, and the quoted text names the field or method that needed it.
 * unbind later sets each stored field back to null so the fragment no longer holds those views,
 * but it leaves the click listeners attached.
 */
package com.eldetia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

/**
 * The bound on T lets the binder write the fragment's fields directly, which works because those
 * fields have package access and the binder sits in the same package.
 */
public class NewWalletFrm$$ViewBinder<T extends com.eldetia.ui.fragment.NewWalletFrm> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding and is used in the error message if the id is
    // not found in source.
    view = finder.findRequiredView(source, R.id.money_txt, "field 'moneyTxt'");
    target.moneyTxt = finder.castView(view, R.id.money_txt, "field 'moneyTxt'");
    view = finder.findRequiredView(source, R.id.djmoney_txt, "field 'djmoneyTxt'");
    target.djmoneyTxt = finder.castView(view, R.id.djmoney_txt, "field 'djmoneyTxt'");
    view = finder.findRequiredView(source, R.id.ljmoney_txt, "field 'ljmoneyTxt'");
    target.ljmoneyTxt = finder.castView(view, R.id.ljmoney_txt, "field 'ljmoneyTxt'");
    view = finder.findRequiredView(source, R.id.zrmoney_txt, "field 'zrmoneyTxt'");
    target.zrmoneyTxt = finder.castView(view, R.id.zrmoney_txt, "field 'zrmoneyTxt'");
    view = finder.findRequiredView(source, R.id.tgmoney_txt, "field 'tgmoneyTxt'");
    target.tgmoneyTxt = finder.castView(view, R.id.tgmoney_txt, "field 'tgmoneyTxt'");
    view = finder.findRequiredView(source, R.id.jymoney_txt, "field 'jymoneyTxt'");
    target.jymoneyTxt = finder.castView(view, R.id.jymoney_txt, "field 'jymoneyTxt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_null_noData, "field 'tvNullNoData'");
    target.tvNullNoData = finder.castView(view, R.id.tv_null_noData, "field 'tvNullNoData'");
    view = finder.findRequiredView(source, R.id.sv_refresh_tixian_account, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv_refresh_tixian_account, "field 'sv'");
    view = finder.findRequiredView(source, R.id.nodata_lin, "field 'nodataLin'");
    target.nodataLin = finder.castView(view, R.id.nodata_lin, "field 'nodataLin'");
    view = finder.findRequiredView(source, R.id.lj_lin, "field 'ljLin' and method 'onClick'");
    target.ljLin = finder.castView(view, R.id.lj_lin, "field 'ljLin'");
    // The debouncing listener drops rapid repeat clicks before forwarding the tap to onClick.
    // onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zr_lin, "field 'zrLin' and method 'onClick'");
    target.zrLin = finder.castView(view, R.id.zr_lin, "field 'zrLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tg_lin, "field 'tgLin' and method 'onClick'");
    target.tgLin = finder.castView(view, R.id.tg_lin, "field 'tgLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jy_lin, "field 'jyLin' and method 'onClick'");
    target.jyLin = finder.castView(view, R.id.jy_lin, "field 'jyLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_txt, "field 'contentTxt'");
    target.contentTxt = finder.castView(view, R.id.content_txt, "field 'contentTxt'");
    // This field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tixian_money, "field 'tixianMoney'");
    target.tixianMoney = finder.castView(view, R.id.tixian_money, "field 'tixianMoney'");
    view = finder.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onClick'");
    target.btnTixian = finder.castView(view, R.id.btn_tixian, "field 'btnTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_canpay, "field 'accountCanpay'");
    target.accountCanpay = finder.castView(view, R.id.account_canpay, "field 'accountCanpay'");
    view = finder.findRequiredView(source, R.id.sy_ll, "field 'syLl'");
    target.syLl = finder.castView(view, R.id.sy_ll, "field 'syLl'");
    view = finder.findRequiredView(source, R.id.tx_ll, "field 'txLl'");
    target.txLl = finder.castView(view, R.id.tx_ll, "field 'txLl'");
    // These last two views only get click listeners and have no fields, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Same routing as the other clickable views: onClick switches on this view's id.
    view = finder.findRequiredView(source, R.id.tx_lin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order. After this, the fragment's view fields
   * are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.moneyTxt = null;
    target.djmoneyTxt = null;
    target.ljmoneyTxt = null;
    target.zrmoneyTxt = null;
    target.tgmoneyTxt = null;
    target.jymoneyTxt = null;
    target.listView = null;
    target.tvNullNoData = null;
    target.sv = null;
    target.nodataLin = null;
    target.ljLin = null;
    target.zrLin = null;
    target.tgLin = null;
    target.jyLin = null;
    target.contentTxt = null;
    target.line = null;
    target.tixianMoney = null;
    target.btnTixian = null;
    target.accountCanpay = null;
    target.syLl = null;
    target.txLl = null;
  }
}
