/*
 * Binds the dialog_hotel_confirm layout, exposing two MyEditView fields, two ImageViews, two
 * MyRelativeLayouts, an HsTitleBar and three TextViews under a LinearLayout root. inflate creates
 * the tree and hands it to bind. bind checks all ten ids in a fixed order and either builds the
 * binding or throws with the name of the first absent id. Callers read the public final fields
 * directly, and getRoot supplies the view to place in a window or container.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.containr.MyRelativeLayout;
import com.custom.widget.text.MyEditView;
import com.module.unit.melvelin.R;

public final class DialogHotelConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyEditView, so bind fails with ClassCastException if et_email is bound to a different
   * view class.
   */
  @NonNull
  public final MyEditView etEmail;

  @NonNull
  public final MyEditView etMobile;

  @NonNull
  public final ImageView ivEmailDelete;

  @NonNull
  public final ImageView ivMobileDelete;

  @NonNull
  public final MyRelativeLayout mrlLanguageCh;

  @NonNull
  public final MyRelativeLayout mrlLanguageEn;

  /**
   * This layout's bar is an HsTitleBar, so the lookup for top_bar_container below requires that
   * exact class.
   */
  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLanguageCh;

  @NonNull
  public final TextView tvLanguageEn;

  /**
   * Several parameters come in same-typed pairs (MyEditView, ImageView, MyRelativeLayout,
   * TextView), so swapping a pair's arguments would compile and bind the wrong views.
   */
  private DialogHotelConfirmBinding(@NonNull LinearLayout rootView, @NonNull MyEditView etEmail,
      @NonNull MyEditView etMobile, @NonNull ImageView ivEmailDelete,
      @NonNull ImageView ivMobileDelete, @NonNull MyRelativeLayout mrlLanguageCh,
      @NonNull MyRelativeLayout mrlLanguageEn, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvLanguageCh, @NonNull TextView tvLanguageEn) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.ivEmailDelete = ivEmailDelete;
    this.ivMobileDelete = ivMobileDelete;
    this.mrlLanguageCh = mrlLanguageCh;
    this.mrlLanguageEn = mrlLanguageEn;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvLanguageCh = tvLanguageCh;
    this.tvLanguageEn = tvLanguageEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape the root's layout params. The real attachment is the
    // addView below, done only on request.
    View root = inflater.inflate(R.layout.dialog_hotel_confirm, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelConfirmBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so after a break this value names the view that was
    // missing.
    int id;
    // The block is left early by the first null lookup, so only one missing id is ever reported.
    // For example, with et_email present and et_mobile absent, id is R.id.et_mobile and the
    // remaining eight lookups never run.
    missingId: {
      id = R.id.et_email;
      MyEditView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MyEditView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_email_delete;
      ImageView ivEmailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailDelete == null) {
        break missingId;
      }

      id = R.id.iv_mobile_delete;
      ImageView ivMobileDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileDelete == null) {
        break missingId;
      }

      id = R.id.mrl_language_ch;
      MyRelativeLayout mrlLanguageCh = ViewBindings.findChildViewById(rootView, id);
      if (mrlLanguageCh == null) {
        break missingId;
      }

      id = R.id.mrl_language_en;
      MyRelativeLayout mrlLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (mrlLanguageEn == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // Resolved as HsTitleBar, so a different bar class under top_bar_container fails the
      // assignment rather than the null check.
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_language_ch;
      TextView tvLanguageCh = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageCh == null) {
        break missingId;
      }

      id = R.id.tv_language_en;
      TextView tvLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageEn == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point. The only remaining failure is the unchecked
      // cast of the root to LinearLayout.
      return new DialogHotelConfirmBinding((LinearLayout) rootView, etEmail, etMobile,
          ivEmailDelete, ivMobileDelete, mrlLanguageCh, mrlLanguageEn, topBarContainer, tvConfirm,
          tvLanguageCh, tvLanguageEn);
    }
    // The id left by the break is turned into its resource name, and the exception carries it so
    // the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
