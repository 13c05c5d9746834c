/*
 * Binds one address row's text and check icon to its ViewHolder by id, casting each, and clears
 * both fields in unbind.
 */
package com.eldetia.view.popupwindom;

import android.view.View;

import butterknife.ButterKnife;

import com.eldetia.R;

public class AddressSelectPopup$MyAdapter$ViewHolder$$ViewBinder<T extends com.eldetia.view.popupwindom.AddressSelectPopup.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is the row view that the holder's constructor passes to ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.address_isselect, "field 'addressIsselect'");
    target.addressIsselect = finder.castView(view, R.id.address_isselect, "field 'addressIsselect'");
  }

  @Override public void unbind(T target) {
    target.addressTxt = null;
    target.addressIsselect = null;
  }
}
