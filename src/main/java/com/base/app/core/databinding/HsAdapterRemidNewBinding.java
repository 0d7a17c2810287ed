/*
 * Gives typed, final references to the views of the hs_adapter_remid_new layout. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order. bind calls the
 * private constructor only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first missing id. The root LinearLayout is also exposed as llContainer, so
 * llContainer and getRoot return the same object.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.text.MyTextView;

public final class HsAdapterRemidNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrompt;

  /**
   * Not looked up by id; bind sets it to the root itself.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MyTextView tvConfirm;

  @NonNull
  public final MyTextView tvContent;

  @NonNull
  public final MyTextView tvTitle;

  private HsAdapterRemidNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrompt,
      @NonNull LinearLayout llContainer, @NonNull MyTextView tvConfirm,
      @NonNull MyTextView tvContent, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.ivPrompt = ivPrompt;
    this.llContainer = llContainer;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterRemidNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterRemidNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, though the parent
    // still shapes the root's layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.hs_adapter_remid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterRemidNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_prompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      // Taken from a cast, not a lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      MyTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      return new HsAdapterRemidNewBinding((LinearLayout) rootView, ivPrompt, llContainer, tvConfirm,
          tvContent, tvTitle);
    }
    // Reached only through a break, so id is the failing one. For example, if tv_confirm is
    // absent, the message names it and tv_content and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
