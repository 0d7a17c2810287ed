/*
 * Binds the acty_login_relation layout's eight required children, under a LinearLayout root. It
 * reuses several id names also bound in ActyLoginBinding (cb_password_eye, et_login_name,
 * et_login_pwd, iv_login_name_delete, iv_logo, ll_password_eye, tv_login), but stores them in
 * descriptively named fields. inflate delegates to bind, which checks the children in order and
 * throws on the first one missing.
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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.module.app.launch.R;

public final class ActyLoginRelationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox passwordEyeCheckBox;

  @NonNull
  public final MyEditView loginNameEdit;

  @NonNull
  public final MyEditView loginPwdEdit;

  @NonNull
  public final ImageView loginNameDeleteIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout passwordEyeLayout;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView loginText;

  /**
   * Public, so an instance may also be built directly, without bind's null checks.
   */
  public ActyLoginRelationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox passwordEyeCheckBox, @NonNull MyEditView loginNameEdit,
      @NonNull MyEditView loginPwdEdit, @NonNull ImageView loginNameDeleteIcon,
      @NonNull ImageView logoImage, @NonNull LinearLayout passwordEyeLayout,
      @NonNull TitleBar topBar, @NonNull TextView loginText) {
    this.rootView = rootView;
    this.passwordEyeCheckBox = passwordEyeCheckBox;
    this.loginNameEdit = loginNameEdit;
    this.loginPwdEdit = loginPwdEdit;
    this.loginNameDeleteIcon = loginNameDeleteIcon;
    this.logoImage = logoImage;
    this.passwordEyeLayout = passwordEyeLayout;
    this.topBar = topBar;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyLoginRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyLoginRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the explicit addView below is the only place the root
    // is added to the parent.
    View root = inflater.inflate(R.layout.acty_login_relation, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every inflated instance passes the same required-view
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActyLoginRelationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the offending id when the block is left early.
    int id;
    // A labeled block: a break skips the constructor call and lands on the error path after the
    // block.
    missingId: {
      // Order sets which view gets reported. If cb_password_eye exists but et_login_name does not,
      // the exception names et_login_name, whatever else is missing.
      id = R.id.cb_password_eye;
      CheckBox passwordEyeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeCheckBox == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      MyEditView loginNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginNameEdit == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      MyEditView loginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdEdit == null) {
        break missingId;
      }

      id = R.id.iv_login_name_delete;
      ImageView loginNameDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginNameDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_password_eye;
      LinearLayout passwordEyeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // top_bar_container is read as TitleBar here. In some other layouts the same id name is
      // bound as XmlTitleBar, so each binding expects the class used in its own layout.
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // Only reached with all eight views present. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActyLoginRelationBinding((LinearLayout) rootView, passwordEyeCheckBox,
          loginNameEdit, loginPwdEdit, loginNameDeleteIcon, logoImage, passwordEyeLayout, topBar,
          loginText);
    }
    // The numeric id is turned into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
