/*
 * Binds the mine_acty_modify_password layout, a LinearLayout root holding three MyEditView fields,
 * three CheckBoxes, three LinearLayouts, an HsTitleBar and a TextView. The boxes, layouts and edit
 * fields share the old, new and again naming. inflate builds the tree and passes it to bind. bind
 * looks up all eleven children in alphabetical order of ID and returns the binding only when every
 * one is found; otherwise it throws naming the first absent one.
 */
package com.module.unit.mine.databinding;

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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.text.MyEditView;
import com.module.unit.mine.R;

/**
 * 修改密码-Activity
 */
public final class MineActyModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each cbEye and llEye field is set from its own ID in bind. Swapping two of these IDs in the
   * layout would swap the fields without any error.
   */
  @NonNull
  public final CheckBox cbEyeNewPwd;

  @NonNull
  public final CheckBox cbEyeNewPwdAgain;

  @NonNull
  public final CheckBox cbEyeOldPwd;

  @NonNull
  public final MyEditView etNewPwd;

  @NonNull
  public final MyEditView etOldPwd;

  @NonNull
  public final MyEditView etPwdAgain;

  @NonNull
  public final LinearLayout llEyeNewPwd;

  @NonNull
  public final LinearLayout llEyeNewPwdAgain;

  @NonNull
  public final LinearLayout llEyeOldPwd;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameter order must match the argument order at the single call in bind; several parameters
   * share a type, so a mismatch would still compile.
   */
  private MineActyModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbEyeNewPwd, @NonNull CheckBox cbEyeNewPwdAgain,
      @NonNull CheckBox cbEyeOldPwd, @NonNull MyEditView etNewPwd, @NonNull MyEditView etOldPwd,
      @NonNull MyEditView etPwdAgain, @NonNull LinearLayout llEyeNewPwd,
      @NonNull LinearLayout llEyeNewPwdAgain, @NonNull LinearLayout llEyeOldPwd,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbEyeNewPwd = cbEyeNewPwd;
    this.cbEyeNewPwdAgain = cbEyeNewPwdAgain;
    this.cbEyeOldPwd = cbEyeOldPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPwdAgain = etPwdAgain;
    this.llEyeNewPwd = llEyeNewPwd;
    this.llEyeNewPwdAgain = llEyeNewPwdAgain;
    this.llEyeOldPwd = llEyeOldPwd;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which then
   * requires a non-null parent. bind runs afterwards on the same tree.
   */
  @NonNull
  public static MineActyModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_acty_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups go in alphabetical order of ID name, so the three CheckBoxes are checked before
      // any edit field.
      id = R.id.cb_eye_new_pwd;
      CheckBox cbEyeNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbEyeNewPwd == null) {
        break missingId;
      }

      id = R.id.cb_eye_new_pwd_again;
      CheckBox cbEyeNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbEyeNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.cb_eye_old_pwd;
      CheckBox cbEyeOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbEyeOldPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      MyEditView etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      MyEditView etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      MyEditView etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.ll_eye_new_pwd;
      LinearLayout llEyeNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (llEyeNewPwd == null) {
        break missingId;
      }

      id = R.id.ll_eye_new_pwd_again;
      LinearLayout llEyeNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (llEyeNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.ll_eye_old_pwd;
      LinearLayout llEyeOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (llEyeOldPwd == null) {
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

      // Requires a LinearLayout root and throws ClassCastException otherwise.
      return new MineActyModifyPasswordBinding((LinearLayout) rootView, cbEyeNewPwd, cbEyeNewPwdAgain,
          cbEyeOldPwd, etNewPwd, etOldPwd, etPwdAgain, llEyeNewPwd, llEyeNewPwdAgain, llEyeOldPwd,
          topBarContainer, tvConfirm);
    }
    // With the three CheckBoxes found and et_new_pwd absent, id equals R.id.et_new_pwd here. Its
    // resource name goes into the message, and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
