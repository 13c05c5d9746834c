/*
 * Assigns MainDlAty's two tab radio buttons by view id at bind time, and findRequiredView fails
 * with the field name in its message when a view is missing. unbind nulls both fields so the views
 * are no longer referenced.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.eldetia.R;

public class MainDlAty$$ViewBinder<T extends MainDlAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_btn_wallte, "field 'homeBtnWallte'");
    target.homeBtnWallte = finder.castView(view, R.id.home_btn_wallte, "field 'homeBtnWallte'");
    view = finder.findRequiredView(source, R.id.home_btn_userCenter, "field 'homeBtnUserCenter'");
    target.homeBtnUserCenter = finder.castView(view, R.id.home_btn_userCenter, "field 'homeBtnUserCenter'");
  }

  @Override public void unbind(T target) {
    target.homeBtnWallte = null;
    target.homeBtnUserCenter = null;
  }
}
