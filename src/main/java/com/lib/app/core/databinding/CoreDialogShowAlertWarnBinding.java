/*
 * Binds layout core_dialog_show_alert_warn under a RelativeLayout root: a FlexboxLayout container,
 * a prompt image and the confirm, content and title text views, all required. inflate routes
 * through bind, which checks the five ids in order and builds the binding only once every lookup
 * has succeeded, otherwise throwing NullPointerException with the first missing id's resource
 * name.
 */
package com.lib.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lib.app.core.R;

public final class CoreDialogShowAlertWarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a FlexboxLayout from the Flexbox library; a view of another class under
   * flex_container would fail the cast in bind.
   */
  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CoreDialogShowAlertWarnBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexContainer, @NonNull ImageView ivPrompt,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexContainer = flexContainer;
    this.ivPrompt = ivPrompt;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogShowAlertWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogShowAlertWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root the layout's own; attachment to
    // parent happens by hand and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.core_dialog_show_alert_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogShowAlertWarnBinding bind(@NonNull View rootView) {
    int id;
    // Order is flex_container, iv_prompt, tv_confirm, tv_content, tv_title; if the first two exist
    // but tv_confirm does not, the exception names tv_confirm and the later ids are not checked.
    missingId: {
      id = R.id.flex_container;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoreDialogShowAlertWarnBinding((RelativeLayout) rootView, flexContainer, ivPrompt,
          tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
