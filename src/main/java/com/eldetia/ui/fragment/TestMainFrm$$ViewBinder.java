/*
 * Looks up, by id inside the given source, each of the five views that TestMainFrm's @Bind fields
 * need, casts it to the field's type and stores it on the target; unbind clears the same five
 * fields. ButterKnife.bind in TestMainFrm.onCreateView drives bind, and ButterKnife.unbind in its
 * onDestroyView drives unbind.
 */
package com.eldetia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.gc.flashview.FlashView;
import com.eldetia.R;
import com.eldetia.widget.AlwaysMarqueeTextView;

public class TestMainFrm$$ViewBinder<T extends TestMainFrm> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text passed with each lookup names the field, so an error about a missing view can
        // say which field it was for.
        view = finder.findRequiredView(source, R.id.inform_txt, "field 'informTxt'");
        target.informTxt = finder.castView(view, R.id.inform_txt, "field 'informTxt'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.index_grid, "field 'indexGrid'");
        target.indexGrid = finder.castView(view, R.id.index_grid, "field 'indexGrid'");
        view = finder.findRequiredView(source, R.id.item_grid, "field 'itemGrid'");
        target.itemGrid = finder.castView(view, R.id.item_grid, "field 'itemGrid'");
        view = finder.findRequiredView(source, R.id.gv_account, "field 'gvAccount'");
        target.gvAccount = finder.castView(view, R.id.gv_account, "field 'gvAccount'");
    }

    @Override
    public void unbind(T target) {
        target.informTxt = null;
        target.banner = null;
        target.indexGrid = null;
        target.itemGrid = null;
        target.gvAccount = null;
    }
}
