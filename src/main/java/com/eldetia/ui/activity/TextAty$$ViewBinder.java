/*
 * ButterKnife binder for TextAty. bind finds the required view with id et and casts it into
 * mEditText, and unbind sets mEditText back to null.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.eldetia.R;

public class TextAty$$ViewBinder<T extends TextAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so every one of
   * these ids must exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et, "field 'mEditText'");
  }

  @Override public void unbind(T target) {
    target.mEditText = null;
  }
}
