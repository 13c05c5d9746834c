/*
 * Connects RegisterAty's view fields to the views of its layout and routes three of those views to
 * its onClick. bind looks up each id through the Finder, casts the view to the field's type and
 * stores it in the target. The send-code text, the register button and the agreement link also get
 * a debouncing listener that calls target.onClick. unbind clears the same twelve fields so the
 * activity no longer holds its views.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class RegisterAty$$ViewBinder<T extends com.eldetia.ui.activity.RegisterAty> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is missing from the layout, so
    // bind breaks at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // The assignment works because RegisterAty's bound fields are package-private and this class
    // is in the same package.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.tv_sendVerCode_again, "field 'tvSendVerCodeAgain' and method 'onClick'");
    target.tvSendVerCodeAgain = finder.castView(view, R.id.tv_sendVerCode_again, "field 'tvSendVerCodeAgain'");
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_edt, "field 'pwdEdt'");
    target.pwdEdt = finder.castView(view, R.id.pwd_edt, "field 'pwdEdt'");
    view = finder.findRequiredView(source, R.id.confirm_pwd_edt, "field 'confirmPwdEdt'");
    target.confirmPwdEdt = finder.castView(view, R.id.confirm_pwd_edt, "field 'confirmPwdEdt'");
    view = finder.findRequiredView(source, R.id.invitecode_edt, "field 'invitecodeEdt'");
    target.invitecodeEdt = finder.castView(view, R.id.invitecode_edt, "field 'invitecodeEdt'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener; RegisterAty reads its checked state only when the register
    // button is pressed.
    view = finder.findRequiredView(source, R.id.cb_service_agree, "field 'cbServiceAgree'");
    target.cbServiceAgree = finder.castView(view, R.id.cb_service_agree, "field 'cbServiceAgree'");
    view = finder.findRequiredView(source, R.id.tv_service_agree_1, "field 'tvServiceAgree1'");
    target.tvServiceAgree1 = finder.castView(view, R.id.tv_service_agree_1, "field 'tvServiceAgree1'");
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onClick'");
    target.tvServiceAgreement = finder.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_inputPhoneNum_xieyi, "field 'rlInputPhoneNumXieyi'");
    target.rlInputPhoneNumXieyi = finder.castView(view, R.id.rl_inputPhoneNum_xieyi, "field 'rlInputPhoneNumXieyi'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind but not here would keep
   * its view after unbind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.tvSendVerCodeAgain = null;
    target.pwdEdt = null;
    target.confirmPwdEdt = null;
    target.invitecodeEdt = null;
    target.btnRegister = null;
    target.cbServiceAgree = null;
    target.tvServiceAgree1 = null;
    target.tvServiceAgreement = null;
    target.rlInputPhoneNumXieyi = null;
  }
}
