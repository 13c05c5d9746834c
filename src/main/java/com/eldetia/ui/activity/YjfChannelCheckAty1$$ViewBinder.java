/*
 * ButterKnife binder for YjfChannelCheckAty1: bind looks up the title bar and the WebView by id,
 * casts them and stores them in the activity's package-private fields, and unbind clears those
 * fields again.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

public class YjfChannelCheckAty1$$ViewBinder<T extends YjfChannelCheckAty1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing from
    // the layout.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommonTitleBar) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.yjf_channel_check, "field 'channelCheckWb'");
    target.channelCheckWb = (WebView) finder.castView(view, R.id.yjf_channel_check, "field 'channelCheckWb'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.channelCheckWb = null;
  }
}
