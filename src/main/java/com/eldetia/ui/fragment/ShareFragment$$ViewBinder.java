/*
 * Copies ShareFragment's three views into its fields and clears them again. bind looks up each
 * view by id in source, requires it to be present, casts it to the field's type and stores it on
 * the target. unbind sets the same three fields to null, so the fragment no longer holds those
 * views.
 */
package com.eldetia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.eldetia.R;
import com.youth.banner.Banner;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.img_myQrCode, "field 'imgQrCode'");
    target.imgQrCode = finder.castView(view, R.id.img_myQrCode, "field 'imgQrCode'");
    view = finder.findRequiredView(source, R.id.title_rel, "field 'titleRel'");
    target.titleRel = finder.castView(view, R.id.title_rel, "field 'titleRel'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.imgQrCode = null;
    target.titleRel = null;
  }
}
