/*
 * Connects the twelve ButterKnife-marked view fields of MainFrm to the views in its layout. bind
 * looks up each id in the given source and assigns the cast view to the matching field, and unbind
 * nulls the same twelve fields. MainFrm calls ButterKnife.bind with the inflated layout in
 * onCreateView, which runs bind here, and ButterKnife.unbind in onDestroyView, which runs unbind.
 */
package com.eldetia.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.widget.AlwaysMarqueeTextView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class MainFrm$$ViewBinder<T extends MainFrm> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every id is required: findRequiredView throws when the layout lacks it, and castView
        // throws when the found view is not of the field's type. The quoted field name is only
        // used to make those error messages readable.
        View view;
        view = finder.findRequiredView(source, R.id.inform_txt, "field 'informTxt'");
        // The field type and the layout view must agree, so changing a widget class in the layout
        // means changing both this cast and the field in MainFrm.
        target.informTxt = (AlwaysMarqueeTextView) finder.castView(view, R.id.inform_txt, "field 'informTxt'");
        view = finder.findRequiredView(source, R.id.home_banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.home_banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.index_grid, "field 'indexGrid'");
        target.indexGrid = (GridViewForScrollView) finder.castView(view, R.id.index_grid, "field 'indexGrid'");
        view = finder.findRequiredView(source, R.id.item_grid, "field 'itemGrid'");
        target.itemGrid = (GridViewForScrollView) finder.castView(view, R.id.item_grid, "field 'itemGrid'");
        view = finder.findRequiredView(source, R.id.gv_account, "field 'gvAccount'");
        target.gvAccount = (GridViewForScrollView) finder.castView(view, R.id.gv_account, "field 'gvAccount'");
        view = finder.findRequiredView(source, R.id.notice_txt, "field 'noticeTxt'");
        target.noticeTxt = (TextView) finder.castView(view, R.id.notice_txt, "field 'noticeTxt'");
        view = finder.findRequiredView(source, R.id.content_txt, "field 'contentTxt'");
        target.contentTxt = (TextView) finder.castView(view, R.id.content_txt, "field 'contentTxt'");
        view = finder.findRequiredView(source, R.id.notice1_txt, "field 'notice1Txt'");
        target.notice1Txt = (MarqueeView) finder.castView(view, R.id.notice1_txt, "field 'notice1Txt'");
        view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
        target.timeTxt = (TextView) finder.castView(view, R.id.time_txt, "field 'timeTxt'");
        view = finder.findRequiredView(source, R.id.limit_txt, "field 'limitTxt'");
        target.limitTxt = (TextView) finder.castView(view, R.id.limit_txt, "field 'limitTxt'");
        view = finder.findRequiredView(source, R.id.addbill_lin, "field 'addbillLin'");
        target.addbillLin = (LinearLayout) finder.castView(view, R.id.addbill_lin, "field 'addbillLin'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (CommonTitleBar) finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the old view tree be collected after the fragment's view
        // is destroyed. The fields that xUtils injects into MainFrm are not listed here and keep
        // their values.
        target.informTxt = null;
        target.banner = null;
        target.indexGrid = null;
        target.itemGrid = null;
        target.gvAccount = null;
        target.noticeTxt = null;
        target.contentTxt = null;
        target.notice1Txt = null;
        target.timeTxt = null;
        target.limitTxt = null;
        target.addbillLin = null;
        target.title = null;
    }
}
