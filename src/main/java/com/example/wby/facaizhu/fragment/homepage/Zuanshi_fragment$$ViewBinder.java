/*
 * Connects a Zuanshi_fragment to its layout. bind looks up six TextViews by resource id, stores
 * each in the matching fragment field, and returns an unbinder that holds the fragment. Calling
 * unbind on that object later sets the same six fields back to null. The ids read in bind and the
 * fields cleared in clearFields have to stay in step.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class Zuanshi_fragment$$ViewBinder<T extends Zuanshi_fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field
    // description names the field in the error; castView then casts the view to the field's type,
    // here TextView.
    view = finder.findRequiredView(source, R.id.zuanshi_vip_title, "field 'zuanshiVipTitle'");
    target.zuanshiVipTitle = finder.castView(view, R.id.zuanshi_vip_title, "field 'zuanshiVipTitle'");
    view = finder.findRequiredView(source, R.id.zuanshi_vip_content, "field 'zuanshiVipContent'");
    target.zuanshiVipContent = finder.castView(view, R.id.zuanshi_vip_content, "field 'zuanshiVipContent'");
    view = finder.findRequiredView(source, R.id.zuanshi_vip_title1, "field 'zuanshiVipTitle1'");
    target.zuanshiVipTitle1 = finder.castView(view, R.id.zuanshi_vip_title1, "field 'zuanshiVipTitle1'");
    view = finder.findRequiredView(source, R.id.zuanshi_vip_content1, "field 'zuanshiVipContent1'");
    target.zuanshiVipContent1 = finder.castView(view, R.id.zuanshi_vip_content1, "field 'zuanshiVipContent1'");
    view = finder.findRequiredView(source, R.id.zuanshi_vip_title2, "field 'zuanshiVipTitle2'");
    target.zuanshiVipTitle2 = finder.castView(view, R.id.zuanshi_vip_title2, "field 'zuanshiVipTitle2'");
    view = finder.findRequiredView(source, R.id.zuanshi_vip_content2, "field 'zuanshiVipContent2'");
    target.zuanshiVipContent2 = finder.castView(view, R.id.zuanshi_vip_content2, "field 'zuanshiVipContent2'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass binder can override it to return a ViewUnbinder
   * subclass whose clearFields also clears its own fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends Zuanshi_fragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: the first call nulls target, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigns, so the fragment keeps no reference to the
     * released views.
     */
    protected void clearFields(T target) {
      target.zuanshiVipTitle = null;
      target.zuanshiVipContent = null;
      target.zuanshiVipTitle1 = null;
      target.zuanshiVipContent1 = null;
      target.zuanshiVipTitle2 = null;
      target.zuanshiVipContent2 = null;
    }
  }
}
