/*
 * Holds direct references to the views of an inflated login layout whose root is a LinearLayout
 * with nine required children. The inflate methods build the tree from the layout resource and
 * pass it to bind. bind can also be called alone on a tree that is already inflated. bind either
 * fills every final field or throws, so a returned instance never has a null view.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class ActyHotelVipLoginCtripBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to this type after all lookups succeed, so a
   * layout with another root type fails with a ClassCastException.
   */
  public final LinearLayout rootView;

  public final CheckBox cbPrivacySelect;

  public final EditText etMobile;

  public final EditText etVerification;

  public final ImageView ivLogo;

  public final LinearLayout llPrivacySelect;

  public final TitleBar topBarContainer;

  public final TextView tvAccountBinding;

  public final TextView tvPrivacyInfo;

  public final TextView tvVerification;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one
   * came from the tree.
   */
  public ActyHotelVipLoginCtripBinding(@NonNull LinearLayout rootView,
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
  public static ActyHotelVipLoginCtripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelVipLoginCtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching: with true, LayoutInflater returns the parent
    // instead of the inflated view, and bind needs the layout's own root. Passing parent still
    // lets the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.acty_hotel_vip_login_ctrip, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelVipLoginCtripBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the searched ID. Lookups stop at the first
    // miss; for example, if et_mobile is absent, the remaining seven are never searched.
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

      return new ActyHotelVipLoginCtripBinding((LinearLayout) rootView, cbPrivacySelect, etMobile,
          etVerification, ivLogo, llPrivacySelect, topBarContainer, tvAccountBinding, tvPrivacyInfo,
          tvVerification);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the example above
    // yields a message ending in id/et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
