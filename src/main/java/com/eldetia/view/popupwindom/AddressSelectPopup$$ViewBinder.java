/*
 * Binds the address picker popup's views to its fields and wires its clicks. bind looks up each
 * view by id in the inflated layout, casts the typed ones and stores them on the target. The close
 * and province views also get a debouncing click listener that forwards to the target's single
 * onClick. unbind nulls the same ten fields, so the target stops referring to the layout's views.
 */
package com.eldetia.view.popupwindom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldetia.R;

public class AddressSelectPopup$$ViewBinder<T extends com.eldetia.view.popupwindom.AddressSelectPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so every id bound here must
    // exist in the layout the popup inflates.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Both listeners call the same target.onClick, which tells the two apart by the clicked
        // view's id.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.provice, "field 'provice' and method 'onClick'");
    target.provice = finder.castView(view, R.id.provice, "field 'provice'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The three underline views are stored as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.provice_line, "field 'proviceLine'");
    target.proviceLine = view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.city_line, "field 'cityLine'");
    target.cityLine = view;
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.area_line, "field 'areaLine'");
    target.areaLine = view;
    view = finder.findRequiredView(source, R.id.address_litview, "field 'addressListview'");
    target.addressListview = finder.castView(view, R.id.address_litview, "field 'addressListview'");
    view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'");
    target.addressLl = finder.castView(view, R.id.address_ll, "field 'addressLl'");
    view = finder.findRequiredView(source, R.id.address_title_tv, "field 'addressTitleTv'");
    target.addressTitleTv = finder.castView(view, R.id.address_title_tv, "field 'addressTitleTv'");
  }

  @Override public void unbind(T target) {
    // Each field set in bind is cleared here.
    target.close = null;
    target.provice = null;
    target.proviceLine = null;
    target.city = null;
    target.cityLine = null;
    target.area = null;
    target.areaLine = null;
    target.addressListview = null;
    target.addressLl = null;
    target.addressTitleTv = null;
  }
}
