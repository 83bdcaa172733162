/*
 * Binds six TextView fields of Huangjin_fragment to views in the given source, and returns an
 * Unbinder that later sets those fields back to null. bind creates the unbinder, looks up each
 * view by id with findRequiredView, casts it with castView and assigns it to the target. The
 * unbinder holds the target until its first unbind call and refuses a second one.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class Huangjin_fragment$$ViewBinder<T extends Huangjin_fragment> implements ViewBinder<T> {
  public Huangjin_fragment$$ViewBinder() {
    // never true at runtime; only references the stub class
    if (System.lineSeparator() == null) {
      Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in ButterKnife's error when the id is not found in
    // the source.
    target.huangjinVipTitle = finder.castView(finder.findRequiredView(source, R.id.huangjin_vip_title, "field 'huangjinVipTitle'"), R.id.huangjin_vip_title, "field 'huangjinVipTitle'");
    target.huangjinVipContent = finder.castView(finder.findRequiredView(source, R.id.huangjin_vip_content, "field 'huangjinVipContent'"), R.id.huangjin_vip_content, "field 'huangjinVipContent'");
    target.huangjinVipTitle1 = finder.castView(finder.findRequiredView(source, R.id.huangjin_vip_title1, "field 'huangjinVipTitle1'"), R.id.huangjin_vip_title1, "field 'huangjinVipTitle1'");
    target.huangjinVipContent1 = finder.castView(finder.findRequiredView(source, R.id.huangjin_vip_content1, "field 'huangjinVipContent1'"), R.id.huangjin_vip_content1, "field 'huangjinVipContent1'");
    target.huangjinVipTitle2 = finder.castView(finder.findRequiredView(source, R.id.huangjin_vip_title2, "field 'huangjinVipTitle2'"), R.id.huangjin_vip_title2, "field 'huangjinVipTitle2'");
    target.huangjinVipContent2 = finder.castView(finder.findRequiredView(source, R.id.huangjin_vip_content2, "field 'huangjinVipContent2'"), R.id.huangjin_vip_content2, "field 'huangjinVipContent2'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends Huangjin_fragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
      if (System.lineSeparator() == null) {
        Class<STuBCLaSS> stubClass = STuBCLaSS.class;
      }
    }

    /**
     * Sets all six bound fields to null, so the target stops referring to views after unbinding.
     */
    protected void releaseFields(T target) {
      target.huangjinVipTitle = null;
      target.huangjinVipContent = null;
      target.huangjinVipTitle1 = null;
      target.huangjinVipContent1 = null;
      target.huangjinVipTitle2 = null;
      target.huangjinVipContent2 = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseFields(target);
      // Clearing target is what makes unbind work only once.
      this.target = null;
    }
  }
}
