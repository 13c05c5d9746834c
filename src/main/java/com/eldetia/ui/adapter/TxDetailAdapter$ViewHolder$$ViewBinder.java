/*
 * Fills the six TextView fields of TxDetailAdapter.ViewHolder from a row view by resource id, and
 * clears them again on unbind; ButterKnife.bind in that holder's constructor is what ends up
 * calling bind here.
 */
package com.eldetia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;

public class TxDetailAdapter$ViewHolder$$ViewBinder<T extends TxDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field name is
        // what its error reports; castView then casts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
        target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
        view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
        target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
        view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
        target.txt3 = finder.castView(view, R.id.txt3, "field 'txt3'");
        view = finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
        target.txt4 = finder.castView(view, R.id.txt4, "field 'txt4'");
        view = finder.findRequiredView(source, R.id.txTime, "field 'txTime'");
        target.txTime = finder.castView(view, R.id.txTime, "field 'txTime'");
        view = finder.findRequiredView(source, R.id.txType, "field 'txType'");
        target.txType = finder.castView(view, R.id.txType, "field 'txType'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views.
        target.txt1 = null;
        target.txt2 = null;
        target.txt3 = null;
        target.txt4 = null;
        target.txTime = null;
        target.txType = null;
    }
}
