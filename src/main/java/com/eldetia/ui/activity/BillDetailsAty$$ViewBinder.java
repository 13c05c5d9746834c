/*
 * Wires the annotated view fields of BillDetailsAty to the views in its layout, and releases them
 * again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. The stop-order view also gets a click listener that
 * forwards to the target's onClick. unbind sets all twenty of those fields back to null, so bind
 * and unbind must name the same set of fields.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

/**
 * The type parameter lets one binder serve BillDetailsAty or any subclass, because it only touches
 * fields declared in BillDetailsAty.
 */
public class BillDetailsAty$$ViewBinder<T extends com.eldetia.ui.activity.BillDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find is followed at once by its cast and
    // assignment to the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_applyRepayment, "field 'title'");
    target.title = finder.castView(view, R.id.titlebar_applyRepayment, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_include_bankItem_bankIcon, "field 'imgIncludeBankItemBankIcon'");
    target.imgIncludeBankItemBankIcon = finder.castView(view, R.id.img_include_bankItem_bankIcon, "field 'imgIncludeBankItemBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_include_bankItem_bankName, "field 'tvIncludeBankItemBankName'");
    target.tvIncludeBankItemBankName = finder.castView(view, R.id.tv_include_bankItem_bankName, "field 'tvIncludeBankItemBankName'");
    view = finder.findRequiredView(source, R.id.tv_include_bankItem_bankType, "field 'tvIncludeBankItemBankType'");
    target.tvIncludeBankItemBankType = finder.castView(view, R.id.tv_include_bankItem_bankType, "field 'tvIncludeBankItemBankType'");
    view = finder.findRequiredView(source, R.id.tv_include_bankItem_bankNum, "field 'tvIncludeBankItemBankNum'");
    target.tvIncludeBankItemBankNum = finder.castView(view, R.id.tv_include_bankItem_bankNum, "field 'tvIncludeBankItemBankNum'");
    view = finder.findRequiredView(source, R.id.tv_include_bankItem_transfer, "field 'tvIncludeBankItemTransfer'");
    target.tvIncludeBankItemTransfer = finder.castView(view, R.id.tv_include_bankItem_transfer, "field 'tvIncludeBankItemTransfer'");
    view = finder.findRequiredView(source, R.id.rel1, "field 'rel1'");
    target.rel1 = finder.castView(view, R.id.rel1, "field 'rel1'");
    view = finder.findRequiredView(source, R.id.rel2, "field 'rel2'");
    target.rel2 = finder.castView(view, R.id.rel2, "field 'rel2'");
    view = finder.findRequiredView(source, R.id.rel3, "field 'rel3'");
    target.rel3 = finder.castView(view, R.id.rel3, "field 'rel3'");
    view = finder.findRequiredView(source, R.id.rel4, "field 'rel4'");
    target.rel4 = finder.castView(view, R.id.rel4, "field 'rel4'");
    view = finder.findRequiredView(source, R.id.rel5, "field 'rel5'");
    target.rel5 = finder.castView(view, R.id.rel5, "field 'rel5'");
    view = finder.findRequiredView(source, R.id.money_txt, "field 'moneyTxt'");
    target.moneyTxt = finder.castView(view, R.id.money_txt, "field 'moneyTxt'");
    view = finder.findRequiredView(source, R.id.yc_lin, "field 'ycLin'");
    target.ycLin = finder.castView(view, R.id.yc_lin, "field 'ycLin'");
    view = finder.findRequiredView(source, R.id.pieview, "field 'pieview'");
    target.pieview = finder.castView(view, R.id.pieview, "field 'pieview'");
    // The description names both the field and the click method because this one view serves both.
    // The listener below is attached to the same view that was just stored in stopBtn.
    view = finder.findRequiredView(source, R.id.stop_txt, "field 'stopBtn' and method 'onClick'");
    target.stopBtn = finder.castView(view, R.id.stop_txt, "field 'stopBtn'");
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured final target means the click always reaches the activity passed to this
        // bind call.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_include_repaymentOrderInfo_list_0, "field 'rbIncludeRepaymentOrderInfoList0'");
    target.rbIncludeRepaymentOrderInfoList0 = finder.castView(view, R.id.rb_include_repaymentOrderInfo_list_0, "field 'rbIncludeRepaymentOrderInfoList0'");
    view = finder.findRequiredView(source, R.id.rb_include_repaymentOrderInfo_list_1, "field 'rbIncludeRepaymentOrderInfoList1'");
    target.rbIncludeRepaymentOrderInfoList1 = finder.castView(view, R.id.rb_include_repaymentOrderInfo_list_1, "field 'rbIncludeRepaymentOrderInfoList1'");
    // The group is bound separately from its two buttons above. The activity listens to the group,
    // and the buttons themselves get no listener here.
    view = finder.findRequiredView(source, R.id.rg_include_repaymentOrderInfo_list, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_include_repaymentOrderInfo_list, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.pay_detail_listview, "field 'payDetailListview'");
    target.payDetailListview = finder.castView(view, R.id.pay_detail_listview, "field 'payDetailListview'");
    // sv is the pull-to-refresh container whose refresh callbacks drive paging in the activity.
    view = finder.findRequiredView(source, R.id.pull_sl_myBill, "field 'sv'");
    target.sv = finder.castView(view, R.id.pull_sl_myBill, "field 'sv'");
  }

  /**
   * Only the field references are cleared; the views and the click listener are left as they are.
   */
  @Override
  public void unbind(T target) {
    // After this the target's view fields are null, so code that uses them must run before unbind
    // or check for null first.
    target.title = null;
    target.imgIncludeBankItemBankIcon = null;
    target.tvIncludeBankItemBankName = null;
    target.tvIncludeBankItemBankType = null;
    target.tvIncludeBankItemBankNum = null;
    target.tvIncludeBankItemTransfer = null;
    target.rel1 = null;
    target.rel2 = null;
    target.rel3 = null;
    target.rel4 = null;
    target.rel5 = null;
    target.moneyTxt = null;
    target.ycLin = null;
    target.pieview = null;
    target.stopBtn = null;
    target.rbIncludeRepaymentOrderInfoList0 = null;
    target.rbIncludeRepaymentOrderInfoList1 = null;
    target.radioGroup = null;
    target.payDetailListview = null;
    target.sv = null;
  }
}
