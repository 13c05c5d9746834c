/*
 * Binds RealtimeServiceAty's title bar and web view fields to their ids in the given source,
 * throwing on a missing id. unbind clears both fields so the activity no longer holds those views.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

public class RealtimeServiceAty$$ViewBinder<T extends com.eldetia.ui.activity.RealtimeServiceAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_realtime_service, "field 'titlebarRealtimeService'");
    target.titlebarRealtimeService = finder.castView(view, R.id.titlebar_realtime_service, "field 'titlebarRealtimeService'");
    view = finder.findRequiredView(source, R.id.realtime_service, "field 'realtimeService'");
    target.realtimeService = finder.castView(view, R.id.realtime_service, "field 'realtimeService'");
  }

  @Override public void unbind(T target) {
    target.titlebarRealtimeService = null;
    target.realtimeService = null;
  }
}
