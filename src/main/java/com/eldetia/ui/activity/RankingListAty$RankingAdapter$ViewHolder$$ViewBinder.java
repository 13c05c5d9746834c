/*
 * Binds the five view fields of a ranking row holder to the views inside one inflated row. bind
 * finds each required id, casts the view to the field's type (CircularImage for the avatar,
 * TextView for the rest) and stores it. unbind sets the same five fields back to null. Binding
 * throws at the first id the row layout lacks.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.eldetia.view.CircularImage;

public class RankingListAty$RankingAdapter$ViewHolder$$ViewBinder<T extends com.eldetia.ui.activity.RankingListAty.RankingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ranking_txt, "field 'rankingTxt'");
    target.rankingTxt = finder.castView(view, R.id.ranking_txt, "field 'rankingTxt'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.name_txt, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.name_txt, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.phone_txt, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.phone_txt, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.money_txt, "field 'moneyTxt'");
    target.moneyTxt = finder.castView(view, R.id.money_txt, "field 'moneyTxt'");
  }

  /**
   * Clearing the fields lets the holder outlive its row without keeping the row's views.
   */
  @Override public void unbind(T target) {
    target.rankingTxt = null;
    target.headImg = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.moneyTxt = null;
  }
}
