/*
 * Holds typed references to the views of the p_acty_train_account_login layout for a login screen.
 * inflate inflates the layout and hands its root to bind. bind looks up each required view by id
 * and builds the binding only when all fourteen are found; otherwise it throws, naming the first
 * id that is absent. The root must be a LinearLayout, the type the constructor takes.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.module.person.melvelin.R;

/**
 * Binding for R.layout.p_acty_train_account_login (train account login, personal mode): the views EvnoFenLoginPActy reads; missing from the tree, written from its caller.
 */
public final class PActyEvnoFenLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbPrivacyInfoSelect;

  @NonNull
  public final MyEditView etAccountName;

  @NonNull
  public final MyEditView etAccountPwd;

  @NonNull
  public final ImageView ivAccountNameDelete;

  @NonNull
  public final LinearLayout llAccountContainer;

  @NonNull
  public final LinearLayout llPasswordEye;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View vContainer;

  @NonNull
  public final View vPrivacyInfo;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set and non-null.
   */
  private PActyEvnoFenLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPasswordEye, @NonNull CheckBox cbPrivacyInfoSelect, @NonNull MyEditView etAccountName, @NonNull MyEditView etAccountPwd, @NonNull ImageView ivAccountNameDelete, @NonNull LinearLayout llAccountContainer, @NonNull LinearLayout llPasswordEye, @NonNull RecyclerView rvAccount, @NonNull TextView tvForget, @NonNull TextView tvLogin, @NonNull TextView tvPrivacyInfo, @NonNull TextView tvSkip, @NonNull View vContainer, @NonNull View vPrivacyInfo) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbPrivacyInfoSelect = cbPrivacyInfoSelect;
    this.etAccountName = etAccountName;
    this.etAccountPwd = etAccountPwd;
    this.ivAccountNameDelete = ivAccountNameDelete;
    this.llAccountContainer = llAccountContainer;
    this.llPasswordEye = llPasswordEye;
    this.rvAccount = rvAccount;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvSkip = tvSkip;
    this.vContainer = vContainer;
    this.vPrivacyInfo = vPrivacyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyEvnoFenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its own layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyEvnoFenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind runs on it in either case.
    // attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.p_acty_train_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyEvnoFenLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any missing view breaks out of this block to the throw below; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.cb_password_eye;
      // The lookup searches rootView's children and their descendants for the id, returning null
      // when none matches.
      CheckBox cbPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEye == null) {
        break missingId;
      }

      id = R.id.cb_privacy_info_select;
      CheckBox cbPrivacyInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyInfoSelect == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      MyEditView etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_account_pwd;
      MyEditView etAccountPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPwd == null) {
        break missingId;
      }

      id = R.id.iv_account_name_delete;
      ImageView ivAccountNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountNameDelete == null) {
        break missingId;
      }

      id = R.id.ll_account_container;
      LinearLayout llAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountContainer == null) {
        break missingId;
      }

      id = R.id.ll_password_eye;
      LinearLayout llPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordEye == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.v_container;
      // Declared as plain View, so a view of any type with this id satisfies it.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_privacy_info;
      View vPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PActyEvnoFenLoginBinding((LinearLayout) rootView, cbPasswordEye, cbPrivacyInfoSelect, etAccountName, etAccountPwd, ivAccountNameDelete, llAccountContainer, llPasswordEye, rvAccount, tvForget, tvLogin, tvPrivacyInfo, tvSkip, vContainer, vPrivacyInfo);
    }
    // The resource name has the form package:id/entry, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
