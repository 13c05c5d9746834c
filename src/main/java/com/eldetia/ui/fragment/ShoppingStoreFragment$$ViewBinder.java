/*
 * Copies ShoppingStoreFragment's title bar and web view into its fields by id, requiring both
 * views to be present and casting each one to its field's type; unbind sets both fields back to
 * null.
 */
package com.eldetia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

public class ShoppingStoreFragment$$ViewBinder<T extends ShoppingStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.yjf_channel_check, "field 'channelCheckWb'");
    target.channelCheckWb = finder.castView(view, R.id.yjf_channel_check, "field 'channelCheckWb'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.channelCheckWb = null;
  }
}
