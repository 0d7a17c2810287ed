/*
 * Wraps one inflated copy of the mine_acty_third_binding_login_meituan layout, giving typed
 * references to its LinearLayout root and nine required child views. Callers use either inflate
 * overload, which inflates the layout and passes the root to bind, or they call bind directly on a
 * tree already inflated from this layout. bind resolves every child by id in a fixed order and
 * builds the object only when all of them are present, so a constructed instance never holds a
 * null view. All references are final and tied to the tree that bind received.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyThirdBindingLoginMeituanBinding implements ViewBinding {
  /**
   * This is the view bind receives, not one looked up by id; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivacySelect;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPrivacySelect;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAccountBinding;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvVerification;

  /**
   * Private so that bind is the only caller, and bind passes only views that have already passed
   * their null checks.
   */
  private MineActyThirdBindingLoginMeituanBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrivacySelect, @NonNull EditText etMobile,
      @NonNull EditText etVerification, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llPrivacySelect, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAccountBinding, @NonNull TextView tvPrivacyInfo,
      @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.cbPrivacySelect = cbPrivacySelect;
    this.etMobile = etMobile;
    this.etVerification = etVerification;
    this.ivLogo = ivLogo;
    this.llPrivacySelect = llPrivacySelect;
    this.topBarContainer = topBarContainer;
    this.tvAccountBinding = tvAccountBinding;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyThirdBindingLoginMeituanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView; when it is false, parent is only used for layout parameters during inflation and may
   * be null.
   */
  @NonNull
  public static MineActyThirdBindingLoginMeituanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately below keeps the returned view equal to the
    // layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.mine_acty_third_binding_login_meituan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyThirdBindingLoginMeituanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order; if both et_mobile and tv_verification are absent, the
    // walk stops at et_mobile, the second check, and only that id is reported.
    missingId: {
      id = R.id.cb_privacy_select;
      CheckBox cbPrivacySelect = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacySelect == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_verification;
      EditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_select;
      LinearLayout llPrivacySelect = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySelect == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_binding;
      TextView tvAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBinding == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MineActyThirdBindingLoginMeituanBinding((LinearLayout) rootView, cbPrivacySelect,
          etMobile, etVerification, ivLogo, llPrivacySelect, topBarContainer, tvAccountBinding,
          tvPrivacyInfo, tvVerification);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the example above produces a message ending in id/et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
