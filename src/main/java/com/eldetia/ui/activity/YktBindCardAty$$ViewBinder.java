/*
 * ButterKnife binder for YktBindCardAty: bind finds the title bar and the WebView by their ids,
 * casts them to their field types and assigns them to the activity's package-private fields, and
 * unbind sets both fields back to null.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

public class YktBindCardAty$$ViewBinder<T extends YktBindCardAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks this
    // id.
    view = (View) finder.findRequiredView(source, R.id.titlebar_realtime_service, "field 'titlebarRealtimeService'");
    target.titlebarRealtimeService = (CommonTitleBar) finder.castView(view, R.id.titlebar_realtime_service, "field 'titlebarRealtimeService'");
    view = (View) finder.findRequiredView(source, R.id.realtime_service, "field 'realtimeService'");
    target.realtimeService = (WebView) finder.castView(view, R.id.realtime_service, "field 'realtimeService'");
  }

  @Override public void unbind(T target) {
    target.titlebarRealtimeService = null;
    target.realtimeService = null;
  }
}
