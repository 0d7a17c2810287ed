/*
 * Wraps a view hierarchy inflated from R.layout.p_dialog_train_account_check. inflate creates the
 * views and hands the root to bind, which finds six required children by id and stores them in
 * final fields. bind can also be called on its own, for a view inflated elsewhere. An instance is
 * only built once every child is found, so no field is ever null.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PDialogEvnoFenCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlCheckFace;

  @NonNull
  public final RelativeLayout rlCheckSms;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvCheckFace;

  @NonNull
  public final MyTextView tvCheckSms;

  /**
   * Private, so bind is the only way to get an instance, and only after all six views are
   * resolved.
   */
  private PDialogEvnoFenCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlCheckFace,
      @NonNull RelativeLayout rlCheckSms, @NonNull MyTextView tvCancel,
      @NonNull MyTextView tvCheckFace, @NonNull MyTextView tvCheckSms) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlCheckFace = rlCheckFace;
    this.rlCheckSms = rlCheckSms;
    this.tvCancel = tvCancel;
    this.tvCheckFace = tvCheckFace;
    this.tvCheckSms = tvCheckSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogEvnoFenCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root-level layout_ attributes
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogEvnoFenCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it; attaching happens
    // through addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p_dialog_train_account_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogEvnoFenCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    // Lookups run in field order, so when several ids are absent the earliest is reported: with
    // rl_check_face and tv_check_sms both gone, the message names rl_check_face.
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_check_face;
      RelativeLayout rlCheckFace = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckFace == null) {
        break missingId;
      }

      id = R.id.rl_check_sms;
      RelativeLayout rlCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckSms == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_face;
      MyTextView tvCheckFace = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFace == null) {
        break missingId;
      }

      id = R.id.tv_check_sms;
      MyTextView tvCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSms == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a root of another type throws
      // ClassCastException here even when every child was found.
      return new PDialogEvnoFenCheckBinding((RelativeLayout) rootView, rlCancel, rlCheckFace,
          rlCheckSms, tvCancel, tvCheckFace, tvCheckSms);
    }
    // id still holds the failed lookup; getResourceName expands it to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
