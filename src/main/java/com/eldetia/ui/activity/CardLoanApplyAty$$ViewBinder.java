/*
 * Binds the text view and title bar of a CardLoanApplyAty into its text and mTitle fields by id,
 * failing with the quoted field name if either is missing. unbind sets both fields back to null.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;

public class CardLoanApplyAty$$ViewBinder<T extends CardLoanApplyAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.mTitle = null;
  }
}
