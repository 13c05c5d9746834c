/*
 * ButterKnife binder for PolicyDetailsAty, run by ButterKnife.bind in its initView. bind finds
 * each view by id in source, casts it, assigns it to the matching package-visible field of the
 * activity, and gives phone_rel and id_insurance_clauses click listeners that forward to
 * target.onClick. unbind sets the same fields back to null.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

public class PolicyDetailsAty$$ViewBinder<T extends PolicyDetailsAty> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found, then cast and stored before the
    // next lookup replaces it.
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.titlebar_aboutWe, "field 'title'");
    target.title = finder.castView(view, R.id.titlebar_aboutWe, "field 'title'");
    view = finder.findRequiredView(source, R.id.id_tv_user, "field 'user'");
    target.user = finder.castView(view, R.id.id_tv_user, "field 'user'");
    view = finder.findRequiredView(source, R.id.id_single_number, "field 'singleNumber'");
    target.singleNumber = finder.castView(view, R.id.id_single_number, "field 'singleNumber'");
    view = finder.findRequiredView(source, R.id.id_policy_number, "field 'policyNumber'");
    target.policyNumber = finder.castView(view, R.id.id_policy_number, "field 'policyNumber'");
    view = finder.findRequiredView(source, R.id.id_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.id_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.id_begin_time, "field 'beginTime'");
    target.beginTime = finder.castView(view, R.id.id_begin_time, "field 'beginTime'");
    view = finder.findRequiredView(source, R.id.id_end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.id_end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.id_Amount_of_guarantee, "field 'amountOfGuarantee'");
    target.amountOfGuarantee = finder.castView(view, R.id.id_Amount_of_guarantee, "field 'amountOfGuarantee'");
    view = finder.findRequiredView(source, R.id.id_insurance_fee, "field 'insuranceFee'");
    target.insuranceFee = finder.castView(view, R.id.id_insurance_fee, "field 'insuranceFee'");
    view = finder.findRequiredView(source, R.id.phone_txt, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.phone_txt, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
    target.txt3 = finder.castView(view, R.id.txt3, "field 'txt3'");
    // The description names both the field and the method, because this view is both stored and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.phone_rel, "field 'phoneRel' and method 'onClick'");
    target.phoneRel = finder.castView(view, R.id.phone_rel, "field 'phoneRel'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_insurance_clauses, "field 'idInsuranceClauses' and method 'onClick'");
    target.idInsuranceClauses = finder.castView(view, R.id.id_insurance_clauses, "field 'idInsuranceClauses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.user = null;
    target.singleNumber = null;
    target.policyNumber = null;
    target.userName = null;
    target.beginTime = null;
    target.endTime = null;
    target.amountOfGuarantee = null;
    target.insuranceFee = null;
    target.phoneTxt = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.phoneRel = null;
    target.idInsuranceClauses = null;
  }
}
