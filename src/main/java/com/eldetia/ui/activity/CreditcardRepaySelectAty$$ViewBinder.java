/*
 * Wires every view field of CreditcardRepaySelectAty to its layout view and hooks the seven pay
 * buttons to the activity's click handler. bind looks up each view in source by resource id, casts
 * it to the field's type and stores it on target. After each pay button is stored, a debouncing
 * listener on that same view forwards clicks to target.onClick. unbind sets the same 29 fields
 * back to null. bind must run before the activity reads any field, and unbind ends that window.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

/**
 * T is limited to CreditcardRepaySelectAty or a subclass so the package-private fields of that
 * activity can be assigned directly from this class in the same package.
 */
public class CreditcardRepaySelectAty$$ViewBinder<T extends com.eldetia.ui.activity.CreditcardRepaySelectAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own find, before the next find replaces the reference.
    View view;
    // findRequiredView fails with the given description if the id is missing from source, so the
    // inflated layout must contain all 29 ids or binding stops at the first one missing.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the type of the target field and fails, naming the
    // field, if the layout declares a different widget type.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.yl_rate, "field 'ylRate'");
    target.ylRate = finder.castView(view, R.id.yl_rate, "field 'ylRate'");
    view = finder.findRequiredView(source, R.id.yl_txt, "field 'ylTxt'");
    target.ylTxt = finder.castView(view, R.id.yl_txt, "field 'ylTxt'");
    // The description names both the field and onClick because this one view is stored and also
    // receives a listener.
    view = finder.findRequiredView(source, R.id.yl_pay, "field 'ylPay' and method 'onClick'");
    target.ylPay = finder.castView(view, R.id.yl_pay, "field 'ylPay'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, so a fast double tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which lets the activity's single onClick tell the
        // seven buttons apart by id.
        target.onClick(p0);
      }
    });
    // Container rows such as this one get no listener; they are stored only so the activity can
    // show or hide a whole option.
    view = finder.findRequiredView(source, R.id.yl_ll, "field 'ylLl'");
    target.ylLl = finder.castView(view, R.id.yl_ll, "field 'ylLl'");
    view = finder.findRequiredView(source, R.id.brainpower_one_rate, "field 'brainpowerOneRate'");
    target.brainpowerOneRate = finder.castView(view, R.id.brainpower_one_rate, "field 'brainpowerOneRate'");
    view = finder.findRequiredView(source, R.id.brainpower_one_txt, "field 'brainpowerOneTxt'");
    target.brainpowerOneTxt = finder.castView(view, R.id.brainpower_one_txt, "field 'brainpowerOneTxt'");
    view = finder.findRequiredView(source, R.id.brainpower_one_pay, "field 'brainpowerOnePay' and method 'onClick'");
    target.brainpowerOnePay = finder.castView(view, R.id.brainpower_one_pay, "field 'brainpowerOnePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brainpower_one_ll, "field 'brainpowerOneLl'");
    target.brainpowerOneLl = finder.castView(view, R.id.brainpower_one_ll, "field 'brainpowerOneLl'");
    view = finder.findRequiredView(source, R.id.smart_rate, "field 'smartRate'");
    target.smartRate = finder.castView(view, R.id.smart_rate, "field 'smartRate'");
    view = finder.findRequiredView(source, R.id.smart_txt, "field 'smartTxt'");
    target.smartTxt = finder.castView(view, R.id.smart_txt, "field 'smartTxt'");
    view = finder.findRequiredView(source, R.id.smart_pay, "field 'smartPay' and method 'onClick'");
    target.smartPay = finder.castView(view, R.id.smart_pay, "field 'smartPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smart_ll, "field 'smartLl'");
    target.smartLl = finder.castView(view, R.id.smart_ll, "field 'smartLl'");
    view = finder.findRequiredView(source, R.id.full_rate, "field 'fullRate'");
    target.fullRate = finder.castView(view, R.id.full_rate, "field 'fullRate'");
    // Each lookup stands alone, so the full row binding its container before its text and button
    // does not change the result.
    view = finder.findRequiredView(source, R.id.full_ll, "field 'fullLl'");
    target.fullLl = finder.castView(view, R.id.full_ll, "field 'fullLl'");
    view = finder.findRequiredView(source, R.id.fullpay_txt, "field 'fullpayTxt'");
    target.fullpayTxt = finder.castView(view, R.id.fullpay_txt, "field 'fullpayTxt'");
    view = finder.findRequiredView(source, R.id.full_pay, "field 'fullPay' and method 'onClick'");
    target.fullPay = finder.castView(view, R.id.full_pay, "field 'fullPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_yl_rate, "field 'newYlRate'");
    target.newYlRate = finder.castView(view, R.id.new_yl_rate, "field 'newYlRate'");
    view = finder.findRequiredView(source, R.id.new_yl_txt, "field 'newYlTxt'");
    target.newYlTxt = finder.castView(view, R.id.new_yl_txt, "field 'newYlTxt'");
    // Same field and listener pattern as the other pay buttons; the handler later maps this id to
    // its own apply type.
    view = finder.findRequiredView(source, R.id.new_yl_pay, "field 'newYlPay' and method 'onClick'");
    target.newYlPay = finder.castView(view, R.id.new_yl_pay, "field 'newYlPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_yl_ll, "field 'newYlLl'");
    target.newYlLl = finder.castView(view, R.id.new_yl_ll, "field 'newYlLl'");
    view = finder.findRequiredView(source, R.id.ys_smart_rate, "field 'ysSmartRate'");
    target.ysSmartRate = finder.castView(view, R.id.ys_smart_rate, "field 'ysSmartRate'");
    view = finder.findRequiredView(source, R.id.ys_smart_txt, "field 'ysSmartTxt'");
    target.ysSmartTxt = finder.castView(view, R.id.ys_smart_txt, "field 'ysSmartTxt'");
    view = finder.findRequiredView(source, R.id.ys_smart_pay, "field 'ysSmartPay' and method 'onClick'");
    target.ysSmartPay = finder.castView(view, R.id.ys_smart_pay, "field 'ysSmartPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ys_smart_ll, "field 'ysSmartLl'");
    target.ysSmartLl = finder.castView(view, R.id.ys_smart_ll, "field 'ysSmartLl'");
    view = finder.findRequiredView(source, R.id.ys_full_rate, "field 'ysFullRate'");
    target.ysFullRate = finder.castView(view, R.id.ys_full_rate, "field 'ysFullRate'");
    view = finder.findRequiredView(source, R.id.ys_fullpay_txt, "field 'ysFullpayTxt'");
    target.ysFullpayTxt = finder.castView(view, R.id.ys_fullpay_txt, "field 'ysFullpayTxt'");
    // Last of the seven buttons that share the one click handler.
    view = finder.findRequiredView(source, R.id.ys_full_pay, "field 'ysFullPay' and method 'onClick'");
    target.ysFullPay = finder.castView(view, R.id.ys_full_pay, "field 'ysFullPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ys_full_ll, "field 'ysFullLl'");
    // After this line all 29 fields are non-null, which the activity's initView and network
    // callbacks rely on.
    target.ysFullLl = finder.castView(view, R.id.ys_full_ll, "field 'ysFullLl'");
  }

  /**
   * Clears exactly the fields bind set, in the same grouping; the click listeners stay on the
   * views, and any code that reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ylRate = null;
    target.ylTxt = null;
    target.ylPay = null;
    target.ylLl = null;
    target.brainpowerOneRate = null;
    target.brainpowerOneTxt = null;
    target.brainpowerOnePay = null;
    target.brainpowerOneLl = null;
    target.smartRate = null;
    target.smartTxt = null;
    target.smartPay = null;
    target.smartLl = null;
    target.fullRate = null;
    target.fullLl = null;
    target.fullpayTxt = null;
    target.fullPay = null;
    target.newYlRate = null;
    target.newYlTxt = null;
    target.newYlPay = null;
    target.newYlLl = null;
    target.ysSmartRate = null;
    target.ysSmartTxt = null;
    target.ysSmartPay = null;
    target.ysSmartLl = null;
    target.ysFullRate = null;
    target.ysFullpayTxt = null;
    target.ysFullPay = null;
    target.ysFullLl = null;
  }
}
