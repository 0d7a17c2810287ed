/*
 * Binds the dialog_flight_remind layout, whose root is a RelativeLayout rather than a
 * LinearLayout, so getRoot and the cast in bind use RelativeLayout. It exposes four MyTextView
 * fields and an ImageView. Both inflate variants end in bind, which resolves the five views one by
 * one. If any view is missing, it throws a NullPointerException naming the first missing id
 * instead of building a partial binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class DialogFlightRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView cancel;

  @NonNull
  public final MyTextView confirm;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final MyTextView tvContent;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * Private; bind is the only way in, and it passes views it has already checked.
   */
  private DialogFlightRemindBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView cancel,
      @NonNull MyTextView confirm, @NonNull ImageView ivPrompt, @NonNull MyTextView tvContent,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.ivPrompt = ivPrompt;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always the layout root, even when
    // a parent is given.
    View root = inflater.inflate(R.layout.dialog_flight_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is assigned before each lookup; with cancel and confirm found but iv_prompt missing, id
    // names iv_prompt, and tv_content and tv_title go unchecked.
    missingId: {
      id = R.id.cancel;
      MyTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      MyTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogFlightRemindBinding((RelativeLayout) rootView, cancel, confirm, ivPrompt,
          tvContent, tvTitle);
    }
    // getResourceName resolves the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
