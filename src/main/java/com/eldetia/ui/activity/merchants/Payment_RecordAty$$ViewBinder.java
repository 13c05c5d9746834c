/*
 * Connects the four header views of Payment_RecordAty to their fields: bind finds each required
 * view by its id in source and casts it into the matching field, and unbind sets the same four
 * fields back to null so the activity stops holding them.
 */
package com.eldetia.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;

public class Payment_RecordAty$$ViewBinder<T extends Payment_RecordAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field text in its message when the layout lacks
        // the id, so a missing or renamed id shows up at bind time, not at first use.
        view = finder.findRequiredView(source, R.id.record_back, "field 'recordBack'");
        target.recordBack = finder.castView(view, R.id.record_back, "field 'recordBack'");
        view = finder.findRequiredView(source, R.id.goods_title, "field 'goodsTitle'");
        target.goodsTitle = finder.castView(view, R.id.goods_title, "field 'goodsTitle'");
        view = finder.findRequiredView(source, R.id.select_record, "field 'selectRecord'");
        target.selectRecord = finder.castView(view, R.id.select_record, "field 'selectRecord'");
        view = finder.findRequiredView(source, R.id.title_rel, "field 'titleRel'");
        target.titleRel = finder.castView(view, R.id.title_rel, "field 'titleRel'");
    }

    @Override
    public void unbind(T target) {
        target.recordBack = null;
        target.goodsTitle = null;
        target.selectRecord = null;
        target.titleRel = null;
    }
}
