/*
 * Binds ScodeDialog's cancel image, code image and root layout by ID and sends taps on the two
 * images to onViewClicked. Each view is looked up with findRequiredView and cast into its field.
 * The images get a debouncing click listener, and root is bound without one. unbind nulls all
 * three fields.
 */
package com.eldetia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class ScodeDialog$$ViewBinder<T extends ScodeDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A missing cancle_img fails with a message naming both the field and the click method.
        view = finder.findRequiredView(source, R.id.cancle_img, "field 'cancleImg' and method 'onViewClicked'");
        target.cancleImg = finder.castView(view, R.id.cancle_img, "field 'cancleImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = finder.findRequiredView(source, R.id.scode_img, "field 'scodeImg' and method 'onViewClicked'");
        target.scodeImg = finder.castView(view, R.id.scode_img, "field 'scodeImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // root needs no click handling; it is bound so ScodeDialog can resize it after binding.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
    }

    /**
     * Only the fields are cleared; the listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.cancleImg = null;
        target.scodeImg = null;
        target.root = null;
    }
}
