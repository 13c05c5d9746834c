/*
 * Binds the payment-password screen's views into an EditPasswordAty and releases them again. bind
 * finds each required view by id in the source, casts it to the field's type and stores it in the
 * target. The submit button also gets a click listener that forwards to the target's onClick.
 * unbind nulls the same five fields, so the target no longer holds the views.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;
import com.eldetia.view.ClearSeePwdEditText_Gray;
import com.eldetia.view.CommonTitleBar;

public class EditPasswordAty$$ViewBinder<T extends EditPasswordAty> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.pre_password, "field 'prePassword'");
        target.prePassword = finder.castView(view, R.id.pre_password, "field 'prePassword'");
        view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
        target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
        view = finder.findRequiredView(source, R.id.sure_new_password, "field 'sureNewPassword'");
        target.sureNewPassword = finder.castView(view, R.id.sure_new_password, "field 'sureNewPassword'");
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        // ButterKnife's debouncing listener drops a click that arrives right after another, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target)
    {
        // Sets to null exactly the fields that bind assigned; touching a field after this and
        // before the next bind gives null.
        target.prePassword = null;
        target.newPassword = null;
        target.sureNewPassword = null;
        target.submitBtn = null;
        target.title = null;
    }
}
