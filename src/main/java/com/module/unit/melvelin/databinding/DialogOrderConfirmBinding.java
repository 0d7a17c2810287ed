/*
 * Holds typed references to the dialog_order_confirm layout: a LinearLayout root with two
 * MyEditView inputs, two ImageViews, a LinearLayout, two MyRelativeLayout containers, an
 * HsTitleBar and five TextViews. inflate produces the view tree, and bind resolves those thirteen
 * children by id in declaration order. bind builds the object only when all are present, and
 * otherwise throws naming the first id it could not resolve. Instances are immutable holders that
 * do not track later changes to the tree.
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

public final class DialogOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MyEditView and MyRelativeLayout are matched by id only. If the view carrying the id is of
   * another class, the assignment in bind throws ClassCastException instead of the missing-id
   * exception.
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
  public final LinearLayout llConfirmInfo;

  @NonNull
  public final MyRelativeLayout mrlLanguageCh;

  @NonNull
  public final MyRelativeLayout mrlLanguageEn;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmExplain;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvLanguageCh;

  @NonNull
  public final TextView tvLanguageEn;

  /**
   * Private so that bind, which has checked every view, is the only producer; keep its parameter
   * list and the call in bind in the same order.
   */
  private DialogOrderConfirmBinding(@NonNull LinearLayout rootView, @NonNull MyEditView etEmail,
      @NonNull MyEditView etMobile, @NonNull ImageView ivEmailDelete,
      @NonNull ImageView ivMobileDelete, @NonNull LinearLayout llConfirmInfo,
      @NonNull MyRelativeLayout mrlLanguageCh, @NonNull MyRelativeLayout mrlLanguageEn,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvConfirmExplain, @NonNull TextView tvConfirmTitle,
      @NonNull TextView tvLanguageCh, @NonNull TextView tvLanguageEn) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.ivEmailDelete = ivEmailDelete;
    this.ivMobileDelete = ivMobileDelete;
    this.llConfirmInfo = llConfirmInfo;
    this.mrlLanguageCh = mrlLanguageCh;
    this.mrlLanguageEn = mrlLanguageEn;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvConfirmExplain = tvConfirmExplain;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvLanguageCh = tvLanguageCh;
    this.tvLanguageEn = tvLanguageEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater does not attach and the check below attaches via addView
    // instead. That requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view whose subtree contains all thirteen ids; the search covers the descendants of
   * rootView, not rootView itself.
   */
  @NonNull
  public static DialogOrderConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check exits this block before the return, landing at the throw with id
    // equal to the id of the failed lookup.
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

      id = R.id.ll_confirm_info;
      LinearLayout llConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmInfo == null) {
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
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_explain;
      TextView tvConfirmExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmExplain == null) {
        break missingId;
      }

      id = R.id.tv_confirm_title;
      TextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTitle == null) {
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

      // Reached only with every local non-null, but the cast of rootView can still fail if the
      // root of the layout is not a LinearLayout.
      return new DialogOrderConfirmBinding((LinearLayout) rootView, etEmail, etMobile,
          ivEmailDelete, ivMobileDelete, llConfirmInfo, mrlLanguageCh, mrlLanguageEn,
          topBarContainer, tvConfirm, tvConfirmExplain, tvConfirmTitle, tvLanguageCh, tvLanguageEn);
    }
    // Example: a layout lacking iv_mobile_delete but holding et_email, et_mobile and
    // iv_email_delete breaks at the fourth lookup. id is then R.id.iv_mobile_delete and the
    // message ends in id/iv_mobile_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
