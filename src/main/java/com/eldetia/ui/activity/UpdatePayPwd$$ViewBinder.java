/*
 * ButterKnife binder for UpdatePayPwd. bind looks up each required view by id, casts it and stores
 * it in the target's package-visible fields. It also attaches click listeners to the resend-code
 * view and the submit button, and both listeners forward to the single target.onClick. unbind
 * nulls the ten view fields.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class UpdatePayPwd$$ViewBinder<T extends UpdatePayPwd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_aboutWe, "field 'title'");
    target.title = finder.castView(view, R.id.titlebar_aboutWe, "field 'title'");
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.banknum_txt, "field 'banknumTxt'");
    target.banknumTxt = finder.castView(view, R.id.banknum_txt, "field 'banknumTxt'");
    view = finder.findRequiredView(source, R.id.tv_jiesuan_select_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_jiesuan_select_bankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.cardnum_txt, "field 'cardnumTxt'");
    target.cardnumTxt = finder.castView(view, R.id.cardnum_txt, "field 'cardnumTxt'");
    view = finder.findRequiredView(source, R.id.phone_txt, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.phone_txt, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
    // This view is both stored in a field and wired to onClick, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_sendVerCode_again, "field 'tvSendAgain' and method 'onClick'");
    target.tvSendAgain = finder.castView(view, R.id.tv_sendVerCode_again, "field 'tvSendAgain'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has been posted. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd1_txt, "field 'pwd1Txt'");
    target.pwd1Txt = finder.castView(view, R.id.pwd1_txt, "field 'pwd1Txt'");
    view = finder.findRequiredView(source, R.id.pwd2_txt, "field 'pwd2Txt'");
    target.pwd2Txt = finder.castView(view, R.id.pwd2_txt, "field 'pwd2Txt'");
    // The submit button gets only a click handler and no field. onClick tells it apart from the
    // resend view by switching on view.getId().
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind stay attached to
    // their views.
    target.title = null;
    target.nameTxt = null;
    target.banknumTxt = null;
    target.tvBankName = null;
    target.cardnumTxt = null;
    target.phoneTxt = null;
    target.codeEdt = null;
    target.tvSendAgain = null;
    target.pwd1Txt = null;
    target.pwd2Txt = null;
  }
}
