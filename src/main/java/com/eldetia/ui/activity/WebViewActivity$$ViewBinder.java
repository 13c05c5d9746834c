/*
 * Looks up WebViewActivity's title bar and web view by id, casts them into its fields, and clears
 * both in unbind. findRequiredView throws, naming the field, if either id is missing from source.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.yjf_channel_check, "field 'channelCheckWb'");
        target.channelCheckWb = finder.castView(view, R.id.yjf_channel_check, "field 'channelCheckWb'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.channelCheckWb = null;
    }
}
