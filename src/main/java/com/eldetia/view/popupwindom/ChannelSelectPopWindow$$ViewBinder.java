/*
 * Binds the channel picker popup's title, list, container and cancel views to its fields by id,
 * casting each one. unbind nulls the same four fields. Unlike the address binder, it attaches no
 * click listeners; the popup sets the cancel listener itself.
 */
package com.eldetia.view.popupwindom;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;

public class ChannelSelectPopWindow$$ViewBinder<T extends com.eldetia.view.popupwindom.ChannelSelectPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so all four ids must be in the popup's
    // layout.
    view = finder.findRequiredView(source, R.id.channel_title, "field 'channelTitle'");
    target.channelTitle = finder.castView(view, R.id.channel_title, "field 'channelTitle'");
    view = finder.findRequiredView(source, R.id.channel_lv, "field 'channelListView'");
    target.channelListView = finder.castView(view, R.id.channel_lv, "field 'channelListView'");
    view = finder.findRequiredView(source, R.id.ll_channel_all, "field 'llChannelAll'");
    target.llChannelAll = finder.castView(view, R.id.ll_channel_all, "field 'llChannelAll'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  @Override public void unbind(T target) {
    target.channelTitle = null;
    target.channelListView = null;
    target.llChannelAll = null;
    target.cancel = null;
  }
}
