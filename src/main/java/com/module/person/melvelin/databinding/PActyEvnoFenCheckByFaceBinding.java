/*
 * Gives typed access to the views of the p_acty_train_account_check_by_face layout under a
 * LinearLayout root: a privacy checkbox, a TitleBar, five text views and a plain privacy view.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * child id in a fixed order and returns a filled instance only when all eight are found; otherwise
 * it throws with the name of the first absent id. Fields are final and set once by the
 * constructor.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActyEvnoFenCheckByFaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyInfoSelect;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvChangeCheck;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final View vPrivacyInfo;

  /**
   * Stores the references as given, with no checks; bind is the path that makes sure each one was
   * actually found under rootView.
   */
  public PActyEvnoFenCheckByFaceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrivacyInfoSelect, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAccountName, @NonNull TextView tvChangeCheck,
      @NonNull TextView tvPrivacyInfo, @NonNull TextView tvTip, @NonNull TextView tvVerification,
      @NonNull View vPrivacyInfo) {
    this.rootView = rootView;
    this.cbPrivacyInfoSelect = cbPrivacyInfoSelect;
    this.topBarContainer = topBarContainer;
    this.tvAccountName = tvAccountName;
    this.tvChangeCheck = tvChangeCheck;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvTip = tvTip;
    this.tvVerification = tvVerification;
    this.vPrivacyInfo = vPrivacyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyEvnoFenCheckByFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent LayoutParams to resolve
    // into, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyEvnoFenCheckByFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets LayoutParams of the parent's type,
    // while the add itself happens below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.p_acty_train_account_check_by_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyEvnoFenCheckByFaceBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // The lookup order decides what the error reports: if both this checkbox and tv_tip are
      // absent, the break happens here and the message names cb_privacy_info_select.
      id = R.id.cb_privacy_info_select;
      CheckBox cbPrivacyInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyInfoSelect == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_change_check;
      TextView tvChangeCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCheck == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      id = R.id.v_privacy_info;
      View vPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view message.
      return new PActyEvnoFenCheckByFaceBinding((LinearLayout) rootView, cbPrivacyInfoSelect,
          topBarContainer, tvAccountName, tvChangeCheck, tvPrivacyInfo, tvTip, tvVerification,
          vPrivacyInfo);
    }
    // id still holds the value set before the failed lookup; if only tv_verification is absent, id
    // is R.id.tv_verification and the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
