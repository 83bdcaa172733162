/*
 * Binds the four views of the message detail screen into fields of a MessageDetailActivity and
 * returns an unbinder that later nulls them. bind looks up each view by id in the given source
 * through the finder, casts it to the field's type and assigns it. The unbinder keeps the target
 * until unbind is called, and a second unbind call throws.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.wby.facaizhu.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MessageDetailUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent from the layout, and the quoted
    // field description is used in that error message.
    view = finder.findRequiredView(source, R.id.message_detail_exit_btn, "field 'messageDetailExitBtn'");
    target.messageDetailExitBtn = (ImageView) finder.castView(view, R.id.message_detail_exit_btn, "field 'messageDetailExitBtn'");
    view = finder.findRequiredView(source, R.id.msg_detail_title, "field 'msgDetailTitle'");
    target.msgDetailTitle = (TextView) finder.castView(view, R.id.msg_detail_title, "field 'msgDetailTitle'");
    view = finder.findRequiredView(source, R.id.msg_detail_time, "field 'msgDetailTime'");
    target.msgDetailTime = (TextView) finder.castView(view, R.id.msg_detail_time, "field 'msgDetailTime'");
    view = finder.findRequiredView(source, R.id.msg_detail_user, "field 'msgDetailUser'");
    target.msgDetailUser = (TextView) finder.castView(view, R.id.msg_detail_user, "field 'msgDetailUser'");
    return viewBinder;
  }

  protected MessageDetailUnbinder<T> createUnbinder(T target) {
    return new MessageDetailUnbinder<>(target);
  }

  protected static class MessageDetailUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected MessageDetailUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind again fails fast here
      // instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference means the unbinder no longer holds on to the activity once its
      // views are cleared.
      target = null;
    }

    protected void clearViews(T target) {
      target.messageDetailExitBtn = null;
      target.msgDetailTitle = null;
      target.msgDetailTime = null;
      target.msgDetailUser = null;
    }
  }
}
