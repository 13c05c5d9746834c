/*
 * Binds MerchantsQRCodeAty's seven annotated view fields to views looked up by id in source,
 * casting each view to its field's type, and nulls all seven again in unbind.
 */
package com.eldetia.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;

public class MerchantsQRCodeAty$$ViewBinder<T extends MerchantsQRCodeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when its id is missing from source, so bind either sets all seven fields
    // or stops with the field name given in the description string.
    view = finder.findRequiredView(source, R.id.paymentcode_zfb_img, "field 'paymentcodeZfbImg'");
    target.paymentcodeZfbImg = finder.castView(view, R.id.paymentcode_zfb_img, "field 'paymentcodeZfbImg'");
    view = finder.findRequiredView(source, R.id.paymentcode_zfb_txt, "field 'paymentcodeZfbTxt'");
    target.paymentcodeZfbTxt = finder.castView(view, R.id.paymentcode_zfb_txt, "field 'paymentcodeZfbTxt'");
    view = finder.findRequiredView(source, R.id.paymentcode_wechat_img, "field 'paymentcodeWechatImg'");
    target.paymentcodeWechatImg = finder.castView(view, R.id.paymentcode_wechat_img, "field 'paymentcodeWechatImg'");
    view = finder.findRequiredView(source, R.id.paymentcode_wechat_txt, "field 'paymentcodeWechatTxt'");
    target.paymentcodeWechatTxt = finder.castView(view, R.id.paymentcode_wechat_txt, "field 'paymentcodeWechatTxt'");
    // The field and the id are both named QrCodeImg; this ImageView later receives the rendered QR
    // bitmap.
    view = finder.findRequiredView(source, R.id.QrCodeImg, "field 'QrCodeImg'");
    target.QrCodeImg = finder.castView(view, R.id.QrCodeImg, "field 'QrCodeImg'");
    view = finder.findRequiredView(source, R.id.sys_pay, "field 'sysPay'");
    target.sysPay = finder.castView(view, R.id.sys_pay, "field 'sysPay'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * After this, target holds no reference to any view of the bound layout.
   */
  @Override public void unbind(T target) {
    target.paymentcodeZfbImg = null;
    target.paymentcodeZfbTxt = null;
    target.paymentcodeWechatImg = null;
    target.paymentcodeWechatTxt = null;
    target.QrCodeImg = null;
    target.sysPay = null;
    target.back = null;
  }
}
