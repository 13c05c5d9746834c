/*
 * Connects each of GoodsDetailAty's twelve annotated view fields to the view with the same id, and
 * sets all twelve back to null in unbind. bind looks up each id in source through the finder and
 * casts the view to the field's declared type. A missing id makes findRequiredView fail with a
 * message naming the field, and a view of another type fails in castView.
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

public class GoodsDetailAty$$ViewBinder<T extends GoodsDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned one at a time in this order, so if one lookup fails, the fields after it
   * are never set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast and
    // stored.
    View view;
    view = finder.findRequiredView(source, R.id.goods_back, "field 'goodsBack'");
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
   * After this, the activity's view fields are null, so they must not be used once unbinding has
   * happened.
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
