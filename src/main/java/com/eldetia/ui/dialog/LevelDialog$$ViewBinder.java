/*
 * Binds LevelDialog's view fields to the views found by ID under a source view, and sends taps on
 * the close image, the select row and the confirm button to the target's onClick. bind fills the
 * seven fields in turn. Each view is looked up with findRequiredView, cast into its field with
 * castView, and given a DebouncingOnClickListener when a click method is tied to it. unbind nulls
 * the same seven fields so the target no longer holds the views.
 */
package com.eldetia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

/**
 * The type bound restricts this binder to LevelDialog and its subclasses, whose package-visible
 * fields it writes directly.
 */
public class LevelDialog$$ViewBinder<T extends LevelDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The description names both the field and the method, so a missing close_img fails with a
        // message covering both bindings.
        view = finder.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
        // castView converts the found view to the field's declared type, ImageView here, and
        // reports the description if the view is of another type.
        target.closeImg = finder.castView(view, R.id.close_img, "field 'closeImg'");
        // The debouncing listener coalesces rapid repeat taps into one doClick, so onClick is not
        // run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Fields without a click method only get the lookup and cast, no listener.
        view = finder.findRequiredView(source, R.id.money_txt, "field 'moneyTxt'");
        target.moneyTxt = finder.castView(view, R.id.money_txt, "field 'moneyTxt'");

        view = finder.findRequiredView(source, R.id.select_lin, "field 'selectLin' and method 'onClick'");
        target.selectLin = finder.castView(view, R.id.select_lin, "field 'selectLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.bank_txt, "field 'bankTxt'");
        target.bankTxt = finder.castView(view, R.id.bank_txt, "field 'bankTxt'");

        view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.txt, "field 'txt'");
        target.txt = finder.castView(view, R.id.txt, "field 'txt'");

        view = finder.findRequiredView(source, R.id.level_txt, "field 'levelTxt'");
        target.levelTxt = finder.castView(view, R.id.level_txt, "field 'levelTxt'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.closeImg = null;
        target.moneyTxt = null;
        target.selectLin = null;
        target.bankTxt = null;
        target.sureBtn = null;
        target.txt = null;
        target.levelTxt = null;
    }
}
