/*
 * Fills the package-private view fields of RefundPaymentPopWindow from its inflated layout and
 * clears them again, which is why it must share that class's package. bind runs one find-then-cast
 * pair per field, using the layout id and a description naming the field. findRequiredView fails
 * if the id is absent, so every view listed here must exist in the layout passed in as source.
 * unbind sets the same twelve fields back to null so the popup stops holding its views.
 */
package com.eldetia.view.popupwindom;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;

public class RefundPaymentPopWindow$$ViewBinder<T extends RefundPaymentPopWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is only a holder between the two calls of each pair. castView checks the found
   * view against the declared type of the target field, so changing a field's type in the popup
   * needs a matching widget in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_close, "field 'refundClose'");
    target.refundClose = finder.castView(view, R.id.refund_close, "field 'refundClose'");
    view = finder.findRequiredView(source, R.id.refund_full, "field 'refundFull'");
    target.refundFull = finder.castView(view, R.id.refund_full, "field 'refundFull'");
    view = finder.findRequiredView(source, R.id.refund_part, "field 'refundPart'");
    target.refundPart = finder.castView(view, R.id.refund_part, "field 'refundPart'");
    view = finder.findRequiredView(source, R.id.refund_account, "field 'refundAccount'");
    target.refundAccount = finder.castView(view, R.id.refund_account, "field 'refundAccount'");
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    view = finder.findRequiredView(source, R.id.refund_sure, "field 'refundSure'");
    target.refundSure = finder.castView(view, R.id.refund_sure, "field 'refundSure'");
    view = finder.findRequiredView(source, R.id.ll_refundpayment_w, "field 'llRefundpaymentW'");
    target.llRefundpaymentW = finder.castView(view, R.id.ll_refundpayment_w, "field 'llRefundpaymentW'");
    view = finder.findRequiredView(source, R.id.ll_refundpayment_all, "field 'llRefundpaymentAll'");
    target.llRefundpaymentAll = finder.castView(view, R.id.ll_refundpayment_all, "field 'llRefundpaymentAll'");
    view = finder.findRequiredView(source, R.id.refund_full_img, "field 'refundFullImg'");
    target.refundFullImg = finder.castView(view, R.id.refund_full_img, "field 'refundFullImg'");
    view = finder.findRequiredView(source, R.id.refund_part_img, "field 'refundPartImg'");
    target.refundPartImg = finder.castView(view, R.id.refund_part_img, "field 'refundPartImg'");
    view = finder.findRequiredView(source, R.id.refund_full_txt, "field 'refundFullTxt'");
    target.refundFullTxt = finder.castView(view, R.id.refund_full_txt, "field 'refundFullTxt'");
    view = finder.findRequiredView(source, R.id.refund_part_txt, "field 'refundPartTxt'");
    target.refundPartTxt = finder.castView(view, R.id.refund_part_txt, "field 'refundPartTxt'");
  }

  /**
   * Covers exactly the fields set in bind, so a field added there needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.refundClose = null;
    target.refundFull = null;
    target.refundPart = null;
    target.refundAccount = null;
    target.refundReason = null;
    target.refundSure = null;
    target.llRefundpaymentW = null;
    target.llRefundpaymentAll = null;
    target.refundFullImg = null;
    target.refundPartImg = null;
    target.refundFullTxt = null;
    target.refundPartTxt = null;
  }
}
