/*
 * Binds the views of GradeShowAty's layout to its package-visible fields by resource id and
 * detaches them again. bind looks up each id in the source through the Finder, casts it to the
 * field's declared type and assigns it, and wires the upgrade button's click to
 * GradeShowAty.onClick. unbind clears the same thirteen fields, so the activity holds no view
 * references after it runs.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class GradeShowAty$$ViewBinder<T extends com.eldetia.ui.activity.GradeShowAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is assigned to its field
        // straight after it is found.
        View view;
        // findRequiredView fails at bind time when the id is absent from the source, and the
        // quoted text names the field in that error. castView likewise fails when the view does
        // not match the field's type.
        view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
        target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
        view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
        target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
        view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
        target.txt3 = finder.castView(view, R.id.txt3, "field 'txt3'");
        view = finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
        target.txt4 = finder.castView(view, R.id.txt4, "field 'txt4'");
        view = finder.findRequiredView(source, R.id.txt5, "field 'txt5'");
        target.txt5 = finder.castView(view, R.id.txt5, "field 'txt5'");
        view = finder.findRequiredView(source, R.id.txt6, "field 'txt6'");
        target.txt6 = finder.castView(view, R.id.txt6, "field 'txt6'");
        view = finder.findRequiredView(source, R.id.txt7, "field 'txt7'");
        target.txt7 = finder.castView(view, R.id.txt7, "field 'txt7'");
        view = finder.findRequiredView(source, R.id.txt8, "field 'txt8'");
        target.txt8 = finder.castView(view, R.id.txt8, "field 'txt8'");
        // click_btn is both stored in a field and given a listener, so the description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.click_btn, "field 'clickBtn' and method 'onClick'");
        target.clickBtn = finder.castView(view, R.id.click_btn, "field 'clickBtn'");
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
        // current one has been handled, so one fast double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.grade_notice, "field 'gradeNotice'");
        target.gradeNotice = finder.castView(view, R.id.grade_notice, "field 'gradeNotice'");
        view = finder.findRequiredView(source, R.id.grade_pic, "field 'gradePic'");
        target.gradePic = finder.castView(view, R.id.grade_pic, "field 'gradePic'");
        view = finder.findRequiredView(source, R.id.txt9, "field 'txt9'");
        target.txt9 = finder.castView(view, R.id.txt9, "field 'txt9'");
        view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
        target.lin = finder.castView(view, R.id.lin, "field 'lin'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here. The click listener stays on the view itself.
        target.txt1 = null;
        target.txt2 = null;
        target.txt3 = null;
        target.txt4 = null;
        target.txt5 = null;
        target.txt6 = null;
        target.txt7 = null;
        target.txt8 = null;
        target.clickBtn = null;
        target.gradeNotice = null;
        target.gradePic = null;
        target.txt9 = null;
        target.lin = null;
    }
}
