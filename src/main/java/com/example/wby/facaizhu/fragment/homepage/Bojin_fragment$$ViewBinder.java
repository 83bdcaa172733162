/*
 * Binds Bojin_fragment's three title and three content text views to its fields, and clears them
 * again. bind resolves each id with findRequiredView, which fails naming the field when the view
 * is absent; castView then converts the view to the field's type. The returned unbinder keeps the
 * target until unbind nulls all six fields, and calling unbind again throws IllegalStateException.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class Bojin_fragment$$ViewBinder<T extends Bojin_fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; it only holds the target, so the order does not
    // affect the assignments.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised if the id is missing from source
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.bojin_vip_title, "field 'bojinVipTitle'");
    target.bojinVipTitle = finder.castView(view, R.id.bojin_vip_title, "field 'bojinVipTitle'");
    view = finder.findRequiredView(source, R.id.bojin_vip_content, "field 'bojinVipContent'");
    target.bojinVipContent = finder.castView(view, R.id.bojin_vip_content, "field 'bojinVipContent'");
    view = finder.findRequiredView(source, R.id.bojin_vip_title1, "field 'bojinVipTitle1'");
    target.bojinVipTitle1 = finder.castView(view, R.id.bojin_vip_title1, "field 'bojinVipTitle1'");
    view = finder.findRequiredView(source, R.id.bojin_vip_content1, "field 'bojinVipContent1'");
    target.bojinVipContent1 = finder.castView(view, R.id.bojin_vip_content1, "field 'bojinVipContent1'");
    view = finder.findRequiredView(source, R.id.bojin_vip_title2, "field 'bojinVipTitle2'");
    target.bojinVipTitle2 = finder.castView(view, R.id.bojin_vip_title2, "field 'bojinVipTitle2'");
    view = finder.findRequiredView(source, R.id.bojin_vip_content2, "field 'bojinVipContent2'");
    target.bojinVipContent2 = finder.castView(view, R.id.bojin_vip_content2, "field 'bojinVipContent2'");
    return unbinder;
  }

  protected BojinUnbinder<T> createUnbinder(T target) {
    return new BojinUnbinder<T>(target);
  }

  protected static class BojinUnbinder<T extends Bojin_fragment> implements Unbinder {
    private T target;

    protected BojinUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the six fields that bind assigned, releasing the fragment's references to the
     * views.
     */
    protected void releaseViews(T target) {
      target.bojinVipTitle = null;
      target.bojinVipContent = null;
      target.bojinVipTitle1 = null;
      target.bojinVipContent1 = null;
      target.bojinVipTitle2 = null;
      target.bojinVipContent2 = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target marks an unbind that already ran, so a second call fails loudly instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
