/*
 * Connects RankingListAty's view fields to the views found in a layout source. bind looks up each
 * id, casts the view to the field's type and stores it, then gives the four tab containers lin1 to
 * lin4 a debounced click listener that forwards to the activity's onClick. unbind clears the same
 * eighteen fields. bind has to run before the activity touches any of these fields, and lin5 is
 * bound without a click callback.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

public class RankingListAty$$ViewBinder<T extends com.eldetia.ui.activity.RankingListAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent. A layout that
    // lacks any of these ids stops binding at the first missing one instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // The line views are stored as plain View, so no cast is needed and any view type with that id
    // fits.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.title3, "field 'title3'");
    target.title3 = finder.castView(view, R.id.title3, "field 'title3'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.title4, "field 'title4'");
    target.title4 = finder.castView(view, R.id.title4, "field 'title4'");
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.tab_lin, "field 'tabLin'");
    target.tabLin = finder.castView(view, R.id.tab_lin, "field 'tabLin'");
    view = finder.findRequiredView(source, R.id.common_list, "field 'commonList'");
    target.commonList = finder.castView(view, R.id.common_list, "field 'commonList'");
    view = finder.findRequiredView(source, R.id.tv_null_noData, "field 'tvNullNoData'");
    target.tvNullNoData = finder.castView(view, R.id.tv_null_noData, "field 'tvNullNoData'");
    // The description names both the field and the handler, so the error for a missing lin1 points
    // at both.
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onClick'");
    target.lin1 = finder.castView(view, R.id.lin1, "field 'lin1'");
    // Each listener captures the final target and passes the tapped view to onClick.
    // DebouncingOnClickListener drops further taps until its re-enable runs on the main thread, so
    // a rapid double tap starts one ranking load rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onClick'");
    target.lin2 = finder.castView(view, R.id.lin2, "field 'lin2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onClick'");
    target.lin3 = finder.castView(view, R.id.lin3, "field 'lin3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nodata_lin, "field 'nodataLin'");
    target.nodataLin = finder.castView(view, R.id.nodata_lin, "field 'nodataLin'");
    view = finder.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onClick'");
    target.lin4 = finder.castView(view, R.id.lin4, "field 'lin4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // lin5 is only stored, with no click handler, and the activity hides it in initView.
    view = finder.findRequiredView(source, R.id.lin5, "field 'lin5'");
    target.lin5 = finder.castView(view, R.id.lin5, "field 'lin5'");
  }

  /**
   * Sets every field bound above back to null, so the activity no longer references the layout's
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.title1 = null;
    target.line1 = null;
    target.title2 = null;
    target.line2 = null;
    target.title3 = null;
    target.line3 = null;
    target.title4 = null;
    target.line4 = null;
    target.tabLin = null;
    target.commonList = null;
    target.tvNullNoData = null;
    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.nodataLin = null;
    target.lin4 = null;
    target.lin5 = null;
  }
}
