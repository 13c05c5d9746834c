/*
 * Binds FmPayAty's title field to the view with id title and sets it back to null in unbind;
 * findRequiredView fails with a message naming the field if that view is absent.
 */
package com.eldetia.ui.activity.merchants;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

public class FmPayAty$$ViewBinder<T extends FmPayAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
