/*
 * Binds the acty_login layout's views to typed fields, so callers can reach each child without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing root to bind, and both paths end in bind. bind looks up all
 * twenty-five required children in a fixed order and builds the binding only after every lookup
 * has succeeded. If any child is absent, bind stops at the first missing one and throws with that
 * view's resource name, so a partly filled binding is never returned.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.module.app.launch.R;

/**
 * Binding with a mutable root field; getRoot returns whatever rootView holds.
 */
public final class ActyLoginBinding implements ViewBinding {
  /**
   * Receives the exact view object that was passed to bind, cast to LinearLayout.
   */
  public LinearLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbPrivacyInfoSelect;

  @NonNull
  public final MyEditView etLoginEmail;

  @NonNull
  public final MyEditView etLoginMobile;

  @NonNull
  public final MyEditView etLoginName;

  @NonNull
  public final MyEditView etLoginPwd;

  @NonNull
  public final ImageView ivLoginDingtalk;

  @NonNull
  public final ImageView ivLoginEmailDelete;

  @NonNull
  public final ImageView ivLoginMobileDelete;

  @NonNull
  public final ImageView ivLoginNameDelete;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAccountPassword;

  @NonNull
  public final LinearLayout llLoginEmail;

  @NonNull
  public final LinearLayout llLoginMobile;

  @NonNull
  public final LinearLayout llPasswordEye;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginLeft;

  @NonNull
  public final TextView tvLoginRight;

  @NonNull
  public final TextView tvLoginSubTitle;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vPrivacyInfo;

  /**
   * Private, so an instance can only come from bind, which calls it once every argument has been
   * found non-null. The parameter order must match the argument list in bind's final return
   * statement.
   */
  private ActyLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPasswordEye,
      @NonNull CheckBox cbPrivacyInfoSelect, @NonNull MyEditView etLoginEmail,
      @NonNull MyEditView etLoginMobile, @NonNull MyEditView etLoginName,
      @NonNull MyEditView etLoginPwd, @NonNull ImageView ivLoginDingtalk,
      @NonNull ImageView ivLoginEmailDelete, @NonNull ImageView ivLoginMobileDelete,
      @NonNull ImageView ivLoginNameDelete, @NonNull ImageView ivLoginQq,
      @NonNull ImageView ivLoginWechat, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAccountPassword, @NonNull LinearLayout llLoginEmail,
      @NonNull LinearLayout llLoginMobile, @NonNull LinearLayout llPasswordEye,
      @NonNull TextView tvForget, @NonNull TextView tvLogin, @NonNull TextView tvLoginLeft,
      @NonNull TextView tvLoginRight, @NonNull TextView tvLoginSubTitle,
      @NonNull TextView tvPrivacyInfo, @NonNull TextView tvVersion, @NonNull View vPrivacyInfo) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbPrivacyInfoSelect = cbPrivacyInfoSelect;
    this.etLoginEmail = etLoginEmail;
    this.etLoginMobile = etLoginMobile;
    this.etLoginName = etLoginName;
    this.etLoginPwd = etLoginPwd;
    this.ivLoginDingtalk = ivLoginDingtalk;
    this.ivLoginEmailDelete = ivLoginEmailDelete;
    this.ivLoginMobileDelete = ivLoginMobileDelete;
    this.ivLoginNameDelete = ivLoginNameDelete;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.ivLogo = ivLogo;
    this.llAccountPassword = llAccountPassword;
    this.llLoginEmail = llLoginEmail;
    this.llLoginMobile = llLoginMobile;
    this.llPasswordEye = llPasswordEye;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvLoginLeft = tvLoginLeft;
    this.tvLoginRight = tvLoginRight;
    this.tvLoginSubTitle = tvLoginSubTitle;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvVersion = tvVersion;
    this.vPrivacyInfo = vPrivacyInfo;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: nothing is attached, and the inflated root is returned unattached
    // inside the binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit that container.
    // Attach is always false here, so attaching is done explicitly below and the root that was
    // inflated is the one that gets bound.
    View root = inflater.inflate(R.layout.acty_login, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check also applies to freshly
    // inflated layouts.
    return bind(root);
  }

  @NonNull
  public static ActyLoginBinding bind(@NonNull View rootView) {
    // An explicit guard, so a null argument fails here with the message rootView rather than
    // deeper inside a lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Holds the id currently being looked up. It is assigned before each lookup, so after a break
    // it still names the child that was not found.
    int id;
    // A labeled block used as an early exit: any failed lookup breaks out to the error path below
    // the block, and only the path where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.cb_password_eye;
      // ViewBindings.findChildViewById searches under rootView for the id and returns null when
      // nothing matches. Its generic return type lets the result be assigned straight to the field
      // type.
      CheckBox cbPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEye == null) {
        break missingId;
      }

      // Lookups run in the fixed field order, so the first absent view decides the error. If
      // cb_password_eye is found but cb_privacy_info_select is not, the break happens here and the
      // exception names cb_privacy_info_select, even if later views are also missing.
      id = R.id.cb_privacy_info_select;
      CheckBox cbPrivacyInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyInfoSelect == null) {
        break missingId;
      }

      id = R.id.et_login_email;
      MyEditView etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_mobile;
      MyEditView etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      MyEditView etLoginName = ViewBindings.findChildViewById(rootView, id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      MyEditView etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.iv_login_dingtalk;
      ImageView ivLoginDingtalk = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginDingtalk == null) {
        break missingId;
      }

      id = R.id.iv_login_email_delete;
      ImageView ivLoginEmailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginEmailDelete == null) {
        break missingId;
      }

      id = R.id.iv_login_mobile_delete;
      ImageView ivLoginMobileDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginMobileDelete == null) {
        break missingId;
      }

      id = R.id.iv_login_name_delete;
      ImageView ivLoginNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginNameDelete == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_account_password;
      LinearLayout llAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPassword == null) {
        break missingId;
      }

      id = R.id.ll_login_email;
      LinearLayout llLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (llLoginEmail == null) {
        break missingId;
      }

      id = R.id.ll_login_mobile;
      LinearLayout llLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (llLoginMobile == null) {
        break missingId;
      }

      id = R.id.ll_password_eye;
      LinearLayout llPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordEye == null) {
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

      id = R.id.tv_login_left;
      TextView tvLoginLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLeft == null) {
        break missingId;
      }

      id = R.id.tv_login_right;
      TextView tvLoginRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRight == null) {
        break missingId;
      }

      id = R.id.tv_login_sub_title;
      TextView tvLoginSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_info;
      TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_privacy_info;
      View vPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new ActyLoginBinding((LinearLayout) rootView, cbPasswordEye, cbPrivacyInfoSelect,
          etLoginEmail, etLoginMobile, etLoginName, etLoginPwd, ivLoginDingtalk, ivLoginEmailDelete,
          ivLoginMobileDelete, ivLoginNameDelete, ivLoginQq, ivLoginWechat, ivLogo,
          llAccountPassword, llLoginEmail, llLoginMobile, llPasswordEye, tvForget, tvLogin,
          tvLoginLeft, tvLoginRight, tvLoginSubTitle, tvPrivacyInfo, tvVersion, vPrivacyInfo);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view by its layout id rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_forget is the first missing view, the message ends in id/tv_forget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
