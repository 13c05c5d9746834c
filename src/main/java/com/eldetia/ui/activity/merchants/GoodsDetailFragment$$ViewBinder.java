/*
 * Connects GoodsDetailFragment's annotated view fields to views found in a layout, and clears them
 * again. bind looks up each id in source through the finder, casts the found view to the field's
 * declared type and stores it on target. unbind sets the same twelve fields back to null. The
 * description string passed with each id names the field, so a missing or wrongly typed view is
 * reported against that field.
 */
package com.eldetia.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;

public class GoodsDetailFragment$$ViewBinder<T extends GoodsDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for an id absent from source rather than returning null, so when bind
    // returns every field here is set; the layout must contain all twelve ids.
    view = finder.findRequiredView(source, R.id.goods_back, "field 'goodsBack'");
    // castView converts to the type of target.goodsBack, a LinearLayout; a view of another class
    // at this id makes the cast fail.
    target.goodsBack = finder.castView(view, R.id.goods_back, "field 'goodsBack'");
    view = finder.findRequiredView(source, R.id.goods_title, "field 'goodsTitle'");
    target.goodsTitle = finder.castView(view, R.id.goods_title, "field 'goodsTitle'");
    view = finder.findRequiredView(source, R.id.goods_look, "field 'goodsLook'");
    target.goodsLook = finder.castView(view, R.id.goods_look, "field 'goodsLook'");
    view = finder.findRequiredView(source, R.id.title_rel, "field 'titleRel'");
    target.titleRel = finder.castView(view, R.id.title_rel, "field 'titleRel'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.account_pay, "field 'accountPay'");
    target.accountPay = finder.castView(view, R.id.account_pay, "field 'accountPay'");
    view = finder.findRequiredView(source, R.id.zfb_issure, "field 'zfbIssure'");
    target.zfbIssure = finder.castView(view, R.id.zfb_issure, "field 'zfbIssure'");
    view = finder.findRequiredView(source, R.id.zfb_ll, "field 'zfbLl'");
    target.zfbLl = finder.castView(view, R.id.zfb_ll, "field 'zfbLl'");
    view = finder.findRequiredView(source, R.id.wechat_issure, "field 'wechatIssure'");
    target.wechatIssure = finder.castView(view, R.id.wechat_issure, "field 'wechatIssure'");
    view = finder.findRequiredView(source, R.id.wechat_ll, "field 'wechatLl'");
    target.wechatLl = finder.castView(view, R.id.wechat_ll, "field 'wechatLl'");
    view = finder.findRequiredView(source, R.id.goods_tab, "field 'goodsTab'");
    target.goodsTab = finder.castView(view, R.id.goods_tab, "field 'goodsTab'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; dropping these references stops target
   * from holding views of a discarded hierarchy.
   */
  @Override public void unbind(T target) {
    target.goodsBack = null;
    target.goodsTitle = null;
    target.goodsLook = null;
    target.titleRel = null;
    target.goodsName = null;
    target.accountPay = null;
    target.zfbIssure = null;
    target.zfbLl = null;
    target.wechatIssure = null;
    target.wechatLl = null;
    target.goodsTab = null;
    target.next = null;
  }
}
