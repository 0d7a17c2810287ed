/*
 * Binds the acty_modify_password layout and checks that all eleven child views it needs are
 * present, so callers get non-null references instead of calling findViewById themselves. Either
 * inflate overload leads into bind, which looks up each child by ID under the root. If every
 * lookup succeeds, bind passes the views to the constructor and stores them in public final
 * fields. If any lookup fails, bind stops at the first missing view and throws with that view's
 * resource name. Once built, a binding holds the same view references for its whole life and never
 * changes them.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyEditView;
import com.module.unit.melvelin.R;

/**
 * Each instance pairs one inflated root with its children, and nothing in the class updates the
 * fields after construction.
 */
public final class ActyModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * The field is named topBar, but bind fills it from R.id.top_bar_container, so searching the
   * layout for "top_bar" finds the container ID.
   */
  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the references exactly as given, with no null or type checks of its own; bind only
   * reaches this call after all eleven lookups have returned non-null.
   */
  public ActyModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEyeNewPwd,
      @NonNull CheckBox cbEyeNewPwdAgain, @NonNull CheckBox cbEyeOldPwd,
      @NonNull MyEditView etNewPwd, @NonNull MyEditView etOldPwd, @NonNull MyEditView etPwdAgain,
      @NonNull LinearLayout llEyeNewPwd, @NonNull LinearLayout llEyeNewPwdAgain,
      @NonNull LinearLayout llEyeOldPwd, @NonNull XmlTitleBar topBar, @NonNull TextView tvConfirm) {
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
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which holds because bind casts the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, so the
    // caller must add it to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching; the parent only supplies layout params
    // here, and the optional attach happens just below.
    View root = inflater.inflate(R.layout.acty_modify_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyModifyPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the ID that failed,
    // which the code after the block turns into the error.
    missingId: {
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
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new ActyModifyPasswordBinding((LinearLayout) rootView, cbEyeNewPwd, cbEyeNewPwdAgain,
          cbEyeOldPwd, etNewPwd, etOldPwd, etPwdAgain, llEyeNewPwd, llEyeNewPwdAgain, llEyeOldPwd,
          topBar, tvConfirm);
    }
    // getResourceName gives the "package:type/entry" form, so if tv_confirm is absent the message
    // ends in "id/tv_confirm". When several views are missing, only the first one in lookup order
    // is named; for example, with both et_new_pwd and tv_confirm missing, et_new_pwd is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
