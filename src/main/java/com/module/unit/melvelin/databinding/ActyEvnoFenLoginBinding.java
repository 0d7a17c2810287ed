/*
 * Binds the views of the acty_train_account_login layout to typed fields: two checkboxes, two edit
 * fields, a RecyclerView, a TitleBar and several text views. The inflate methods inflate that
 * layout and give its root to bind. bind looks up sixteen child views by id in a fixed order and
 * throws on the first one that is missing. The LinearLayout root is stored in both rootView and
 * rootContainer, so those two fields refer to the same view.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ActyEvnoFenLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * The field is typed as TitleBar. The generic lookup in bind casts whatever view has the id
   * top_bar_container, so a layout that uses another view class there fails with a
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final MyTextView tvAccountName;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvSkip;

  /**
   * Same object as rootView. bind assigns it by casting the root, because the container is the
   * root itself.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final View vPrivacyInfo;

  /**
   * Keeps the given references with no null checks; bind is the path that makes sure each one
   * exists.
   */
  public ActyEvnoFenLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPasswordEye, @NonNull CheckBox cbPrivacyInfoSelect,
      @NonNull MyEditView etAccountName, @NonNull MyEditView etAccountPwd,
      @NonNull ImageView ivAccountNameDelete, @NonNull LinearLayout llAccountContainer,
      @NonNull LinearLayout llPasswordEye, @NonNull RecyclerView rvAccount,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvAccountDesc,
      @NonNull MyTextView tvAccountName, @NonNull TextView tvForget, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacyInfo, @NonNull TextView tvSkip,
      @NonNull LinearLayout rootContainer, @NonNull View vPrivacyInfo) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbPrivacyInfoSelect = cbPrivacyInfoSelect;
    this.etAccountName = etAccountName;
    this.etAccountPwd = etAccountPwd;
    this.ivAccountNameDelete = ivAccountNameDelete;
    this.llAccountContainer = llAccountContainer;
    this.llPasswordEye = llPasswordEye;
    this.rvAccount = rvAccount;
    this.topBarContainer = topBarContainer;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountName = tvAccountName;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvSkip = tvSkip;
    this.rootContainer = rootContainer;
    this.vPrivacyInfo = vPrivacyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyEvnoFenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater. addView attaches it when attachToParent is true,
   * which requires a non-null parent; otherwise the parent only supplies layout params.
   */
  @NonNull
  public static ActyEvnoFenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_train_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyEvnoFenLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Sixteen lookups run from cb_password_eye to v_privacy_info, and the root is cast for
    // rootContainer between tv_skip and v_privacy_info. The first null breaks out with id naming
    // that view, so if tv_login and tv_skip are both missing, the message names tv_login.
    missingId: {
      id = R.id.cb_password_eye;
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

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_desc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      MyTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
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

      // Cast rather than looked up, because the container is the root. A root that is not a
      // LinearLayout fails here with a ClassCastException after fifteen lookups have already
      // passed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.v_privacy_info;
      View vPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyInfo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootContainer, so both fields hold the same
      // LinearLayout.
      return new ActyEvnoFenLoginBinding((LinearLayout) rootView, cbPasswordEye,
          cbPrivacyInfoSelect, etAccountName, etAccountPwd, ivAccountNameDelete,
          llAccountContainer, llPasswordEye, rvAccount, topBarContainer, tvAccountDesc,
          tvAccountName, tvForget, tvLogin, tvPrivacyInfo, tvSkip, rootContainer, vPrivacyInfo);
    }
    // Reached only by a break. id still holds the failed lookup, and getResourceName converts it
    // to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
