/*
 * Connects the views of the bill order detail screen to the matching fields of a
 * BillOrderDetailAty. bind looks up each view by its resource id in the given source and stores
 * it, and unbind sets the same twenty fields back to null. Lookups go through findRequiredView, so
 * a layout that lacks any of these ids makes binding fail with the quoted field name instead of
 * leaving a null field. bind must run before the activity touches any of these fields, and the
 * fields must not be used after unbind.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;

public class BillOrderDetailAty$$ViewBinder<T extends BillOrderDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object searched for the views, and the target only receives them. Each
   * castView converts the found view to the declared type of its field; the id and description are
   * passed again so that a type mismatch is reported against the right field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_title, "field 'detailTitle'");
    target.detailTitle = finder.castView(view, R.id.detail_title, "field 'detailTitle'");
    view = finder.findRequiredView(source, R.id.detail_circle, "field 'detailCircle'");
    target.detailCircle = finder.castView(view, R.id.detail_circle, "field 'detailCircle'");
    view = finder.findRequiredView(source, R.id.detail_time_title, "field 'detailTimeTitle'");
    target.detailTimeTitle = finder.castView(view, R.id.detail_time_title, "field 'detailTimeTitle'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detailTime'");
    target.detailTime = finder.castView(view, R.id.detail_time, "field 'detailTime'");
    view = finder.findRequiredView(source, R.id.detail_day_title, "field 'detailDayTitle'");
    target.detailDayTitle = finder.castView(view, R.id.detail_day_title, "field 'detailDayTitle'");
    view = finder.findRequiredView(source, R.id.detail_day, "field 'detailDay'");
    target.detailDay = finder.castView(view, R.id.detail_day, "field 'detailDay'");
    view = finder.findRequiredView(source, R.id.detail_totalmoney_title, "field 'detailTotalmoneyTitle'");
    target.detailTotalmoneyTitle = finder.castView(view, R.id.detail_totalmoney_title, "field 'detailTotalmoneyTitle'");
    view = finder.findRequiredView(source, R.id.detail_nomoney_title, "field 'detailNomoneyTitle'");
    target.detailNomoneyTitle = finder.castView(view, R.id.detail_nomoney_title, "field 'detailNomoneyTitle'");
    // line1, line2 and line3 are declared as plain View, so the found view is stored directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.detail_reimbursement, "field 'detailReimbursement'");
    target.detailReimbursement = finder.castView(view, R.id.detail_reimbursement, "field 'detailReimbursement'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.detail_deductions, "field 'detailDeductions'");
    target.detailDeductions = finder.castView(view, R.id.detail_deductions, "field 'detailDeductions'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.detaill_listview, "field 'detaillListview'");
    target.detaillListview = finder.castView(view, R.id.detaill_listview, "field 'detaillListview'");
    // The detail_refresh view is stored in the field named sv, not in a field named after its id.
    view = finder.findRequiredView(source, R.id.detail_refresh, "field 'sv'");
    target.sv = finder.castView(view, R.id.detail_refresh, "field 'sv'");
    view = finder.findRequiredView(source, R.id.detail_totalmoney, "field 'detailTotalmoney'");
    target.detailTotalmoney = finder.castView(view, R.id.detail_totalmoney, "field 'detailTotalmoney'");
    view = finder.findRequiredView(source, R.id.detail_nomoney, "field 'detailNomoney'");
    target.detailNomoney = finder.castView(view, R.id.detail_nomoney, "field 'detailNomoney'");
    view = finder.findRequiredView(source, R.id.detail_yichang, "field 'detailYichang'");
    target.detailYichang = finder.castView(view, R.id.detail_yichang, "field 'detailYichang'");
    view = finder.findRequiredView(source, R.id.detail_yichang_ll, "field 'detailYichangLl'");
    target.detailYichangLl = finder.castView(view, R.id.detail_yichang_ll, "field 'detailYichangLl'");
    view = finder.findRequiredView(source, R.id.detail_cancel, "field 'detailCancel'");
    target.detailCancel = finder.castView(view, R.id.detail_cancel, "field 'detailCancel'");
  }

  /**
   * Clearing every field drops the activity's references to its views, so any later use of them
   * meets null.
   */
  @Override public void unbind(T target) {
    target.detailTitle = null;
    target.detailCircle = null;
    target.detailTimeTitle = null;
    target.detailTime = null;
    target.detailDayTitle = null;
    target.detailDay = null;
    target.detailTotalmoneyTitle = null;
    target.detailNomoneyTitle = null;
    target.line1 = null;
    target.detailReimbursement = null;
    target.line2 = null;
    target.detailDeductions = null;
    target.line3 = null;
    target.detaillListview = null;
    target.sv = null;
    target.detailTotalmoney = null;
    target.detailNomoney = null;
    target.detailYichang = null;
    target.detailYichangLl = null;
    target.detailCancel = null;
  }
}
