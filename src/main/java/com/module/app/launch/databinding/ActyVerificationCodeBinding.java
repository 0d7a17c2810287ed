/*
 * Binds the acty_verification_code layout's five required children, including a CodeEditText and a
 * TitleBar, under a LinearLayout root. inflate always delegates to bind, which checks the children
 * in declaration order and throws on the first one missing, so a returned binding has every field
 * non-null.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.CodeEditText;
import com.module.app.launch.R;

public final class ActyVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CodeEditText codeEdit;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView titleDescText;

  /**
   * Public, so callers can also build an instance from views they already hold.
   */
  public ActyVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CodeEditText codeEdit, @NonNull ImageView logoImage, @NonNull TitleBar topBar,
      @NonNull TextView sendText, @NonNull TextView titleDescText) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.logoImage = logoImage;
    this.topBar = topBar;
    this.sendText = sendText;
    this.titleDescText = titleDescText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.acty_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyVerificationCodeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on a break it holds the missing view's id.
    int id;
    missingId: {
      // The first id checked. If et_code is present but iv_logo is not, the exception names
      // iv_logo.
      id = R.id.et_code;
      CodeEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // top_bar_container is typed as TitleBar here, not XmlTitleBar, matching this layout's
      // class.
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView titleDescText = ViewBindings.findChildViewById(rootView, id);
      if (titleDescText == null) {
        break missingId;
      }

      // Reached only with all five views present. The cast requires a LinearLayout root.
      return new ActyVerificationCodeBinding((LinearLayout) rootView, codeEdit, logoImage, topBar,
          sendText, titleDescText);
    }
    // Resolves the id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
