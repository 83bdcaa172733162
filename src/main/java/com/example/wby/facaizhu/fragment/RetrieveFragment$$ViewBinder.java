/*
 * Binds the view fields of a RetrieveFragment from a layout source by resource id and routes
 * clicks on three of those views to the fragment's onClick. bind looks up each required view,
 * casts it into the matching field, and wraps click handling in debouncing listeners. It returns
 * an unbinder that keeps its own references to the clickable views, because unbinding nulls the
 * fragment's fields. That unbinder detaches the listeners and clears the fields, and it works only
 * once.
 */
package com.example.wby.facaizhu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

/**
 * Binds in a fixed order: the phone text views first, then the code input and its button, then the
 * next button and the layout that holds the code message.
 */
public class RetrieveFragment$$ViewBinder<T extends RetrieveFragment> implements ViewBinder<T> {
  /**
   * Holds the three views that received click listeners so unbind can still reach them after the
   * target's fields are set to null.
   */
  protected static class RetrieveFragmentUnbinder<T extends RetrieveFragment>
      implements Unbinder {
    /**
     * Set to null after the first unbind and used as the already-cleared marker.
     */
    private T target;

    View phoneCleanView;

    View sendCodeView;

    View nextView;

    protected RetrieveFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears each click listener next to the field of the same view, so no view keeps calling back
     * into the fragment once it is unbound.
     */
    protected void unbindViews(T target) {
      target.sendPhoneContent = null;
      target.retrievePhoneText = null;
      phoneCleanView.setOnClickListener(null);
      target.retrievePhoneCleanImg = null;
      target.retrieveAuthCode = null;
      sendCodeView.setOnClickListener(null);
      target.retrieveSendCodeBtn = null;
      nextView.setOnClickListener(null);
      target.retrieveNextBtn = null;
      target.retrieveCodeLayout = null;
    }

    /**
     * A second call finds target null and throws IllegalStateException instead of touching views
     * that were already cleared.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }

  protected RetrieveFragmentUnbinder<T> createUnbinder(T target) {
    return new RetrieveFragmentUnbinder<T>(target);
  }

  /**
   * findRequiredView throws if an id is missing from the source, and its description string names
   * the field in that error, so a layout without any of these seven ids fails here at bind time.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RetrieveFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.send_phone_content, "field 'sendPhoneContent'");
    target.sendPhoneContent = finder.castView(view, R.id.send_phone_content, "field 'sendPhoneContent'");
    view = finder.findRequiredView(source, R.id.retrieve_phone_text, "field 'retrievePhoneText'");
    target.retrievePhoneText = finder.castView(view, R.id.retrieve_phone_text, "field 'retrievePhoneText'");
    view = finder.findRequiredView(source, R.id.retrieve_phone_clean_img, "field 'retrievePhoneCleanImg' and method 'onClick'");
    target.retrievePhoneCleanImg = finder.castView(view, R.id.retrieve_phone_clean_img, "field 'retrievePhoneCleanImg'");
    // Saved on the unbinder because unbindViews removes this listener after
    // target.retrievePhoneCleanImg has been nulled.
    unbinder.phoneCleanView = view;
    // The debouncing listener drops a click that arrives right after another one before forwarding
    // it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieve_auth_code, "field 'retrieveAuthCode'");
    target.retrieveAuthCode = finder.castView(view, R.id.retrieve_auth_code, "field 'retrieveAuthCode'");
    view = finder.findRequiredView(source, R.id.retrieve_send_code_btn, "field 'retrieveSendCodeBtn' and method 'onClick'");
    target.retrieveSendCodeBtn = finder.castView(view, R.id.retrieve_send_code_btn, "field 'retrieveSendCodeBtn'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieve_next_btn, "field 'retrieveNextBtn' and method 'onClick'");
    target.retrieveNextBtn = finder.castView(view, R.id.retrieve_next_btn, "field 'retrieveNextBtn'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieve_code_layout, "field 'retrieveCodeLayout'");
    target.retrieveCodeLayout = finder.castView(view, R.id.retrieve_code_layout, "field 'retrieveCodeLayout'");
    // The caller keeps this unbinder and calls unbind when the views go away.
    return unbinder;
  }
}
