/*
 * ButterKnife binder for TxDetailActivity. bind looks up each required view in source by id, casts
 * it to the field's type and stores it in the matching field. unbind sets those same four fields
 * back to null.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;

public class TxDetailActivity$$ViewBinder<T extends TxDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tx_list_view, "field 'txListView'");
    target.txListView = finder.castView(view, R.id.tx_list_view, "field 'txListView'");
    view = finder.findRequiredView(source, R.id.tv_null_noData, "field 'llNull'");
    // Although it is named llNull, this field is bound to the tv_null_noData view.
    target.llNull = finder.castView(view, R.id.tv_null_noData, "field 'llNull'");
    view = finder.findRequiredView(source, R.id.sv_refresh_tixian_account, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv_refresh_tixian_account, "field 'sv'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.txListView = null;
    target.llNull = null;
    target.sv = null;
  }
}
