/*
 * Binds the gesture screen's four required views into ShouShiAty's fields. Clicks on the content
 * and other text views are routed to the activity's onClick, and unbind nulls the fields again.
 */
package com.eldetia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class ShouShiAty$$ViewBinder<T extends com.eldetia.ui.activity.ShouShiAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_txt, "field 'contentTxt' and method 'onClick'");
        target.contentTxt = finder.castView(view, R.id.content_txt, "field 'contentTxt'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
        target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
        view = finder.findRequiredView(source, R.id.gestureView, "field 'gestureLockView'");
        target.gestureLockView = finder.castView(view, R.id.gestureView, "field 'gestureLockView'");
        // The other text view gets its own listener but calls the same onClick, which tells the
        // two views apart by view id.
        view = finder.findRequiredView(source, R.id.other_txt, "field 'otherTxt' and method 'onClick'");
        target.otherTxt = finder.castView(view, R.id.other_txt, "field 'otherTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set during bind stay attached to
        // the views.
        target.contentTxt = null;
        target.nameTxt = null;
        target.gestureLockView = null;
        target.otherTxt = null;
    }
}
