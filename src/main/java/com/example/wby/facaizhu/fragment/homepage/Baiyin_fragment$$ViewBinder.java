/*
 * Binds the nine views of Baiyin_fragment's layout (three groups of image, title and content) to
 * its fields, and clears them again. bind looks up each id in source with findRequiredView, which
 * fails with the given field description if the view is absent; castView then converts the view to
 * the field's type. The returned unbinder keeps the target until unbind nulls every bound field,
 * and a second unbind throws IllegalStateException.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class Baiyin_fragment$$ViewBinder<T extends Baiyin_fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; it only holds the target, so this order does not
    // affect the assignments that follow.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of lines looks up one view by id and assigns it; the quoted text names the field
    // in the exception raised when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.vip_item_img, "field 'vipItemImg'");
    target.vipItemImg = finder.castView(view, R.id.vip_item_img, "field 'vipItemImg'");
    view = finder.findRequiredView(source, R.id.vip_item_title, "field 'vipItemTitle'");
    target.vipItemTitle = finder.castView(view, R.id.vip_item_title, "field 'vipItemTitle'");
    view = finder.findRequiredView(source, R.id.vip_item_content, "field 'vipItemContent'");
    target.vipItemContent = finder.castView(view, R.id.vip_item_content, "field 'vipItemContent'");
    view = finder.findRequiredView(source, R.id.vip_item_img1, "field 'vipItemImg1'");
    target.vipItemImg1 = finder.castView(view, R.id.vip_item_img1, "field 'vipItemImg1'");
    view = finder.findRequiredView(source, R.id.vip_item_title1, "field 'vipItemTitle1'");
    target.vipItemTitle1 = finder.castView(view, R.id.vip_item_title1, "field 'vipItemTitle1'");
    view = finder.findRequiredView(source, R.id.vip_item_content1, "field 'vipItemContent1'");
    target.vipItemContent1 = finder.castView(view, R.id.vip_item_content1, "field 'vipItemContent1'");
    view = finder.findRequiredView(source, R.id.vip_item_img2, "field 'vipItemImg2'");
    target.vipItemImg2 = finder.castView(view, R.id.vip_item_img2, "field 'vipItemImg2'");
    view = finder.findRequiredView(source, R.id.vip_item_title2, "field 'vipItemTitle2'");
    target.vipItemTitle2 = finder.castView(view, R.id.vip_item_title2, "field 'vipItemTitle2'");
    view = finder.findRequiredView(source, R.id.vip_item_content2, "field 'vipItemContent2'");
    target.vipItemContent2 = finder.castView(view, R.id.vip_item_content2, "field 'vipItemContent2'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return an unbinder that also releases its own
   * fields.
   */
  protected BaiyinUnbinder<T> createUnbinder(T target) {
    return new BaiyinUnbinder<T>(target);
  }

  protected static class BaiyinUnbinder<T extends Baiyin_fragment> implements Unbinder {
    private T target;

    protected BaiyinUnbinder(T target) {
      this.target = target;
    }

    /**
     * Sets each field that bind assigned back to null, so the fragment no longer holds the views.
     */
    protected void releaseViews(T target) {
      target.vipItemImg = null;
      target.vipItemTitle = null;
      target.vipItemContent = null;
      target.vipItemImg1 = null;
      target.vipItemTitle1 = null;
      target.vipItemContent1 = null;
      target.vipItemImg2 = null;
      target.vipItemTitle2 = null;
      target.vipItemContent2 = null;
    }

    @Override
    public final void unbind() {
      // The field is read into a local first; clearing this.target afterwards makes the unbinder
      // single-use.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
